/*
 * Binds the dialog_extractor_layout layout into a holder with its LinearLayout root, two
 * SwitchCompat toggles, two LinearLayouts and a Material Slider as final fields. inflate produces
 * the view tree and hands it to bind. bind looks up the five children one by one and builds the
 * holder only when all are found. The fields are final and set once in the constructor, so a
 * holder keeps referring to the views of the tree it was bound to.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.bravotor.voicerecorder.R;

public final class DialogExtractorLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat btnNs;

  @NonNull
  public final SwitchCompat btnSilence;

  @NonNull
  public final LinearLayout lyNs;

  @NonNull
  public final LinearLayout lySkipSilence;

  @NonNull
  public final Slider sliderSpeed;

  public DialogExtractorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat btnNs, @NonNull SwitchCompat btnSilence, @NonNull LinearLayout lyNs,
      @NonNull LinearLayout lySkipSilence, @NonNull Slider sliderSpeed) {
    this.rootView = rootView;
    this.btnNs = btnNs;
    this.btnSilence = btnSilence;
    this.lyNs = lyNs;
    this.lySkipSilence = lySkipSilence;
    this.sliderSpeed = sliderSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtractorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtractorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation limits the parent to supplying layout parameters. Attaching is the
    // explicit addView step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_extractor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtractorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go btn_ns, btn_silence, ly_ns, ly_skip_silence, slider_speed. With ly_ns and
    // slider_speed both missing, the message names ly_ns and slider_speed is never searched for.
    missingId: {
      id = R.id.btn_ns;
      SwitchCompat btnNs = ViewBindings.findChildViewById(rootView, id);
      if (btnNs == null) {
        break missingId;
      }

      id = R.id.btn_silence;
      SwitchCompat btnSilence = ViewBindings.findChildViewById(rootView, id);
      if (btnSilence == null) {
        break missingId;
      }

      id = R.id.ly_ns;
      LinearLayout lyNs = ViewBindings.findChildViewById(rootView, id);
      if (lyNs == null) {
        break missingId;
      }

      id = R.id.ly_skip_silence;
      LinearLayout lySkipSilence = ViewBindings.findChildViewById(rootView, id);
      if (lySkipSilence == null) {
        break missingId;
      }

      id = R.id.slider_speed;
      // The assignment to Slider casts whatever view holds this id, so a different widget class
      // there throws ClassCastException rather than the missing-view exception.
      Slider sliderSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sliderSpeed == null) {
        break missingId;
      }

      return new DialogExtractorLayoutBinding((LinearLayout) rootView, btnNs, btnSilence, lyNs,
          lySkipSilence, sliderSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
