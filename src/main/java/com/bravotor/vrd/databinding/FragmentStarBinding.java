/*
 * Holds typed references to the views of the fragment_star layout so callers need no repeated
 * lookups. Either inflate overload creates the layout and hands its root to bind. bind finds each
 * required child by id, wraps the empty-view include in its own binding, and builds the instance.
 * bind can also be called on a view inflated elsewhere. Every field is final and set once in the
 * constructor, getRoot returns the RelativeLayout the other fields sit under, and a missing child
 * stops binding with an exception that names it.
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

public final class FragmentStarBinding implements ViewBinding {
  /**
   * The outermost view of the layout, cast to RelativeLayout in bind; getRoot returns it so a
   * fragment or container can place it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircularProgressIndicator cirImportProgress;

  /**
   * A binding object for the included empty-state layout rather than a raw View, so its children
   * are reached through that binding's own fields.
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

  public FragmentStarBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator cirImportProgress,
      @NonNull LayoutMainEmptyViewBinding emptyView, @NonNull FloatingActionButton fabRecorde,
      @NonNull LinearLayout llImportVideo, @NonNull MainTopBarSearchView mainTopBarSearch,
      @NonNull TextView tvImportCancel, @NonNull TextView tvImportCount,
      @NonNull TextView tvImportProgress,
      @NonNull SlidingItemMenuRecyclerView viewRecyclerList) {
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
    return rootView;
  }

  @NonNull
  public static FragmentStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false yields a detached root; the caller must add it to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params for the root, which is then added by hand below. With attachToParent true the parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // every lookup, so after a break it holds the id of the first missing view, checked in field
    // order, and later views are not looked up.
    missingId: {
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
      // The found view is handed to the included layout's own bind, and that binding object, not
      // the view itself, goes into the emptyView field.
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
      SlidingItemMenuRecyclerView viewRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type fails
      // here with a ClassCastException even if every child was found.
      return new FragmentStarBinding((RelativeLayout) rootView, cirImportProgress,
          binding_emptyView, fabRecorde, llImportVideo, mainTopBarSearch, tvImportCancel,
          tvImportCount, tvImportProgress, viewRecyclerList);
    }
    // getResourceName turns the int id into its full resource name, such as one ending in
    // id/fab_recorde when that view is missing, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
