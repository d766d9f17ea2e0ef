/*
 * Gives typed access to the dialog_transript_download_language layout: a RelativeLayout root
 * holding three RelativeLayout sections (rl_download, rl_download_failed, rl_downloading), five
 * buttons, a LinearProgressIndicator, two LinearLayout containers and five text views. inflate
 * builds the layout from XML and hands the root to bind, and bind can also be called directly on a
 * view inflated elsewhere. bind resolves sixteen child ids one after another and returns a binding
 * only when every lookup succeeds, otherwise throwing a NullPointerException that names the first
 * id it could not find. The binding keeps no state beyond these final references.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bravotor.voicerecorder.R;

public final class DialogTransriptDownloadLanguageBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind sets it by casting the view it was given.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnDownloadCancel;

  @NonNull
  public final MaterialButton btnFailedCancel;

  @NonNull
  public final MaterialButton btnFailedReload;

  @NonNull
  public final TextView content;

  /**
   * Found by download_language_progress. The class only holds the reference and never sets its
   * value.
   */
  @NonNull
  public final LinearProgressIndicator downloadLanguageProgress;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlDownloadFailed;

  @NonNull
  public final RelativeLayout rlDownloading;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvDownloadTitle;

  @NonNull
  public final TextView tvDownloadTotalSize;

  @NonNull
  public final TextView tvDownloadingTitle;

  public DialogTransriptDownloadLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnDownload,
      @NonNull MaterialButton btnDownloadCancel, @NonNull MaterialButton btnFailedCancel,
      @NonNull MaterialButton btnFailedReload, @NonNull TextView content,
      @NonNull LinearProgressIndicator downloadLanguageProgress, @NonNull LinearLayout llNormal,
      @NonNull LinearLayout llProgress, @NonNull RelativeLayout rlDownload,
      @NonNull RelativeLayout rlDownloadFailed, @NonNull RelativeLayout rlDownloading,
      @NonNull TextView tvDownloadProgress, @NonNull TextView tvDownloadTitle,
      @NonNull TextView tvDownloadTotalSize, @NonNull TextView tvDownloadingTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDownload = btnDownload;
    this.btnDownloadCancel = btnDownloadCancel;
    this.btnFailedCancel = btnFailedCancel;
    this.btnFailedReload = btnFailedReload;
    this.content = content;
    this.downloadLanguageProgress = downloadLanguageProgress;
    this.llNormal = llNormal;
    this.llProgress = llProgress;
    this.rlDownload = rlDownload;
    this.rlDownloadFailed = rlDownloadFailed;
    this.rlDownloading = rlDownloading;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvDownloadTitle = tvDownloadTitle;
    this.tvDownloadTotalSize = tvDownloadTotalSize;
    this.tvDownloadingTitle = tvDownloadingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransriptDownloadLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are not applied and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransriptDownloadLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. Attaching is done by the addView below so that
    // bind always receives the inflated root, and attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.dialog_transript_download_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransriptDownloadLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is
    // reassigned before every lookup, so it always names the view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_download;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_download_cancel;
      MaterialButton btnDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadCancel == null) {
        break missingId;
      }

      id = R.id.btn_failed_cancel;
      MaterialButton btnFailedCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFailedCancel == null) {
        break missingId;
      }

      id = R.id.btn_failed_reload;
      MaterialButton btnFailedReload = ViewBindings.findChildViewById(rootView, id);
      if (btnFailedReload == null) {
        break missingId;
      }

      // Unlike the other ids, content comes from the io.noties.markwon R class rather than the
      // app's R. The lookup still needs a TextView carrying that id among the root's descendants.
      id = io.noties.markwon.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.download_language_progress;
      // findChildViewById returns the type the variable declares. A view with this id that is not
      // a LinearProgressIndicator therefore fails with ClassCastException rather than a null
      // result.
      LinearProgressIndicator downloadLanguageProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadLanguageProgress == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.rl_download;
      RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.rl_download_failed;
      RelativeLayout rlDownloadFailed = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadFailed == null) {
        break missingId;
      }

      id = R.id.rl_downloading;
      RelativeLayout rlDownloading = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloading == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_download_title;
      TextView tvDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      id = R.id.tv_download_total_size;
      TextView tvDownloadTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTotalSize == null) {
        break missingId;
      }

      id = R.id.tv_downloading_title;
      TextView tvDownloadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast needs rootView to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new DialogTransriptDownloadLanguageBinding((RelativeLayout) rootView, btnCancel,
          btnDownload, btnDownloadCancel, btnFailedCancel, btnFailedReload, content,
          downloadLanguageProgress, llNormal, llProgress, rlDownload, rlDownloadFailed,
          rlDownloading, tvDownloadProgress, tvDownloadTitle, tvDownloadTotalSize,
          tvDownloadingTitle);
    }
    // If btn_failed_reload is missing, for example, the four lookups before it succeed, the search
    // stops at the fifth, the eleven after it never run, and the message carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
