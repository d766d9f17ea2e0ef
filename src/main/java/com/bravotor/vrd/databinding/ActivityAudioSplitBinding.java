/*
 * Binds the activity_audio_split layout, rooted in a LinearLayout, to its waveform touch view,
 * waveform container, play and trim buttons, RecyclerView and custom scroll view. The inflate
 * overloads create the tree and delegate to bind. bind checks all six children by ID before
 * constructing, so a returned binding holds only non-null views.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.CustomScrollView;
import com.bravotor.vrd.widget.waveview.AudioWaveTouchView;
import com.bravotor.vrd.widget.waveview.WaveViewContainer;

public final class ActivityAudioSplitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AudioWaveTouchView audioTouchView;

  @NonNull
  public final WaveViewContainer audioWaveView;

  @NonNull
  public final MaterialButton btnPlayStart;

  @NonNull
  public final MaterialButton btnTrim;

  @NonNull
  public final RecyclerView rvWaveList;

  @NonNull
  public final CustomScrollView scrollView;

  /**
   * Performs no checks; only bind establishes that every argument was found in the tree.
   */
  public ActivityAudioSplitBinding(@NonNull LinearLayout rootView,
      @NonNull AudioWaveTouchView audioTouchView, @NonNull WaveViewContainer audioWaveView,
      @NonNull MaterialButton btnPlayStart, @NonNull MaterialButton btnTrim,
      @NonNull RecyclerView rvWaveList, @NonNull CustomScrollView scrollView) {
    this.rootView = rootView;
    this.audioTouchView = audioTouchView;
    this.audioWaveView = audioWaveView;
    this.btnPlayStart = btnPlayStart;
    this.btnTrim = btnTrim;
    this.rvWaveList = rvWaveList;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_split, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSplitBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order from audio_touch_view to scroll_view, and the first null breaks out
    // with id naming that view. For example, if only btn_trim is absent, the first three lookups
    // succeed and the message names btn_trim's resource.
    missingId: {
      id = R.id.audio_touch_view;
      AudioWaveTouchView audioTouchView = ViewBindings.findChildViewById(rootView, id);
      if (audioTouchView == null) {
        break missingId;
      }

      id = R.id.audio_wave_view;
      WaveViewContainer audioWaveView = ViewBindings.findChildViewById(rootView, id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.btn_play_start;
      MaterialButton btnPlayStart = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayStart == null) {
        break missingId;
      }

      id = R.id.btn_trim;
      MaterialButton btnTrim = ViewBindings.findChildViewById(rootView, id);
      if (btnTrim == null) {
        break missingId;
      }

      id = R.id.rv_wave_list;
      RecyclerView rvWaveList = ViewBindings.findChildViewById(rootView, id);
      if (rvWaveList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new ActivityAudioSplitBinding((LinearLayout) rootView, audioTouchView, audioWaveView,
          btnPlayStart, btnTrim, rvWaveList, scrollView);
    }
    // Converts the missing numeric ID to its full resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
