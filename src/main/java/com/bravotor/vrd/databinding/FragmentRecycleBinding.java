/*
 * Binds fragment_recycle, whose root must be a RelativeLayout, to typed fields for eight child
 * views, the empty-view area among them held as a nested LayoutMainEmptyViewBinding. The inflate
 * overloads inflate without attaching, optionally add the result to a parent, and then bind the
 * new root. bind resolves each id in a fixed order and either returns a binding with every field
 * set or throws a NullPointerException naming the first id it could not find.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.MainTopBarSearchView;
import com.bravotor.vrd.widget.swiper.SlidingItemMenuRecyclerView;

/**
 * Instances come out of bind only once every lookup, the nested binding included, has succeeded.
 */
public final class FragmentRecycleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Stores the binding created from the view with id empty_view rather than the view itself.
   */
  @NonNull
  public final LayoutMainEmptyViewBinding emptyView;

  @NonNull
  public final ExtendedFloatingActionButton fabClear;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDeleteAndRestore;

  @NonNull
  public final LinearLayout llRestore;

  @NonNull
  public final MainTopBarSearchView mainTopBarSearch;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final SlidingItemMenuRecyclerView viewRecyclerList;

  public FragmentRecycleBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutMainEmptyViewBinding emptyView,
      @NonNull ExtendedFloatingActionButton fabClear, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llDeleteAndRestore, @NonNull LinearLayout llRestore,
      @NonNull MainTopBarSearchView mainTopBarSearch,
      @NonNull CircularProgressIndicator progressCircular,
      @NonNull SlidingItemMenuRecyclerView viewRecyclerList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fabClear = fabClear;
    this.llDelete = llDelete;
    this.llDeleteAndRestore = llDeleteAndRestore;
    this.llRestore = llRestore;
    this.mainTopBarSearch = mainTopBarSearch;
    this.progressCircular = progressCircular;
    this.viewRecyclerList = viewRecyclerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so no parent is available to create the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so a given parent only supplies layout parameters; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root, not the parent, is bound, so rootView is the layout's own top view.
    return bind(root);
  }

  @NonNull
  public static FragmentRecycleBinding bind(@NonNull View rootView) {
    // id sits outside the labeled block so that after a break it still names the failed lookup.
    int id;
    missingId: {
      // Each step stores its id before searching and breaks on a null result; if empty_view is
      // absent, nothing later is looked up and the exception names empty_view.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The subtree found under empty_view is bound by LayoutMainEmptyViewBinding.bind, and any
      // exception that call throws propagates out of this method.
      LayoutMainEmptyViewBinding binding_emptyView = LayoutMainEmptyViewBinding.bind(emptyView);

      id = R.id.fab_clear;
      ExtendedFloatingActionButton fabClear = ViewBindings.findChildViewById(rootView, id);
      if (fabClear == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_delete_and_restore;
      LinearLayout llDeleteAndRestore = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAndRestore == null) {
        break missingId;
      }

      id = R.id.ll_restore;
      LinearLayout llRestore = ViewBindings.findChildViewById(rootView, id);
      if (llRestore == null) {
        break missingId;
      }

      id = R.id.main_top_bar_search;
      MainTopBarSearchView mainTopBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBarSearch == null) {
        break missingId;
      }

      // This id constant is read from io.noties.markwon.R, not from the R class used for the other
      // ids; the lookup uses whatever value that constant holds.
      id = io.noties.markwon.R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.view_recycler_list;
      // The generic lookup result is cast to this field's type at the assignment, so a view of
      // another class with this id throws ClassCastException.
      SlidingItemMenuRecyclerView viewRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerList == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all lookups succeed, so a root of another class
      // fails here even when every child was found.
      return new FragmentRecycleBinding((RelativeLayout) rootView, binding_emptyView, fabClear,
          llDelete, llDeleteAndRestore, llRestore, mainTopBarSearch, progressCircular,
          viewRecyclerList);
    }
    // The failed id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
