/*
 * Gives typed access to the dialog_select_import_method layout, whose LinearLayout root holds six
 * LinearLayout rows, one per import source named in the fields. The inflate overloads build the
 * view tree and pass it to bind. bind walks the six ids in declaration order, and the first absent
 * one aborts the whole binding with an exception that names it. A successful binding keeps all
 * seven references in final fields, so a caller can attach listeners to each row directly.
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

public final class DialogSelectImportMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The six row fields are set once in the constructor. When the binding is built through bind,
   * each is a non-null view found under rootView.
   */
  @NonNull
  public final LinearLayout dialogSelectImportDropbox;

  @NonNull
  public final LinearLayout dialogSelectImportGmail;

  @NonNull
  public final LinearLayout dialogSelectImportGoogleDrive;

  @NonNull
  public final LinearLayout dialogSelectImportLocalFiles;

  @NonNull
  public final LinearLayout dialogSelectImportOnedrive;

  @NonNull
  public final LinearLayout dialogSelectImportVideoGallery;

  public DialogSelectImportMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogSelectImportDropbox,
      @NonNull LinearLayout dialogSelectImportGmail,
      @NonNull LinearLayout dialogSelectImportGoogleDrive,
      @NonNull LinearLayout dialogSelectImportLocalFiles,
      @NonNull LinearLayout dialogSelectImportOnedrive,
      @NonNull LinearLayout dialogSelectImportVideoGallery) {
    this.rootView = rootView;
    this.dialogSelectImportDropbox = dialogSelectImportDropbox;
    this.dialogSelectImportGmail = dialogSelectImportGmail;
    this.dialogSelectImportGoogleDrive = dialogSelectImportGoogleDrive;
    this.dialogSelectImportLocalFiles = dialogSelectImportLocalFiles;
    this.dialogSelectImportOnedrive = dialogSelectImportOnedrive;
    this.dialogSelectImportVideoGallery = dialogSelectImportVideoGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectImportMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an inflate with no parent and no attachment; the caller adds or sets the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImportMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the LinearLayout root. Attaching happens below
    // through addView, which dereferences parent, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_import_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImportMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching, so the break path can name it. For example, if
    // the first three rows exist but dialog_select_import_local_files does not, the fourth check
    // breaks with id holding that id, and the onedrive and video_gallery rows are never searched.
    missingId: {
      id = R.id.dialog_select_import_dropbox;
      LinearLayout dialogSelectImportDropbox = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectImportDropbox == null) {
        break missingId;
      }

      id = R.id.dialog_select_import_gmail;
      LinearLayout dialogSelectImportGmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectImportGmail == null) {
        break missingId;
      }

      id = R.id.dialog_select_import_google_drive;
      LinearLayout dialogSelectImportGoogleDrive = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectImportGoogleDrive == null) {
        break missingId;
      }

      id = R.id.dialog_select_import_local_files;
      LinearLayout dialogSelectImportLocalFiles = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectImportLocalFiles == null) {
        break missingId;
      }

      id = R.id.dialog_select_import_onedrive;
      LinearLayout dialogSelectImportOnedrive = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectImportOnedrive == null) {
        break missingId;
      }

      id = R.id.dialog_select_import_video_gallery;
      LinearLayout dialogSelectImportVideoGallery = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectImportVideoGallery == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. All six rows share the LinearLayout
      // type, so swapping two here would bind the wrong views with no error.
      return new DialogSelectImportMethodBinding((LinearLayout) rootView,
          dialogSelectImportDropbox, dialogSelectImportGmail, dialogSelectImportGoogleDrive,
          dialogSelectImportLocalFiles, dialogSelectImportOnedrive,
          dialogSelectImportVideoGallery);
    }
    // Converts the remaining id to its package:id/name form for the message, then throws
    // NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
