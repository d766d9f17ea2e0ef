/*
 * Binds the seven LinearLayout children of the bottom share layout and its LinearLayout root to
 * final fields. inflate creates the view tree from the layout resource and forwards it to bind,
 * while bind on its own suits a tree inflated elsewhere. The ids and their lookup order match the
 * first seven of LayoutBottomExtractorShareBinding, which adds further children. Construction
 * succeeds only when every child is found; otherwise bind throws a NullPointerException with the
 * name of the first absent id.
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

import com.bravotor.voicerecorder.R;

public final class LayoutBottomShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOpenWith;

  @NonNull
  public final LinearLayout layoutSaveDevice;

  @NonNull
  public final LinearLayout layoutSendGmail;

  @NonNull
  public final LinearLayout layoutSetAs;

  @NonNull
  public final LinearLayout layoutShareByLink;

  @NonNull
  public final LinearLayout layoutShareTo;

  @NonNull
  public final LinearLayout layoutUploadGoogle;

  public LayoutBottomShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOpenWith, @NonNull LinearLayout layoutSaveDevice,
      @NonNull LinearLayout layoutSendGmail, @NonNull LinearLayout layoutSetAs,
      @NonNull LinearLayout layoutShareByLink, @NonNull LinearLayout layoutShareTo,
      @NonNull LinearLayout layoutUploadGoogle) {
    this.rootView = rootView;
    this.layoutOpenWith = layoutOpenWith;
    this.layoutSaveDevice = layoutSaveDevice;
    this.layoutSendGmail = layoutSendGmail;
    this.layoutSetAs = layoutSetAs;
    this.layoutShareByLink = layoutShareByLink;
    this.layoutShareTo = layoutShareTo;
    this.layoutUploadGoogle = layoutUploadGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it; inflating
    // with false first keeps both cases on one path into bind.
    View root = inflater.inflate(R.layout.layout_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomShareBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    // Each null result breaks out with id still set to the id being tried; with layout_set_as
    // missing, for example, the three earlier lookups succeed, the break skips the remaining
    // three, and the message names layout_set_as.
    missingId: {
      id = R.id.layout_open_with;
      LinearLayout layoutOpenWith = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenWith == null) {
        break missingId;
      }

      id = R.id.layout_save_device;
      LinearLayout layoutSaveDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveDevice == null) {
        break missingId;
      }

      id = R.id.layout_send_gmail;
      LinearLayout layoutSendGmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendGmail == null) {
        break missingId;
      }

      id = R.id.layout_set_as;
      LinearLayout layoutSetAs = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetAs == null) {
        break missingId;
      }

      id = R.id.layout_share_by_link;
      LinearLayout layoutShareByLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareByLink == null) {
        break missingId;
      }

      id = R.id.layout_share_to;
      LinearLayout layoutShareTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareTo == null) {
        break missingId;
      }

      id = R.id.layout_upload_google;
      LinearLayout layoutUploadGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadGoogle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new LayoutBottomShareBinding((LinearLayout) rootView, layoutOpenWith, layoutSaveDevice,
          layoutSendGmail, layoutSetAs, layoutShareByLink, layoutShareTo, layoutUploadGoogle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
