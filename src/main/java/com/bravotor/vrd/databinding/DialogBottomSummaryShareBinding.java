/*
 * Turns the dialog_bottom_summary_share layout into an object that holds its root LinearLayout and
 * four LinearLayout children as final fields. A caller can inflate, which builds the view tree and
 * passes it to bind. A caller can also call bind directly on a tree that already exists. bind
 * looks up each child by id and builds the holder only when all four are present.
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

public final class DialogBottomSummaryShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llOptionTitle;

  @NonNull
  public final LinearLayout llShare;

  public DialogBottomSummaryShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llOptionTitle, @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.llDownload = llDownload;
    this.llEmail = llEmail;
    this.llOptionTitle = llOptionTitle;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSummaryShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSummaryShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a given parent supply layout parameters for the root without the
    // inflater adding the root to it. The add happens below only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_summary_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSummaryShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are tried in the order download, email, option title, share. If both email and share
    // are absent, the exception names ll_email, because the block is left at the first failure.
    missingId: {
      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_option_title;
      LinearLayout llOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llOptionTitle == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogBottomSummaryShareBinding((LinearLayout) rootView, llDownload, llEmail,
          llOptionTitle, llShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
