/*
 * Wraps the dialog_select_edit_save_type layout: a LinearLayout root with two MaterialButtons,
 * held in fields named tvKeep and tvMerge. The inflate overloads create the views and pass the
 * root to bind. bind resolves each button by id and returns a binding only when every lookup
 * succeeds.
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

public final class DialogSelectEditSaveTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed MaterialButton, so the view with id tv_keep must be a MaterialButton; otherwise bind
   * throws ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final MaterialButton tvKeep;

  @NonNull
  public final MaterialButton tvMerge;

  public DialogSelectEditSaveTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton tvKeep, @NonNull MaterialButton tvMerge) {
    this.rootView = rootView;
    this.tvKeep = tvKeep;
    this.tvMerge = tvMerge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectEditSaveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectEditSaveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's LayoutParams here. The root is added to parent
    // separately, so the return value stays the layout root.
    View root = inflater.inflate(R.layout.dialog_select_edit_save_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectEditSaveTypeBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, which on a break is the missing one. With tv_keep present and
    // tv_merge absent, it holds R.id.tv_merge.
    int id;
    missingId: {
      id = R.id.tv_keep;
      MaterialButton tvKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvKeep == null) {
        break missingId;
      }

      id = R.id.tv_merge;
      MaterialButton tvMerge = ViewBindings.findChildViewById(rootView, id);
      if (tvMerge == null) {
        break missingId;
      }

      return new DialogSelectEditSaveTypeBinding((LinearLayout) rootView, tvKeep, tvMerge);
    }
    // The exception message carries the resource name, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
