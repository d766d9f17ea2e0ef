/*
 * Binds the view-more layout, which needs no child lookups. The RelativeLayout root is the whole
 * binding and also fills llViewMore. Each inflate overload builds the tree from the layout
 * resource and hands it to bind, which only checks and casts the root.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravotor.voicerecorder.R;

public final class LayoutViewMoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llViewMore;

  public LayoutViewMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llViewMore) {
    this.rootView = rootView;
    this.llViewMore = llViewMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewMoreBinding bind(@NonNull View rootView) {
    // There is no lookup here to report a missing view, so the argument itself is checked and a
    // null root throws an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root cast to RelativeLayout, so llViewMore and rootView are the same
    // object.
    RelativeLayout llViewMore = (RelativeLayout) rootView;

    return new LayoutViewMoreBinding((RelativeLayout) rootView, llViewMore);
  }
}
