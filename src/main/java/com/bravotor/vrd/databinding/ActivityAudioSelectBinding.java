/*
 * Binds the activity_audio_select layout under a RelativeLayout root, exposing its back and
 * edit-check buttons, header layouts, divider view, RecyclerView and a nested binding for the
 * included search header. bind resolves each child by ID in declaration order. For the search
 * header, it wraps the found view in LayoutSearchHeaderBinding so callers reach its children
 * through layoutSearchHeader. A missing child makes bind throw with that child's resource name.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;

public final class ActivityAudioSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton headerEditCheck;

  @NonNull
  public final LinearLayout layoutHeaderNew;

  /**
   * A nested binding rather than a view; it is built from the view found under
   * R.id.layout_search_header.
   */
  @NonNull
  public final LayoutSearchHeaderBinding layoutSearchHeader;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvAudioList;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View vLine;

  public ActivityAudioSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton headerEditCheck,
      @NonNull LinearLayout layoutHeaderNew,
      @NonNull LayoutSearchHeaderBinding layoutSearchHeader, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvAudioList, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.headerEditCheck = headerEditCheck;
    this.layoutHeaderNew = layoutHeaderNew;
    this.layoutSearchHeader = layoutSearchHeader;
    this.rlHeader = rlHeader;
    this.rvAudioList = rvAudioList;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach; attachment below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audio_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSelectBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the view that was missing, and the throw after
    // the block reports it.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header_edit_check;
      MaterialButton headerEditCheck = ViewBindings.findChildViewById(rootView, id);
      if (headerEditCheck == null) {
        break missingId;
      }

      id = R.id.layout_header_new;
      LinearLayout layoutHeaderNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderNew == null) {
        break missingId;
      }

      id = R.id.layout_search_header;
      View layoutSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHeader == null) {
        break missingId;
      }
      // Built right after the header view is found and before the remaining lookups. If rl_header,
      // rv_audio_list or v_line is later missing, this nested binding is created and then dropped
      // when the exception is thrown.
      LayoutSearchHeaderBinding binding_layoutSearchHeader = LayoutSearchHeaderBinding.bind(layoutSearchHeader);

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_audio_list;
      RecyclerView rvAudioList = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioList == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All seven children were found, so the constructor receives no nulls; the root must be a
      // RelativeLayout for the cast to succeed.
      return new ActivityAudioSelectBinding((RelativeLayout) rootView, btnBack, headerEditCheck,
          layoutHeaderNew, binding_layoutSearchHeader, rlHeader, rvAudioList, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
