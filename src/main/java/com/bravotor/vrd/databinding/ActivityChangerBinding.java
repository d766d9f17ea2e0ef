/*
 * Binds the activity_changer layout under a RelativeLayout root to its save and share buttons,
 * speaker RecyclerView, intonation and speed sliders, and the six text views labelling those
 * sliders. Both inflate overloads end in bind, which finds the eleven children by ID one after
 * another. It builds the binding only when none is missing. A missing child stops the search and
 * leads to a NullPointerException that names its resource, so a binding that is returned never has
 * a null field.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.bravotor.voicerecorder.R;

public final class ActivityChangerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final RecyclerView rvSpeaker;

  @NonNull
  public final Slider sliderIntonation;

  @NonNull
  public final Slider sliderSpeed;

  @NonNull
  public final TextView tvIntonationHigh;

  @NonNull
  public final TextView tvIntonationSlow;

  @NonNull
  public final TextView tvIntonationTitle;

  @NonNull
  public final TextView tvSpeedHigh;

  @NonNull
  public final TextView tvSpeedSlow;

  @NonNull
  public final TextView tvSpeedTitle;

  /**
   * Assigns the twelve references as given. Nothing here checks them for null; bind does that
   * before calling it.
   */
  public ActivityChangerBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull MaterialButton btnShare, @NonNull RecyclerView rvSpeaker,
      @NonNull Slider sliderIntonation, @NonNull Slider sliderSpeed,
      @NonNull TextView tvIntonationHigh, @NonNull TextView tvIntonationSlow,
      @NonNull TextView tvIntonationTitle, @NonNull TextView tvSpeedHigh,
      @NonNull TextView tvSpeedSlow, @NonNull TextView tvSpeedTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.rvSpeaker = rvSpeaker;
    this.sliderIntonation = sliderIntonation;
    this.sliderSpeed = sliderSpeed;
    this.tvIntonationHigh = tvIntonationHigh;
    this.tvIntonationSlow = tvIntonationSlow;
    this.tvIntonationTitle = tvIntonationTitle;
    this.tvSpeedHigh = tvSpeedHigh;
    this.tvSpeedSlow = tvSpeedSlow;
    this.tvSpeedTitle = tvSpeedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root; the parent, if any, only
    // supplies layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.activity_changer, parent, false);
    // A true attachToParent needs a non-null parent; with a null one, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup updates id first, so a break from this block carries the ID of the first
    // missing child in the order written. For example, if every view up to tv_intonation_title is
    // present but tv_speed_high is not, eight lookups succeed and id equals R.id.tv_speed_high at
    // the break.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.rv_speaker;
      RecyclerView rvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeaker == null) {
        break missingId;
      }

      id = R.id.slider_intonation;
      Slider sliderIntonation = ViewBindings.findChildViewById(rootView, id);
      if (sliderIntonation == null) {
        break missingId;
      }

      id = R.id.slider_speed;
      Slider sliderSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sliderSpeed == null) {
        break missingId;
      }

      id = R.id.tv_intonation_high;
      TextView tvIntonationHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvIntonationHigh == null) {
        break missingId;
      }

      id = R.id.tv_intonation_slow;
      TextView tvIntonationSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvIntonationSlow == null) {
        break missingId;
      }

      id = R.id.tv_intonation_title;
      TextView tvIntonationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntonationTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed_high;
      TextView tvSpeedHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedHigh == null) {
        break missingId;
      }

      id = R.id.tv_speed_slow;
      TextView tvSpeedSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedSlow == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise it throws ClassCastException.
      return new ActivityChangerBinding((RelativeLayout) rootView, btnSave, btnShare, rvSpeaker,
          sliderIntonation, sliderSpeed, tvIntonationHigh, tvIntonationSlow, tvIntonationTitle,
          tvSpeedHigh, tvSpeedSlow, tvSpeedTitle);
    }
    // Reached only via a break; getResourceName then yields the full name of the missing ID for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
