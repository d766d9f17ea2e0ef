/*
 * Binds a transcript entry: a FrameLayout root containing an editable content field, a time label,
 * a play icon, an assistant icon, a tool layout, seven MaterialButtons and a RecyclerView of
 * images. inflate builds item_transcript and delegates to bind. bind resolves thirteen children
 * one by one in a fixed order and builds the binding only when every lookup succeeded. The root
 * itself fills one further field.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.CustomEditText;

public final class ItemTranscriptBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnGptCopy;

  @NonNull
  public final MaterialButton btnGptDelete;

  @NonNull
  public final MaterialButton btnTransCopy;

  @NonNull
  public final MaterialButton btnTransDelete;

  @NonNull
  public final MaterialButton btnTransEdit;

  @NonNull
  public final MaterialButton btnTransInsertImg;

  @NonNull
  public final MaterialButton btnTransRefresh;

  /**
   * Typed as the app's CustomEditText, so the layout must declare that class for et_content, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomEditText etContent;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView ivAiGemini;

  @NonNull
  public final LinearLayout layoutTools;

  @NonNull
  public final FrameLayout llTranscriptItem;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final TextView tvTime;

  public ItemTranscriptBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnGptCopy,
      @NonNull MaterialButton btnGptDelete, @NonNull MaterialButton btnTransCopy,
      @NonNull MaterialButton btnTransDelete, @NonNull MaterialButton btnTransEdit,
      @NonNull MaterialButton btnTransInsertImg, @NonNull MaterialButton btnTransRefresh,
      @NonNull CustomEditText etContent, @NonNull ImageView imgPlay, @NonNull ImageView ivAiGemini,
      @NonNull LinearLayout layoutTools, @NonNull FrameLayout llTranscriptItem,
      @NonNull RecyclerView recyclerImage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnGptCopy = btnGptCopy;
    this.btnGptDelete = btnGptDelete;
    this.btnTransCopy = btnTransCopy;
    this.btnTransDelete = btnTransDelete;
    this.btnTransEdit = btnTransEdit;
    this.btnTransInsertImg = btnTransInsertImg;
    this.btnTransRefresh = btnTransRefresh;
    this.etContent = etContent;
    this.imgPlay = imgPlay;
    this.ivAiGemini = ivAiGemini;
    this.layoutTools = layoutTools;
    this.llTranscriptItem = llTranscriptItem;
    this.recyclerImage = recyclerImage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout attributes are not resolved against a container and
   * nothing is attached.
   */
  @NonNull
  public static ItemTranscriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the next lines; parent only lends layout parameters here,
    // and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_transcript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranscriptBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups share this block, and the first null breaks out with id still holding that
    // ID. For example, if every button is found but et_content is not, id is R.id.et_content and
    // the message names it, while img_play and the rest are never searched.
    missingId: {
      id = R.id.btn_gpt_copy;
      MaterialButton btnGptCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnGptCopy == null) {
        break missingId;
      }

      id = R.id.btn_gpt_delete;
      MaterialButton btnGptDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnGptDelete == null) {
        break missingId;
      }

      id = R.id.btn_trans_copy;
      MaterialButton btnTransCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnTransCopy == null) {
        break missingId;
      }

      id = R.id.btn_trans_delete;
      MaterialButton btnTransDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnTransDelete == null) {
        break missingId;
      }

      id = R.id.btn_trans_edit;
      MaterialButton btnTransEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnTransEdit == null) {
        break missingId;
      }

      id = R.id.btn_trans_insert_img;
      MaterialButton btnTransInsertImg = ViewBindings.findChildViewById(rootView, id);
      if (btnTransInsertImg == null) {
        break missingId;
      }

      id = R.id.btn_trans_refresh;
      MaterialButton btnTransRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnTransRefresh == null) {
        break missingId;
      }

      id = R.id.et_content;
      CustomEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.iv_ai_gemini;
      ImageView ivAiGemini = ViewBindings.findChildViewById(rootView, id);
      if (ivAiGemini == null) {
        break missingId;
      }

      id = R.id.layout_tools;
      LinearLayout layoutTools = ViewBindings.findChildViewById(rootView, id);
      if (layoutTools == null) {
        break missingId;
      }

      // No lookup happens here: this entry is the root view itself cast to FrameLayout, so it
      // cannot be missing and leaves id unchanged. The cast throws ClassCastException if the root
      // is another type.
      FrameLayout llTranscriptItem = (FrameLayout) rootView;

      id = R.id.recycler_image;
      RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      // This ID is taken from the audio editor library's R class rather than the app's R, so the
      // time label in item_transcript must carry that resource's ID for the lookup to succeed.
      id = com.huawei.hms.audioeditor.ui.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and llTranscriptItem both receive the same FrameLayout here.
      return new ItemTranscriptBinding((FrameLayout) rootView, btnGptCopy, btnGptDelete,
          btnTransCopy, btnTransDelete, btnTransEdit, btnTransInsertImg, btnTransRefresh, etContent,
          imgPlay, ivAiGemini, layoutTools, llTranscriptItem, recyclerImage, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
