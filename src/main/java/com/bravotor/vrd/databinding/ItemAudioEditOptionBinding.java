/*
 * Binds item_audio_edit_option, a LinearLayout root holding an image, an inner LinearLayout and a
 * text view. inflate builds the layout and passes its root to bind. bind resolves the three
 * children by id and passes them, with the root, to the constructor, or throws, naming the first
 * one missing.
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

public final class ItemAudioEditOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemAudioEditOptionImage;

  @NonNull
  public final LinearLayout itemAudioEditOptionLayout;

  @NonNull
  public final TextView itemAudioEditOptionText;

  /**
   * The constructor takes the image view first and the root second, which differs from the field
   * order. Callers must keep this order. Because rootView and itemAudioEditOptionLayout are both
   * LinearLayouts, swapping those two would still compile and bind the wrong views.
   */
  public ItemAudioEditOptionBinding(@NonNull ImageView itemAudioEditOptionImage,
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAudioEditOptionLayout,
      @NonNull TextView itemAudioEditOptionText) {
    this.rootView = rootView;
    this.itemAudioEditOptionImage = itemAudioEditOptionImage;
    this.itemAudioEditOptionLayout = itemAudioEditOptionLayout;
    this.itemAudioEditOptionText = itemAudioEditOptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioEditOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioEditOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added explicitly only when asked; a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_audio_edit_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioEditOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_audio_edit_option_image;
      ImageView itemAudioEditOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioEditOptionImage == null) {
        break missingId;
      }

      // This LinearLayout is a child found under the root, so it is a different object from
      // rootView even though the two share a type.
      id = R.id.item_audio_edit_option_layout;
      LinearLayout itemAudioEditOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioEditOptionLayout == null) {
        break missingId;
      }

      id = R.id.item_audio_edit_option_text;
      TextView itemAudioEditOptionText = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioEditOptionText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the field order: image, root, inner layout,
      // then text.
      return new ItemAudioEditOptionBinding(itemAudioEditOptionImage, (LinearLayout) rootView,
          itemAudioEditOptionLayout, itemAudioEditOptionText);
    }
    // id still holds the first view that was not found, and it is turned into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
