/*
 * Holds the views of one speaker entry: a role name, a numbered button, text content, a time
 * label, an image, two containers, and two pairs of copy and delete buttons, one pair marked
 * bottom. The inflate overloads build the tree from R.layout.speaker_item with a FrameLayout root
 * and pass it to bind. bind checks all eleven children in turn and constructs the binding only if
 * each one is found. Any missing id stops the lookups and throws a NullPointerException carrying
 * that id's resource name, so a returned binding never has a null field.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public final class SpeakerItemBinding implements ViewBinding {
  /**
   * bind casts its root to FrameLayout, so the speaker_item layout's top element has to be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBottomCopy;

  @NonNull
  public final MaterialButton btnBottomDelete;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ImageView ivAiGemini;

  @NonNull
  public final LinearLayout layoutTools;

  @NonNull
  public final LinearLayout llSpeakerItem;

  @NonNull
  public final TextView roleName;

  /**
   * serialNum is typed as a Button, so a view of an unrelated type under serial_num fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final Button serialNum;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView time;

  public SpeakerItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnBottomCopy, @NonNull MaterialButton btnBottomDelete,
      @NonNull MaterialButton btnCopy, @NonNull MaterialButton btnDelete,
      @NonNull ImageView ivAiGemini, @NonNull LinearLayout layoutTools,
      @NonNull LinearLayout llSpeakerItem, @NonNull TextView roleName, @NonNull Button serialNum,
      @NonNull TextView textContent, @NonNull TextView time) {
    this.rootView = rootView;
    this.btnBottomCopy = btnBottomCopy;
    this.btnBottomDelete = btnBottomDelete;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.ivAiGemini = ivAiGemini;
    this.layoutTools = layoutTools;
    this.llSpeakerItem = llSpeakerItem;
    this.roleName = roleName;
    this.serialNum = serialNum;
    this.textContent = textContent;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the item's own root as the return value while letting parent supply
    // layout params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.speaker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakerItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // For example, if only btn_copy is absent, both bottom buttons are found first, the break
      // leaves id at R.id.btn_copy, and the exception names that id.
      id = R.id.btn_bottom_copy;
      MaterialButton btnBottomCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomCopy == null) {
        break missingId;
      }

      id = R.id.btn_bottom_delete;
      MaterialButton btnBottomDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomDelete == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      id = R.id.ll_speaker_item;
      LinearLayout llSpeakerItem = ViewBindings.findChildViewById(rootView, id);
      if (llSpeakerItem == null) {
        break missingId;
      }

      id = R.id.role_name;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.serial_num;
      Button serialNum = ViewBindings.findChildViewById(rootView, id);
      if (serialNum == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // This id is read from the io.noties.markwon R class, while the other lookups use the app's
      // R class.
      id = io.noties.markwon.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new SpeakerItemBinding((FrameLayout) rootView, btnBottomCopy, btnBottomDelete,
          btnCopy, btnDelete, ivAiGemini, layoutTools, llSpeakerItem, roleName, serialNum,
          textContent, time);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
