/*
 * Binds the dialog_check_back_restrict layout: a RelativeLayout root holding two MaterialButtons
 * and a nested RelativeLayout, each kept in a final field. inflate builds the tree from the layout
 * resource and hands it to bind. bind resolves the three children by id and throws rather than
 * returning a partly filled object.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public final class DialogCheckBackRestrictBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSetting;

  @NonNull
  public final RelativeLayout rlDownloadFailed;

  public DialogCheckBackRestrictBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSetting,
      @NonNull RelativeLayout rlDownloadFailed) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSetting = btnSetting;
    this.rlDownloadFailed = rlDownloadFailed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckBackRestrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckBackRestrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that a parent, if given, can shape its layout parameters.
    // Attaching is a separate step that dereferences parent, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_check_back_restrict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckBackRestrictBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run cancel, setting, then rl_download_failed, so the message names only the first
    // absent id in that order, even when several are missing.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      MaterialButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.rl_download_failed;
      RelativeLayout rlDownloadFailed = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadFailed == null) {
        break missingId;
      }

      return new DialogCheckBackRestrictBinding((RelativeLayout) rootView, btnCancel, btnSetting,
          rlDownloadFailed);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
