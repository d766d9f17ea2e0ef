/*
 * Binds the home-screen widget layout, a relative-layout root holding one record image button, to
 * typed fields. Both inflate paths end in bind, which finds the button by id and either builds the
 * binding or throws an exception naming the missing id.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class WidgetHomeScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibRecord;

  public WidgetHomeScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibRecord) {
    this.rootView = rootView;
    this.ibRecord = ibRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so it gets layout params from the parent, and is
    // attached by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomeScreenBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. When a child is missing, the code breaks out with id still holding
    // that child's id, so the code after the block can name it in the exception.
    missingId: {
      id = R.id.ib_record;
      ImageButton ibRecord = ViewBindings.findChildViewById(rootView, id);
      if (ibRecord == null) {
        break missingId;
      }

      return new WidgetHomeScreenBinding((RelativeLayout) rootView, ibRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
