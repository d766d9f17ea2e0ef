/*
 * Binds a language choice row: a choose image, a language text and a choose LinearLayout under a
 * LinearLayout root. bind looks up the three children in that order and throws naming the first
 * one missing; inflate creates the layout and passes its root to bind. The constructor takes its
 * arguments in a different order from the fields, and bind follows that order.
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

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final TextView itemLanguageText;

  @NonNull
  public final LinearLayout linerlayoutChoose;

  /**
   * imageChoose comes first and rootView second here; because rootView and linerlayoutChoose are
   * both LinearLayout, swapping them still compiles, so callers must keep this exact order.
   */
  public ItemLanguageBinding(@NonNull ImageView imageChoose, @NonNull LinearLayout rootView,
      @NonNull LinearLayout linerlayoutChoose, @NonNull TextView itemLanguageText) {
    this.rootView = rootView;
    this.imageChoose = imageChoose;
    this.itemLanguageText = itemLanguageText;
    this.linerlayoutChoose = linerlayoutChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_choose;
      ImageView imageChoose = ViewBindings.findChildViewById(rootView, id);
      if (imageChoose == null) {
        break missingId;
      }

      id = R.id.item_language_text;
      TextView itemLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageText == null) {
        break missingId;
      }

      id = R.id.linerlayout_choose;
      LinearLayout linerlayoutChoose = ViewBindings.findChildViewById(rootView, id);
      if (linerlayoutChoose == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the lookup order: the root cast comes
      // second and the text last.
      return new ItemLanguageBinding(imageChoose, (LinearLayout) rootView, linerlayoutChoose,
          itemLanguageText);
    }
    // If only linerlayout_choose is missing, the first two lookups succeed and id is left at
    // R.id.linerlayout_choose, which this message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
