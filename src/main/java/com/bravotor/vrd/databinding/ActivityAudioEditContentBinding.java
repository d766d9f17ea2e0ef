/*
 * Wraps the inflated activity_audio_edit_content layout and holds typed references to its waveform
 * container, apply-all checkbox, four buttons, three sliders and three level rows. Callers either
 * inflate the layout through one of the inflate overloads, which both end in bind, or call bind on
 * a view they already have. bind looks up every child by ID in a fixed order and builds the object
 * only when all are present, so every field is non-null once construction succeeds. Otherwise it
 * throws, naming the first ID not found.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.waveview.WaveViewContainer;

/**
 * All fields are final and set once by the constructor, so a binding keeps pointing at the view
 * tree it was bound to.
 */
public final class ActivityAudioEditContentBinding implements ViewBinding {
  /**
   * Root of the layout, also returned by getRoot; bind casts the given view to LinearLayout to
   * fill it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WaveViewContainer audioWaveView;

  @NonNull
  public final CheckBox btnApplyAll;

  @NonNull
  public final MaterialButton btnPlayStart;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final LinearLayout pitchLevel;

  @NonNull
  public final Slider sliderPitch;

  @NonNull
  public final Slider sliderSpeed;

  @NonNull
  public final Slider sliderVolume;

  @NonNull
  public final LinearLayout soundLevel;

  @NonNull
  public final LinearLayout speedLevel;

  /**
   * Stores the references without checking them. Only bind guarantees that none is null, so anyone
   * calling this constructor directly must keep that promise themselves.
   */
  public ActivityAudioEditContentBinding(@NonNull LinearLayout rootView,
      @NonNull WaveViewContainer audioWaveView, @NonNull CheckBox btnApplyAll,
      @NonNull MaterialButton btnPlayStart, @NonNull MaterialButton btnReset,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnShare,
      @NonNull LinearLayout pitchLevel, @NonNull Slider sliderPitch, @NonNull Slider sliderSpeed,
      @NonNull Slider sliderVolume, @NonNull LinearLayout soundLevel,
      @NonNull LinearLayout speedLevel) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.btnApplyAll = btnApplyAll;
    this.btnPlayStart = btnPlayStart;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.pitchLevel = pitchLevel;
    this.sliderPitch = sliderPitch;
    this.sliderSpeed = sliderSpeed;
    this.sliderVolume = sliderVolume;
    this.soundLevel = soundLevel;
    this.speedLevel = speedLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, so the returned root is the
    // layout's own top view rather than the parent. Passing the parent still lets the inflater
    // build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_audio_edit_content, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioEditContentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, skipping the constructor call,
    // and id still holds the ID that failed. For example, if audio_wave_view is found but
    // btn_apply_all is not, id equals R.id.btn_apply_all at the break.
    missingId: {
      id = R.id.audio_wave_view;
      WaveViewContainer audioWaveView = ViewBindings.findChildViewById(rootView, id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.btn_apply_all;
      CheckBox btnApplyAll = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyAll == null) {
        break missingId;
      }

      id = R.id.btn_play_start;
      MaterialButton btnPlayStart = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayStart == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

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

      id = R.id.pitch_level;
      LinearLayout pitchLevel = ViewBindings.findChildViewById(rootView, id);
      if (pitchLevel == null) {
        break missingId;
      }

      id = R.id.slider_pitch;
      Slider sliderPitch = ViewBindings.findChildViewById(rootView, id);
      if (sliderPitch == null) {
        break missingId;
      }

      id = R.id.slider_speed;
      Slider sliderSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sliderSpeed == null) {
        break missingId;
      }

      id = R.id.slider_volume;
      Slider sliderVolume = ViewBindings.findChildViewById(rootView, id);
      if (sliderVolume == null) {
        break missingId;
      }

      id = R.id.sound_level;
      LinearLayout soundLevel = ViewBindings.findChildViewById(rootView, id);
      if (soundLevel == null) {
        break missingId;
      }

      id = R.id.speed_level;
      LinearLayout speedLevel = ViewBindings.findChildViewById(rootView, id);
      if (speedLevel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityAudioEditContentBinding((LinearLayout) rootView, audioWaveView,
          btnApplyAll, btnPlayStart, btnReset, btnSave, btnShare, pitchLevel, sliderPitch,
          sliderSpeed, sliderVolume, soundLevel, speedLevel);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
