/*
 * Binds the dialog_dowland_language layout, holding its LinearLayout root, a LinearLayout and a
 * RecyclerView as final fields. inflate builds the tree and calls bind. bind resolves both
 * children by id and throws with the resource name of the first one missing.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class DialogDowlandLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOptionTitle;

  @NonNull
  public final RecyclerView rvDownloadLanguage;

  public DialogDowlandLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOptionTitle, @NonNull RecyclerView rvDownloadLanguage) {
    this.rootView = rootView;
    this.llOptionTitle = llOptionTitle;
    this.rvDownloadLanguage = rvDownloadLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDowlandLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDowlandLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, letting a given parent shape the root's layout parameters. The later
    // addView runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_dowland_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDowlandLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the message: ll_option_title is checked first, so if both views are absent
    // the exception names it rather than rv_download_language.
    missingId: {
      id = R.id.ll_option_title;
      LinearLayout llOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llOptionTitle == null) {
        break missingId;
      }

      id = R.id.rv_download_language;
      RecyclerView rvDownloadLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadLanguage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout ends in a ClassCastException here, not in the
      // missing-view exception.
      return new DialogDowlandLanguageBinding((LinearLayout) rootView, llOptionTitle,
          rvDownloadLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
