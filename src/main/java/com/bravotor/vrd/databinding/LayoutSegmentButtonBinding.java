/*
 * Binds the cut and trim segment layout. That layout has two parallel groups under a LinearLayout
 * root, each made of a row, an icon and a label, and all six views are kept as final fields with
 * the root. Each inflate overload builds the tree from the layout resource and hands it to bind.
 * bind either returns a fully filled object or throws naming the first view it could not find, so
 * a partly filled binding never exists.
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

public final class LayoutSegmentButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCut;

  @NonNull
  public final ImageView ivTrim;

  @NonNull
  public final LinearLayout llCut;

  @NonNull
  public final LinearLayout llTrim;

  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView tvTrim;

  public LayoutSegmentButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCut,
      @NonNull ImageView ivTrim, @NonNull LinearLayout llCut, @NonNull LinearLayout llTrim,
      @NonNull TextView tvCut, @NonNull TextView tvTrim) {
    this.rootView = rootView;
    this.ivCut = ivCut;
    this.ivTrim = ivTrim;
    this.llCut = llCut;
    this.llTrim = llTrim;
    this.tvCut = tvCut;
    this.tvTrim = tvTrim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSegmentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so the caller has
    // to supply them when it adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSegmentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_segment_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSegmentButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Six lookups run in a fixed order: both icons, then both rows, then both labels. A failure
    // breaks out of the labelled block with id left at the failing view. For a layout lacking only
    // tv_trim, the first five checks pass and tv_trim is the name reported.
    missingId: {
      id = R.id.iv_cut;
      ImageView ivCut = ViewBindings.findChildViewById(rootView, id);
      if (ivCut == null) {
        break missingId;
      }

      id = R.id.iv_trim;
      ImageView ivTrim = ViewBindings.findChildViewById(rootView, id);
      if (ivTrim == null) {
        break missingId;
      }

      id = R.id.ll_cut;
      LinearLayout llCut = ViewBindings.findChildViewById(rootView, id);
      if (llCut == null) {
        break missingId;
      }

      id = R.id.ll_trim;
      LinearLayout llTrim = ViewBindings.findChildViewById(rootView, id);
      if (llTrim == null) {
        break missingId;
      }

      id = R.id.tv_cut;
      TextView tvCut = ViewBindings.findChildViewById(rootView, id);
      if (tvCut == null) {
        break missingId;
      }

      id = R.id.tv_trim;
      TextView tvTrim = ViewBindings.findChildViewById(rootView, id);
      if (tvTrim == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top element is not a LinearLayout fails here with a
      // ClassCastException even after all six children were found.
      return new LayoutSegmentButtonBinding((LinearLayout) rootView, ivCut, ivTrim, llCut, llTrim,
          tvCut, tvTrim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
