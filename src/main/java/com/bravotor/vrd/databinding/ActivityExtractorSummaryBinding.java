/*
 * Binds the activity_extractor_summary layout, whose root is itself the RecyclerView exposed as
 * rvSummaryList, so both fields refer to one view. The inflate overloads inflate the layout and
 * hand its root to bind, which does no child lookup.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravotor.voicerecorder.R;

public final class ActivityExtractorSummaryBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSummaryList;

  public ActivityExtractorSummaryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSummaryList) {
    this.rootView = rootView;
    this.rvSummaryList = rvSummaryList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractorSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractorSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_extractor_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractorSummaryBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail first, so a null root is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself; this cast throws ClassCastException if the layout's top view is
    // some other type.
    RecyclerView rvSummaryList = (RecyclerView) rootView;

    return new ActivityExtractorSummaryBinding((RecyclerView) rootView, rvSummaryList);
  }
}
