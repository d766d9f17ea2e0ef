/*
 * Keeps references to a language download row: a name label, a start button, a success button, a
 * linear and a circular progress indicator, and a failure label. inflate builds the layout and
 * forwards its root to bind, which resolves the six children in a fixed order. bind either returns
 * a binding holding all of them or throws naming the first one it could not find. Which view is
 * shown at a given time is left to callers; the binding only holds the references.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bravotor.voicerecorder.R;

public final class ItemDownloadLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDownloadStart;

  @NonNull
  public final Button btnDownloadSuccess;

  @NonNull
  public final LinearProgressIndicator downloadLanguageProgress;

  @NonNull
  public final CircularProgressIndicator downloadProgress;

  @NonNull
  public final TextView tvDownloadFailed;

  @NonNull
  public final TextView tvLanguageName;

  /**
   * Parameter order matches the order bind passes its lookups in, so a direct caller must keep the
   * two progress indicators and the two labels in the same positions.
   */
  public ItemDownloadLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDownloadStart, @NonNull Button btnDownloadSuccess,
      @NonNull LinearProgressIndicator downloadLanguageProgress,
      @NonNull CircularProgressIndicator downloadProgress, @NonNull TextView tvDownloadFailed,
      @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.btnDownloadStart = btnDownloadStart;
    this.btnDownloadSuccess = btnDownloadSuccess;
    this.downloadLanguageProgress = downloadLanguageProgress;
    this.downloadProgress = downloadProgress;
    this.tvDownloadFailed = tvDownloadFailed;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_download_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btn_download_start to tv_language_name; if several ids are missing, only
    // the earliest in this order is reported.
    missingId: {
      id = R.id.btn_download_start;
      MaterialButton btnDownloadStart = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadStart == null) {
        break missingId;
      }

      id = R.id.btn_download_success;
      // findChildViewById casts to the declared type at this assignment, so a view of an
      // incompatible class under this id throws ClassCastException here instead of being reported
      // as missing.
      Button btnDownloadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadSuccess == null) {
        break missingId;
      }

      id = R.id.download_language_progress;
      LinearProgressIndicator downloadLanguageProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadLanguageProgress == null) {
        break missingId;
      }

      id = R.id.download_progress;
      CircularProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_download_failed;
      TextView tvDownloadFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFailed == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new ItemDownloadLanguageBinding((LinearLayout) rootView, btnDownloadStart,
          btnDownloadSuccess, downloadLanguageProgress, downloadProgress, tvDownloadFailed,
          tvLanguageName);
    }
    // For example, a layout lacking only tv_download_failed gets past the first four lookups,
    // leaves id set to R.id.tv_download_failed, and throws with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
