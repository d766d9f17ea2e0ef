/*
 * Binds the resume and cancel text views of the dialog_record_continue layout and exposes the root
 * LinearLayout a second time as llContent. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up only the two text views by id; it either builds the binding or
 * throws a NullPointerException naming the missing id.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class DialogRecordContinueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnResume;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  /**
   * The parameter order differs from the field order, with llContent second and btnResume third,
   * so direct callers must follow the parameters, not the field declarations.
   */
  public DialogRecordContinueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView btnResume, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnResume = btnResume;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the root is added to parent below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_record_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordContinueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that a break leaves it naming btn_resume.
      id = R.id.btn_resume;
      TextView btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      // The root layout itself is the content container
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView and llContent are the same object here, so both fields end up referring to one
      // view.
      return new DialogRecordContinueBinding((LinearLayout) rootView, llContent, btnResume,
          tvCancel);
    }
    // Only btn_resume or tv_cancel can appear in this message, because llContent is never looked
    // up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
