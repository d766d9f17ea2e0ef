/*
 * Binds a time display with add and reduce buttons, inflated straight into a parent the caller
 * already has rather than as a standalone tree. inflate adds the layout's views to that parent.
 * bind then searches the parent for the two buttons and the time text, and the parent itself
 * becomes rootView.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public final class LayoutTimeWithPlusBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnReduce;

  @NonNull
  public final TextView timeTxt;

  public LayoutTimeWithPlusBinding(@NonNull View rootView, @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnReduce, @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnReduce = btnReduce;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeWithPlusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check throws an exception naming the parent argument. Here the layout's views are
    // always added into the parent, and there is no separate root to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent, so the layout's views become children of
    // the parent. That is why bind receives the parent and not a detached inflated root.
    inflater.inflate(R.layout.layout_time_with_plus, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTimeWithPlusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.btn_add;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_reduce;
      MaterialButton btnReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // rootView is kept as a plain View, because it is whatever container the caller supplied and
      // its type is unknown here.
      return new LayoutTimeWithPlusBinding(rootView, btnAdd, btnReduce, timeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
