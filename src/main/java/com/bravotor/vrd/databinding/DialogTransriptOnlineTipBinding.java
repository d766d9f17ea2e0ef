/*
 * Gives typed access to the dialog_transript_online_tip layout: a RelativeLayout root, cancel and
 * go buttons, a content text view, the ll_normal container and a title. inflate builds the layout
 * and passes the root to bind, which checks five ids in order. bind either returns a binding
 * holding all of them or throws a NullPointerException naming the first absent id.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public final class DialogTransriptOnlineTipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnGo;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final TextView tvTitle;

  public DialogTransriptOnlineTipBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnGo, @NonNull TextView content,
      @NonNull LinearLayout llNormal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGo = btnGo;
    this.content = content;
    this.llNormal = llNormal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransriptOnlineTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root layout parameters from XML are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransriptOnlineTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_transript_online_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransriptOnlineTipBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code after this block with id still set to the id just
    // tried.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_go;
      MaterialButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      // content resolves through the io.noties.markwon R class, not the app's R, unlike the other
      // four ids.
      id = io.noties.markwon.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new DialogTransriptOnlineTipBinding((RelativeLayout) rootView, btnCancel, btnGo,
          content, llNormal, tvTitle);
    }
    // Builds the message from the resource name. A missing tv_title, for example, is reported only
    // after the four earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
