/*
 * Binds the seven LinearLayout children of the bottom transcript layout, each a row looked up by
 * an id such as layout_summary or layout_translate, together with its LinearLayout root. inflate
 * turns the layout resource into a view tree and passes it to bind, which can also be used on an
 * existing tree. bind resolves the ids in a fixed order and builds the binding only when all seven
 * are present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * id that was not found.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class LayoutBottomTranscriptGptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCorrect;

  @NonNull
  public final LinearLayout layoutFormat;

  @NonNull
  public final LinearLayout layoutRewrite;

  @NonNull
  public final LinearLayout layoutSummary;

  @NonNull
  public final LinearLayout layoutTakeAway;

  @NonNull
  public final LinearLayout layoutToDoLists;

  @NonNull
  public final LinearLayout layoutTranslate;

  /**
   * All parameters share the LinearLayout type, so a reordered argument list still compiles and
   * silently binds fields to the wrong rows; bind passes them in field order.
   */
  public LayoutBottomTranscriptGptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCorrect, @NonNull LinearLayout layoutFormat,
      @NonNull LinearLayout layoutRewrite, @NonNull LinearLayout layoutSummary,
      @NonNull LinearLayout layoutTakeAway, @NonNull LinearLayout layoutToDoLists,
      @NonNull LinearLayout layoutTranslate) {
    this.rootView = rootView;
    this.layoutCorrect = layoutCorrect;
    this.layoutFormat = layoutFormat;
    this.layoutRewrite = layoutRewrite;
    this.layoutSummary = layoutSummary;
    this.layoutTakeAway = layoutTakeAway;
    this.layoutToDoLists = layoutToDoLists;
    this.layoutTranslate = layoutTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTranscriptGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTranscriptGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true; with false, the detached root goes straight to bind.
    View root = inflater.inflate(R.layout.layout_bottom_transcript_gpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTranscriptGptBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    // Lookups run from layout_correct to layout_translate; if both layout_format and
    // layout_to_do_lists are missing, the break at layout_format ends the search and only that id
    // is reported.
    missingId: {
      id = R.id.layout_correct;
      LinearLayout layoutCorrect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCorrect == null) {
        break missingId;
      }

      id = R.id.layout_format;
      LinearLayout layoutFormat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormat == null) {
        break missingId;
      }

      id = R.id.layout_rewrite;
      LinearLayout layoutRewrite = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewrite == null) {
        break missingId;
      }

      id = R.id.layout_summary;
      LinearLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.layout_take_away;
      LinearLayout layoutTakeAway = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakeAway == null) {
        break missingId;
      }

      id = R.id.layout_to_do_lists;
      LinearLayout layoutToDoLists = ViewBindings.findChildViewById(rootView, id);
      if (layoutToDoLists == null) {
        break missingId;
      }

      id = R.id.layout_translate;
      LinearLayout layoutTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslate == null) {
        break missingId;
      }

      return new LayoutBottomTranscriptGptBinding((LinearLayout) rootView, layoutCorrect,
          layoutFormat, layoutRewrite, layoutSummary, layoutTakeAway, layoutToDoLists,
          layoutTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
