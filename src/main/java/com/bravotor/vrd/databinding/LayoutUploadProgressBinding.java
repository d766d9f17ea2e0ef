/*
 * Binds the upload progress layout. A ConstraintLayout root, which also fills clUploadProgress,
 * holds a ProgressBarView and two TextViews that show the progress. Each inflate overload creates
 * the tree from the layout resource and passes it to bind. bind looks up the three children in
 * order and either returns an object holding them with the root, or throws naming the first one
 * not found.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.ProgressBarView;

public final class LayoutUploadProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUploadProgress;

  @NonNull
  public final ProgressBarView pbProgress;

  @NonNull
  public final TextView tvFileUploadProgress;

  @NonNull
  public final TextView tvFileUploadProgressText;

  public LayoutUploadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUploadProgress, @NonNull ProgressBarView pbProgress,
      @NonNull TextView tvFileUploadProgress, @NonNull TextView tvFileUploadProgressText) {
    this.rootView = rootView;
    this.clUploadProgress = clUploadProgress;
    this.pbProgress = pbProgress;
    this.tvFileUploadProgress = tvFileUploadProgress;
    this.tvFileUploadProgressText = tvFileUploadProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attaching off, the inflater still uses the parent to build layout
    // params for the root. addView then keeps those params when attaching is requested.
    View root = inflater.inflate(R.layout.layout_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadProgressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // The container field is the root itself, so it is cast rather than searched for.
      // findChildViewById looks only below the root and would never find it.
      ConstraintLayout clUploadProgress = (ConstraintLayout) rootView;

      // pb_progress is checked first. If it and both text views are missing, only pb_progress
      // appears in the exception message.
      id = R.id.pb_progress;
      ProgressBarView pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_file_upload_progress;
      TextView tvFileUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUploadProgress == null) {
        break missingId;
      }

      id = R.id.tv_file_upload_progress_text;
      TextView tvFileUploadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUploadProgressText == null) {
        break missingId;
      }

      // rootView and clUploadProgress refer to the same ConstraintLayout, and a layout with a
      // different top element fails at the cast above with a ClassCastException.
      return new LayoutUploadProgressBinding((ConstraintLayout) rootView, clUploadProgress,
          pbProgress, tvFileUploadProgress, tvFileUploadProgressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
