/*
 * Maps the dialog_select_title_type layout onto final fields: a LinearLayout root containing two
 * RelativeLayouts and two ImageViews. inflate creates the views and calls bind. bind finds the
 * four children by id in the order dateType, imgDateType, imgUnTitleType, unTitleType, and throws
 * for the first one missing.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class DialogSelectTitleTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dateType;

  @NonNull
  public final ImageView imgDateType;

  @NonNull
  public final ImageView imgUnTitleType;

  @NonNull
  public final RelativeLayout unTitleType;

  public DialogSelectTitleTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dateType, @NonNull ImageView imgDateType,
      @NonNull ImageView imgUnTitleType, @NonNull RelativeLayout unTitleType) {
    this.rootView = rootView;
    this.dateType = dateType;
    this.imgDateType = imgDateType;
    this.imgUnTitleType = imgUnTitleType;
    this.unTitleType = unTitleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTitleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTitleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root. Attaching is done by hand
    // below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_title_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTitleTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_type;
      RelativeLayout dateType = ViewBindings.findChildViewById(rootView, id);
      if (dateType == null) {
        break missingId;
      }

      id = R.id.img_date_type;
      ImageView imgDateType = ViewBindings.findChildViewById(rootView, id);
      if (imgDateType == null) {
        break missingId;
      }

      // If the first two lookups succeed and img_unTitle_type is absent, the break leaves id equal
      // to R.id.img_unTitle_type, and unTitle_type is never searched.
      id = R.id.img_unTitle_type;
      ImageView imgUnTitleType = ViewBindings.findChildViewById(rootView, id);
      if (imgUnTitleType == null) {
        break missingId;
      }

      id = R.id.unTitle_type;
      RelativeLayout unTitleType = ViewBindings.findChildViewById(rootView, id);
      if (unTitleType == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException.
      return new DialogSelectTitleTypeBinding((LinearLayout) rootView, dateType, imgDateType,
          imgUnTitleType, unTitleType);
    }
    // The id is turned into its resource name so the exception text identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
