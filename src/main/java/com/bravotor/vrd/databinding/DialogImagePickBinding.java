/*
 * Binds the three child views of the dialog_image_pick layout, a back image and camera and gallery
 * rows, to final fields under a LinearLayout root. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each view by id and either constructs the binding or
 * throws, naming the missing id.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class DialogImagePickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dialogDetailsBack;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llGallery;

  public DialogImagePickBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogDetailsBack, @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llGallery) {
    this.rootView = rootView;
    this.dialogDetailsBack = dialogDetailsBack;
    this.llCamera = llCamera;
    this.llGallery = llGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout parameters apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so layout parameters can come from it; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_image_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePickBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just searched, which
    // the code after the block turns into the exception message.
    missingId: {
      id = R.id.dialog_details_back;
      ImageView dialogDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogDetailsBack == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_gallery;
      LinearLayout llGallery = ViewBindings.findChildViewById(rootView, id);
      if (llGallery == null) {
        break missingId;
      }

      // Runs only when all three lookups returned views; the root must be a LinearLayout or the
      // cast fails.
      return new DialogImagePickBinding((LinearLayout) rootView, dialogDetailsBack, llCamera,
          llGallery);
    }
    // For example, if ll_gallery is missing, id is R.id.ll_gallery here and its resource name goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
