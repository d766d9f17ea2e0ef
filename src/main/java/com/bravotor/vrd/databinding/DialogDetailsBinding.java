/*
 * Binds the dialog_details layout into a holder with a LinearLayout root, one ImageView and six
 * TextViews as final fields. inflate turns the layout resource into a view tree and passes it to
 * bind. bind resolves the seven children one after another and builds the holder only when every
 * lookup succeeds. A tree built elsewhere can also go straight to bind, as long as its root is a
 * LinearLayout and it holds all seven ids.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class DialogDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dialogDetailsBack;

  @NonNull
  public final TextView dialogDetailsCreated;

  @NonNull
  public final TextView dialogDetailsDuration;

  @NonNull
  public final TextView dialogDetailsQuality;

  @NonNull
  public final TextView dialogDetailsSize;

  @NonNull
  public final TextView dialogDetailsStoragePath;

  @NonNull
  public final TextView dialogDetailsType;

  public DialogDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogDetailsBack, @NonNull TextView dialogDetailsCreated,
      @NonNull TextView dialogDetailsDuration, @NonNull TextView dialogDetailsQuality,
      @NonNull TextView dialogDetailsSize, @NonNull TextView dialogDetailsStoragePath,
      @NonNull TextView dialogDetailsType) {
    this.rootView = rootView;
    this.dialogDetailsBack = dialogDetailsBack;
    this.dialogDetailsCreated = dialogDetailsCreated;
    this.dialogDetailsDuration = dialogDetailsDuration;
    this.dialogDetailsQuality = dialogDetailsQuality;
    this.dialogDetailsSize = dialogDetailsSize;
    this.dialogDetailsStoragePath = dialogDetailsStoragePath;
    this.dialogDetailsType = dialogDetailsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, so an optional parent only supplies layout parameters.
    // attachToParent true then calls addView on parent, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The seven lookups run in the order back, created, duration, quality, size, storage path,
    // type. If quality and type were both missing, the message would name dialog_details_quality
    // and the later lookups would never run.
    missingId: {
      id = R.id.dialog_details_back;
      ImageView dialogDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogDetailsBack == null) {
        break missingId;
      }

      id = R.id.dialog_details_created;
      TextView dialogDetailsCreated = ViewBindings.findChildViewById(rootView, id);
      if (dialogDetailsCreated == null) {
        break missingId;
      }

      id = R.id.dialog_details_duration;
      TextView dialogDetailsDuration = ViewBindings.findChildViewById(rootView, id);
      if (dialogDetailsDuration == null) {
        break missingId;
      }

      id = R.id.dialog_details_quality;
      TextView dialogDetailsQuality = ViewBindings.findChildViewById(rootView, id);
      if (dialogDetailsQuality == null) {
        break missingId;
      }

      id = R.id.dialog_details_size;
      TextView dialogDetailsSize = ViewBindings.findChildViewById(rootView, id);
      if (dialogDetailsSize == null) {
        break missingId;
      }

      id = R.id.dialog_details_storage_path;
      TextView dialogDetailsStoragePath = ViewBindings.findChildViewById(rootView, id);
      if (dialogDetailsStoragePath == null) {
        break missingId;
      }

      id = R.id.dialog_details_type;
      TextView dialogDetailsType = ViewBindings.findChildViewById(rootView, id);
      if (dialogDetailsType == null) {
        break missingId;
      }

      // The root cast means bind accepts only a LinearLayout root. Each typed assignment above
      // likewise throws ClassCastException if the view found under that id is of another class.
      return new DialogDetailsBinding((LinearLayout) rootView, dialogDetailsBack,
          dialogDetailsCreated, dialogDetailsDuration, dialogDetailsQuality, dialogDetailsSize,
          dialogDetailsStoragePath, dialogDetailsType);
    }
    // Reached only through a break, so id holds the id of the first missing view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
