/*
 * Binds fragment_main, whose root must be a RelativeLayout, to typed fields for nine child views,
 * one of them kept as a nested LayoutMainEmptyViewBinding. Both inflate overloads create the
 * layout without attaching it, optionally add it to a parent, and pass the new root to bind. bind
 * looks up each id in order and returns a complete binding or throws a NullPointerException naming
 * the first missing id.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.MainTopBarSearchView;
import com.bravotor.vrd.widget.swiper.SlidingItemMenuRecyclerView;

/**
 * bind creates an instance only after every lookup, including the nested empty-view binding, has
 * succeeded.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircularProgressIndicator cirImportProgress;

  /**
   * Holds the binding built from the view with id empty_view, not that view itself.
   */
  @NonNull
  public final LayoutMainEmptyViewBinding emptyView;

  @NonNull
  public final FloatingActionButton fabRecorde;

  @NonNull
  public final LinearLayout llImportVideo;

  @NonNull
  public final MainTopBarSearchView mainTopBarSearch;

  @NonNull
  public final TextView tvImportCancel;

  @NonNull
  public final TextView tvImportCount;

  @NonNull
  public final TextView tvImportProgress;

  @NonNull
  public final SlidingItemMenuRecyclerView viewRecyclerList;

  public FragmentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator cirImportProgress,
      @NonNull LayoutMainEmptyViewBinding emptyView, @NonNull FloatingActionButton fabRecorde,
      @NonNull LinearLayout llImportVideo, @NonNull MainTopBarSearchView mainTopBarSearch,
      @NonNull TextView tvImportCancel, @NonNull TextView tvImportCount,
      @NonNull TextView tvImportProgress, @NonNull SlidingItemMenuRecyclerView viewRecyclerList) {
    this.rootView = rootView;
    this.cirImportProgress = cirImportProgress;
    this.emptyView = emptyView;
    this.fabRecorde = fabRecorde;
    this.llImportVideo = llImportVideo;
    this.mainTopBarSearch = mainTopBarSearch;
    this.tvImportCancel = tvImportCancel;
    this.tvImportCount = tvImportCount;
    this.tvImportProgress = tvImportProgress;
    this.viewRecyclerList = viewRecyclerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout's own root, typed as RelativeLayout because bind casts it to that class.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is inflated with no parent available to
    // create its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters and
    // attachment happens separately below; with attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root rather than the parent, so rootView is the layout's own top
    // view.
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Each step stores its id before searching; if cir_import_progress is found but empty_view
      // is not, id holds R.id.empty_view when the break exits the block.
      id = R.id.cir_import_progress;
      CircularProgressIndicator cirImportProgress = ViewBindings.findChildViewById(rootView, id);
      if (cirImportProgress == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty_view subtree is bound by LayoutMainEmptyViewBinding.bind; any exception it
      // throws for its own missing views passes straight out of this method.
      LayoutMainEmptyViewBinding binding_emptyView = LayoutMainEmptyViewBinding.bind(emptyView);

      id = R.id.fab_recorde;
      FloatingActionButton fabRecorde = ViewBindings.findChildViewById(rootView, id);
      if (fabRecorde == null) {
        break missingId;
      }

      id = R.id.ll_import_video;
      LinearLayout llImportVideo = ViewBindings.findChildViewById(rootView, id);
      if (llImportVideo == null) {
        break missingId;
      }

      id = R.id.main_top_bar_search;
      MainTopBarSearchView mainTopBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBarSearch == null) {
        break missingId;
      }

      id = R.id.tv_import_cancel;
      TextView tvImportCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvImportCancel == null) {
        break missingId;
      }

      id = R.id.tv_import_count;
      TextView tvImportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImportCount == null) {
        break missingId;
      }

      id = R.id.tv_import_progress;
      TextView tvImportProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvImportProgress == null) {
        break missingId;
      }

      id = R.id.view_recycler_list;
      // findChildViewById's generic result is cast to this field's type at the assignment, so a
      // view of another class under this id throws ClassCastException here.
      SlidingItemMenuRecyclerView viewRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerList == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups succeed, so a root of another class
      // fails with ClassCastException even when every child was found.
      return new FragmentMainBinding((RelativeLayout) rootView, cirImportProgress,
          binding_emptyView, fabRecorde, llImportVideo, mainTopBarSearch, tvImportCancel,
          tvImportCount, tvImportProgress, viewRecyclerList);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
