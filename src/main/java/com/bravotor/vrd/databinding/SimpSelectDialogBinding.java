/*
 * Holds the views of a selection dialog layout: a TextView for empty space, a RecyclerView for the
 * list items and the LinearLayout that wraps the list. The inflate overloads build the tree from
 * R.layout.simp_select_dialog and delegate to bind. bind resolves the three children in order and
 * constructs the binding only when all are found. The first missing id ends the lookups and is
 * reported in a NullPointerException.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class SimpSelectDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptySpace;

  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final LinearLayout lyList;

  public SimpSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView emptySpace,
      @NonNull RecyclerView listItem, @NonNull LinearLayout lyList) {
    this.rootView = rootView;
    this.emptySpace = emptySpace;
    this.listItem = listItem;
    this.lyList = lyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. When attachment to parent
    // is requested, addView does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.simp_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpSelectDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.empty_space;
      TextView emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      // This id comes from the io.noties.markwon R class, while the other two lookups use the
      // app's R class.
      id = io.noties.markwon.R.id.list_item;
      RecyclerView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.ly_list;
      LinearLayout lyList = ViewBindings.findChildViewById(rootView, id);
      if (lyList == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for the cast
      // to succeed.
      return new SimpSelectDialogBinding((LinearLayout) rootView, emptySpace, listItem, lyList);
    }
    // If empty_space is missing, id is still R.id.empty_space here, so the message names it and
    // the later two ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
