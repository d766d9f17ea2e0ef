/*
 * Holds direct references to the views of the chat upload row, so callers reach each child without
 * repeated lookups. A caller either calls inflate, which builds the layout and passes its root to
 * bind, or calls bind on a view it already has. bind resolves nine children by id and stores them
 * with the root in one object whose fields never change. If any child is absent, bind throws
 * before an instance exists, so a binding made through bind never holds a null view.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public final class ItemChatUploadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnArrow;

  @NonNull
  public final MaterialButton btnUploadRefresh;

  @NonNull
  public final ImageView ivAssistant;

  @NonNull
  public final LinearLayout llChatAnswer;

  @NonNull
  public final LinearLayout llUploadContent;

  @NonNull
  public final LinearLayout llUploadFail;

  @NonNull
  public final LinearLayout llUploadLoading;

  @NonNull
  public final ProgressBar pbUploading;

  @NonNull
  public final TextView tvUploadingText;

  /**
   * Arguments are stored as given with no checks; only bind guarantees they are non-null, so
   * direct callers must supply the matching views themselves.
   */
  public ItemChatUploadingBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnArrow,
      @NonNull MaterialButton btnUploadRefresh, @NonNull ImageView ivAssistant,
      @NonNull LinearLayout llChatAnswer, @NonNull LinearLayout llUploadContent,
      @NonNull LinearLayout llUploadFail, @NonNull LinearLayout llUploadLoading,
      @NonNull ProgressBar pbUploading, @NonNull TextView tvUploadingText) {
    this.rootView = rootView;
    this.btnArrow = btnArrow;
    this.btnUploadRefresh = btnUploadRefresh;
    this.ivAssistant = ivAssistant;
    this.llChatAnswer = llChatAnswer;
    this.llUploadContent = llUploadContent;
    this.llUploadFail = llUploadFail;
    this.llUploadLoading = llUploadLoading;
    this.pbUploading = pbUploading;
    this.tvUploadingText = tvUploadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params suited to that container, while
    // attachToRoot false keeps the view detached so the addView below is the only attach step.
    View root = inflater.inflate(R.layout.item_chat_uploading, parent, false);
    // When attachToParent is true the parent must be non-null or addView throws a
    // NullPointerException; with false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUploadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before testing the result, so after a break id names
    // exactly the first child that was not found.
    missingId: {
      id = R.id.btn_arrow;
      MaterialButton btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.btn_upload_refresh;
      MaterialButton btnUploadRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadRefresh == null) {
        break missingId;
      }

      id = R.id.iv_assistant;
      ImageView ivAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistant == null) {
        break missingId;
      }

      id = R.id.ll_chat_answer;
      LinearLayout llChatAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llChatAnswer == null) {
        break missingId;
      }

      id = R.id.ll_upload_content;
      LinearLayout llUploadContent = ViewBindings.findChildViewById(rootView, id);
      if (llUploadContent == null) {
        break missingId;
      }

      id = R.id.ll_upload_fail;
      LinearLayout llUploadFail = ViewBindings.findChildViewById(rootView, id);
      if (llUploadFail == null) {
        break missingId;
      }

      id = R.id.ll_upload_loading;
      LinearLayout llUploadLoading = ViewBindings.findChildViewById(rootView, id);
      if (llUploadLoading == null) {
        break missingId;
      }

      id = R.id.pb_uploading;
      ProgressBar pbUploading = ViewBindings.findChildViewById(rootView, id);
      if (pbUploading == null) {
        break missingId;
      }

      id = R.id.tv_uploading_text;
      TextView tvUploadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadingText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException even when all nine children exist.
      return new ItemChatUploadingBinding((RelativeLayout) rootView, btnArrow, btnUploadRefresh,
          ivAssistant, llChatAnswer, llUploadContent, llUploadFail, llUploadLoading, pbUploading,
          tvUploadingText);
    }
    // For example, if btn_arrow is found but btn_upload_refresh is not, id still holds
    // R.id.btn_upload_refresh and the message ends with that entry's full resource name, in
    // package:id/btn_upload_refresh form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
