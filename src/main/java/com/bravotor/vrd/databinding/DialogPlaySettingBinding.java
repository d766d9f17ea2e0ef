/*
 * Binds nine child views of the dialog_play_setting layout, two switches, two image views, four
 * layouts and a speed slider, to final fields under a LinearLayout root. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up every view by id in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first missing id. The
 * constructor's parameter order matches the order of the lookups.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bravotor.voicerecorder.R;

public final class DialogPlaySettingBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it as a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial btnLoop;

  @NonNull
  public final SwitchMaterial btnNs;

  @NonNull
  public final ImageView btnSkip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOptionTitle;

  @NonNull
  public final LinearLayout lyLoop;

  @NonNull
  public final LinearLayout lyNs;

  @NonNull
  public final RelativeLayout rlOptionTitle;

  @NonNull
  public final Slider sliderSpeed;

  /**
   * Assigns each view unchanged with no lookup, so any caller other than bind must supply views of
   * the declared types in this exact order.
   */
  public DialogPlaySettingBinding(@NonNull LinearLayout rootView, @NonNull SwitchMaterial btnLoop,
      @NonNull SwitchMaterial btnNs, @NonNull ImageView btnSkip, @NonNull ImageView ivBack,
      @NonNull LinearLayout llOptionTitle, @NonNull LinearLayout lyLoop,
      @NonNull LinearLayout lyNs, @NonNull RelativeLayout rlOptionTitle,
      @NonNull Slider sliderSpeed) {
    this.rootView = rootView;
    this.btnLoop = btnLoop;
    this.btnNs = btnNs;
    this.btnSkip = btnSkip;
    this.ivBack = ivBack;
    this.llOptionTitle = llOptionTitle;
    this.lyLoop = lyLoop;
    this.lyNs = lyNs;
    this.rlOptionTitle = rlOptionTitle;
    this.sliderSpeed = sliderSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters at inflation time; the root is added to parent below
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_play_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaySettingBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, so the return inside it runs only when
    // all nine views were found.
    missingId: {
      // id is updated before each lookup so that on a break it holds the id that was being
      // searched; for example, a missing slider_speed leaves id equal to R.id.slider_speed.
      id = R.id.btn_loop;
      SwitchMaterial btnLoop = ViewBindings.findChildViewById(rootView, id);
      if (btnLoop == null) {
        break missingId;
      }

      id = R.id.btn_ns;
      SwitchMaterial btnNs = ViewBindings.findChildViewById(rootView, id);
      if (btnNs == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      ImageView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_option_title;
      LinearLayout llOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llOptionTitle == null) {
        break missingId;
      }

      id = R.id.ly_loop;
      LinearLayout lyLoop = ViewBindings.findChildViewById(rootView, id);
      if (lyLoop == null) {
        break missingId;
      }

      id = R.id.ly_ns;
      LinearLayout lyNs = ViewBindings.findChildViewById(rootView, id);
      if (lyNs == null) {
        break missingId;
      }

      // A RelativeLayout nested inside the LinearLayout root; it is looked up like any other child
      // view.
      id = R.id.rl_option_title;
      RelativeLayout rlOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionTitle == null) {
        break missingId;
      }

      id = R.id.slider_speed;
      Slider sliderSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sliderSpeed == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root is another type fails with
      // ClassCastException.
      return new DialogPlaySettingBinding((LinearLayout) rootView, btnLoop, btnNs, btnSkip, ivBack,
          llOptionTitle, lyLoop, lyNs, rlOptionTitle, sliderSpeed);
    }
    // Converts the leftover id to its resource name so the exception names the view that is
    // missing; views after it in lookup order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
