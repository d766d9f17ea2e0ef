/*
 * Binds the summary layout. Its LinearLayout root serves both as rootView and as the background
 * container llSummaryBg, and a line row and a summary TextView are found beneath it. Each inflate
 * overload produces the tree from the layout resource and passes it to bind. bind throws an
 * exception naming the first child ID it cannot find.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class LayoutSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSummaryBg;

  @NonNull
  public final LinearLayout llSummaryLine;

  @NonNull
  public final TextView txtSummary;

  public LayoutSummaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSummaryBg,
      @NonNull LinearLayout llSummaryLine, @NonNull TextView txtSummary) {
    this.rootView = rootView;
    this.llSummaryBg = llSummaryBg;
    this.llSummaryLine = llSummaryLine;
    this.txtSummary = txtSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // The background container is the root itself, so it is cast rather than looked up. It can
      // never be the missing view, which means the exception path only ever names ll_summary_line
      // or txt_summary.
      LinearLayout llSummaryBg = (LinearLayout) rootView;

      id = R.id.ll_summary_line;
      LinearLayout llSummaryLine = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryLine == null) {
        break missingId;
      }

      id = R.id.txt_summary;
      TextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      // rootView and llSummaryBg are the same view, so changing the background or padding of one
      // changes the other.
      return new LayoutSummaryBinding((LinearLayout) rootView, llSummaryBg, llSummaryLine,
          txtSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
