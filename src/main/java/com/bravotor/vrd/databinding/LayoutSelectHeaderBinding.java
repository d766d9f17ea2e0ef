/*
 * Binds the selection header: a MaterialButton and a TextView are found beneath a RelativeLayout
 * root and held together with that root. Each inflate overload creates the tree from its layout
 * resource and passes it to bind. bind throws an exception naming whichever of the two views it
 * could not find first.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public final class LayoutSelectHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton ivSelectAll;

  @NonNull
  public final TextView ivSelectDone;

  public LayoutSelectHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton ivSelectAll, @NonNull TextView ivSelectDone) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.ivSelectDone = ivSelectDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater read layout params for the root, and
    // addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.layout_select_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.iv_select_all;
      MaterialButton ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      // This view is typed as a TextView. A layout that puts a different widget type under this ID
      // fails with a ClassCastException at this assignment instead of reaching the null check.
      id = R.id.iv_select_done;
      TextView ivSelectDone = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDone == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this binding fits only a layout whose top element
      // is one.
      return new LayoutSelectHeaderBinding((RelativeLayout) rootView, ivSelectAll, ivSelectDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
