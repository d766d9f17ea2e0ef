/*
 * Binds the person-choice row layout: a root LinearLayout holding a loading indicator, two images,
 * a nested RelativeLayout and a name label. inflate builds item_people_choose and delegates to
 * bind. bind resolves the five children in a fixed order and only then creates the binding, so an
 * instance made by bind has every field set.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bravotor.voicerecorder.R;

public final class ItemPeopleChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator cpImageLoading;

  @NonNull
  public final ImageView ivPersonLogo;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RelativeLayout layoutPeople;

  @NonNull
  public final TextView tvPersonName;

  public ItemPeopleChooseBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator cpImageLoading, @NonNull ImageView ivPersonLogo,
      @NonNull ImageView ivState, @NonNull RelativeLayout layoutPeople,
      @NonNull TextView tvPersonName) {
    this.rootView = rootView;
    this.cpImageLoading = cpImageLoading;
    this.ivPersonLogo = ivPersonLogo;
    this.ivState = ivState;
    this.layoutPeople = layoutPeople;
    this.tvPersonName = tvPersonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeopleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeopleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row; the parent only lends its layout
    // parameters. Attaching happens on the next lines, so attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_people_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeopleChooseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cp_image_loading, iv_person_logo, iv_state, layout_people,
    // tv_person_name and stop at the first null. For example, if the first three exist but
    // layout_people is absent, id holds R.id.layout_people when the block is left, and that name
    // goes into the message.
    missingId: {
      id = R.id.cp_image_loading;
      CircularProgressIndicator cpImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpImageLoading == null) {
        break missingId;
      }

      id = R.id.iv_person_logo;
      ImageView ivPersonLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonLogo == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.layout_people;
      RelativeLayout layoutPeople = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeople == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ItemPeopleChooseBinding((LinearLayout) rootView, cpImageLoading, ivPersonLogo,
          ivState, layoutPeople, tvPersonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
