/*
 * Binds the activity_main layout: a RelativeLayout root with a MainActivityBottomNavigationBar and
 * a LinearLayout container. inflate inflates the layout and forwards to bind. bind finds the
 * navigation bar, then the container, and fails with the resource name of whichever is missing
 * first, so when both are absent only bottom_navigation_bar is reported.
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

import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.ui.main.MainActivityBottomNavigationBar;

/**
 * The root and both child fields are final and set only by the constructor.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MainActivityBottomNavigationBar bottomNavigationBar;

  @NonNull
  public final LinearLayout llFragmentContainer;

  public ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull MainActivityBottomNavigationBar bottomNavigationBar,
      @NonNull LinearLayout llFragmentContainer) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.llFragmentContainer = llFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand when asked, so the root is returned either way;
    // passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.bottom_navigation_bar;
      // The lookup result is assigned to the custom bar type, so a view that has this id but
      // another class fails with ClassCastException here rather than with the missing-view error.
      MainActivityBottomNavigationBar bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.ll_fragment_container;
      LinearLayout llFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentContainer == null) {
        break missingId;
      }

      // Cast to RelativeLayout, so the layout's top view must be one.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigationBar,
          llFragmentContainer);
    }
    // Names the first absent id by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
