/*
 * Binds the twelve LinearLayout children of the bottom extractor share layout, plus its
 * LinearLayout root, to final fields. inflate builds the tree from the layout resource and passes
 * it to bind; bind can also be called on an existing tree. bind looks the children up by id one
 * after another and constructs the binding only when all twelve are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. The first seven ids are
 * the same ones LayoutBottomShareBinding looks up.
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

public final class LayoutBottomExtractorShareBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout llDropbox;

  @NonNull
  public final LinearLayout llGmail;

  @NonNull
  public final LinearLayout llGoogleDrive;

  @NonNull
  public final LinearLayout llOneBox;

  @NonNull
  public final LinearLayout llShareTo;

  /**
   * Every parameter after rootView is a LinearLayout, so arguments passed in the wrong order still
   * compile and silently bind fields to the wrong views; bind passes them in field declaration
   * order.
   */
  public LayoutBottomExtractorShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOpenWith, @NonNull LinearLayout layoutSaveDevice,
      @NonNull LinearLayout layoutSendGmail, @NonNull LinearLayout layoutSetAs,
      @NonNull LinearLayout layoutShareByLink, @NonNull LinearLayout layoutShareTo,
      @NonNull LinearLayout layoutUploadGoogle, @NonNull LinearLayout llDropbox,
      @NonNull LinearLayout llGmail, @NonNull LinearLayout llGoogleDrive,
      @NonNull LinearLayout llOneBox, @NonNull LinearLayout llShareTo) {
    this.rootView = rootView;
    this.layoutOpenWith = layoutOpenWith;
    this.layoutSaveDevice = layoutSaveDevice;
    this.layoutSendGmail = layoutSendGmail;
    this.layoutSetAs = layoutSetAs;
    this.layoutShareByLink = layoutShareByLink;
    this.layoutShareTo = layoutShareTo;
    this.layoutUploadGoogle = layoutUploadGoogle;
    this.llDropbox = llDropbox;
    this.llGmail = llGmail;
    this.llGoogleDrive = llGoogleDrive;
    this.llOneBox = llOneBox;
    this.llShareTo = llShareTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomExtractorShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the inflated root gets no layout parameters from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomExtractorShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through addView below, after
    // which the same root is bound; with attachToParent true the parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_bottom_extractor_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomExtractorShareBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    // The labelled block lets each failed lookup leave with a single break while id keeps the
    // value that failed; the order of the lookups below decides which id is reported when several
    // are missing.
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

      id = R.id.ll_dropbox;
      LinearLayout llDropbox = ViewBindings.findChildViewById(rootView, id);
      if (llDropbox == null) {
        break missingId;
      }

      id = R.id.ll_gmail;
      LinearLayout llGmail = ViewBindings.findChildViewById(rootView, id);
      if (llGmail == null) {
        break missingId;
      }

      id = R.id.ll_google_drive;
      LinearLayout llGoogleDrive = ViewBindings.findChildViewById(rootView, id);
      if (llGoogleDrive == null) {
        break missingId;
      }

      id = R.id.ll_one_box;
      LinearLayout llOneBox = ViewBindings.findChildViewById(rootView, id);
      if (llOneBox == null) {
        break missingId;
      }

      id = R.id.ll_share_to;
      LinearLayout llShareTo = ViewBindings.findChildViewById(rootView, id);
      if (llShareTo == null) {
        break missingId;
      }

      // The root is cast rather than checked, so bind on a view that is not a LinearLayout throws
      // ClassCastException, but only after all twelve lookups succeed.
      return new LayoutBottomExtractorShareBinding((LinearLayout) rootView, layoutOpenWith,
          layoutSaveDevice, layoutSendGmail, layoutSetAs, layoutShareByLink, layoutShareTo,
          layoutUploadGoogle, llDropbox, llGmail, llGoogleDrive, llOneBox, llShareTo);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/ll_dropbox when that child is absent, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
