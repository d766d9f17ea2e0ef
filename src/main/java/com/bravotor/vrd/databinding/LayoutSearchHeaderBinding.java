/*
 * Wraps the search header layout so callers can reach its views without further lookups. Either
 * inflate overload builds the view tree from the layout resource and then calls bind. bind finds
 * the search button, the sort row and the sort label by ID, and the resulting object holds those
 * three views and the root as final fields. Because both overloads end in bind, the same checks
 * apply whether the tree comes from here or was inflated elsewhere.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public final class LayoutSearchHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btSearch;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final TextView tvSort;

  public LayoutSearchHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btSearch, @NonNull LinearLayout llSort, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.llSort = llSort;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the inflater build layout params for the root from
    // the parent, and the call returns the layout's own root rather than the parent; attaching
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.layout_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // The lookups run in field order, and the first missing view breaks out with id still set to
    // it. For example, if ll_sort is absent, bt_search passes, the second check fails, tv_sort is
    // never searched, and the message ends with the resource name of ll_sort.
    missingId: {
      id = R.id.bt_search;
      MaterialButton btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top element is not a RelativeLayout fails here with a
      // ClassCastException even when all three children were found.
      return new LayoutSearchHeaderBinding((RelativeLayout) rootView, btSearch, llSort, tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
