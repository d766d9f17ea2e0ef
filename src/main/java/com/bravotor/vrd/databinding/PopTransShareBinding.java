/*
 * Wraps the share popup layout, exposing its root LinearLayout and two LinearLayout rows, one for
 * sharing as PDF and one for sharing as text. inflate creates the tree from
 * R.layout.pop_trans_share and passes the root to bind. bind finds both rows by id and, if one is
 * absent, throws naming the first one it could not find.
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

public final class PopTransShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSharePdf;

  @NonNull
  public final LinearLayout llShareText;

  public PopTransShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSharePdf,
      @NonNull LinearLayout llShareText) {
    this.rootView = rootView;
    this.llSharePdf = llSharePdf;
    this.llShareText = llShareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTransShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTransShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new layout as the returned root. If attachToParent is true, the
    // layout is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.pop_trans_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTransShareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_share_pdf;
      LinearLayout llSharePdf = ViewBindings.findChildViewById(rootView, id);
      if (llSharePdf == null) {
        break missingId;
      }

      id = R.id.ll_share_text;
      LinearLayout llShareText = ViewBindings.findChildViewById(rootView, id);
      if (llShareText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopTransShareBinding((LinearLayout) rootView, llSharePdf, llShareText);
    }
    // For example, if ll_share_pdf is found but ll_share_text is not, id still holds
    // R.id.ll_share_text here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
