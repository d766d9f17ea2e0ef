/*
 * Binds the dialog_download_chat layout: a LinearLayout root with one MaterialButton and two
 * LinearLayout children held as final fields. Callers either inflate from the layout resource or
 * bind a tree that already exists. Either way, bind resolves the three children by id and returns
 * the holder only when all of them exist.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public final class DialogDownloadChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final LinearLayout llMarkdown;

  @NonNull
  public final LinearLayout llTxt;

  public DialogDownloadChatBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull LinearLayout llMarkdown, @NonNull LinearLayout llTxt) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llMarkdown = llMarkdown;
    this.llTxt = llTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built unattached, so the parent only provides layout parameters. attachToParent
    // true adds the root afterwards and so needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in the order btn_back, ll_markdown, ll_txt. A missing btn_back leaves the block at
    // once, so the later ids are never looked up.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_markdown;
      LinearLayout llMarkdown = ViewBindings.findChildViewById(rootView, id);
      if (llMarkdown == null) {
        break missingId;
      }

      id = R.id.ll_txt;
      LinearLayout llTxt = ViewBindings.findChildViewById(rootView, id);
      if (llTxt == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new DialogDownloadChatBinding((LinearLayout) rootView, btnBack, llMarkdown, llTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
