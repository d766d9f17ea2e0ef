/*
 * Binds the activity_audio_merge layout to its waveform container, play button, relative layout
 * and RecyclerView, under a LinearLayout root. Inflation goes through bind, which checks each
 * required child in turn. It either returns a fully populated binding or throws a
 * NullPointerException carrying the missing view's resource name.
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
import com.bravotor.vrd.widget.waveview.WaveViewContainer;

public final class ActivityAudioMergeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WaveViewContainer audioWaveView;

  @NonNull
  public final MaterialButton btnPlayStart;

  @NonNull
  public final RelativeLayout rlRecordWave;

  @NonNull
  public final RecyclerView rvWaveList;

  public ActivityAudioMergeBinding(@NonNull LinearLayout rootView,
      @NonNull WaveViewContainer audioWaveView, @NonNull MaterialButton btnPlayStart,
      @NonNull RelativeLayout rlRecordWave, @NonNull RecyclerView rvWaveList) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.btnPlayStart = btnPlayStart;
    this.rlRecordWave = rlRecordWave;
    this.rvWaveList = rvWaveList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root then has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; attachment, if
    // requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioMergeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a null result breaks out of this block, id
    // names exactly that view. For example, a layout lacking rv_wave_list reaches the throw with
    // id equal to R.id.rv_wave_list after the first three lookups succeed.
    missingId: {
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

      id = R.id.rl_record_wave;
      RelativeLayout rlRecordWave = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordWave == null) {
        break missingId;
      }

      id = R.id.rv_wave_list;
      RecyclerView rvWaveList = ViewBindings.findChildViewById(rootView, id);
      if (rvWaveList == null) {
        break missingId;
      }

      return new ActivityAudioMergeBinding((LinearLayout) rootView, audioWaveView, btnPlayStart,
          rlRecordWave, rvWaveList);
    }
    // Runs only after a break, so the constructor is never called with a null view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
