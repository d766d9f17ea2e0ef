/*
 * Binds the two children of a dialog list row, an image and a text, to the row's LinearLayout
 * root. inflate builds the layout and passes its root to bind, which looks up both children by id
 * and throws naming the first missing one, so each instance it returns holds three non-null views.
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

public final class ItemDialogListMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemListDialogImage;

  @NonNull
  public final TextView itemListDialogText;

  public ItemDialogListMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemListDialogImage, @NonNull TextView itemListDialogText) {
    this.rootView = rootView;
    this.itemListDialogImage = itemListDialogImage;
    this.itemListDialogText = itemListDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogListMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_list_more, parent, false);
    // A true attachToParent needs a non-null parent; the view is added only after inflation, with
    // the parent's layout params already applied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogListMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_list_dialog_image;
      ImageView itemListDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (itemListDialogImage == null) {
        break missingId;
      }

      id = R.id.item_list_dialog_text;
      TextView itemListDialogText = ViewBindings.findChildViewById(rootView, id);
      if (itemListDialogText == null) {
        break missingId;
      }

      return new ItemDialogListMoreBinding((LinearLayout) rootView, itemListDialogImage,
          itemListDialogText);
    }
    // The image is checked first, so when both children are absent the message names
    // item_list_dialog_image and the text lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
