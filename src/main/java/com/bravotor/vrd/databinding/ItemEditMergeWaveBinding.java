/*
 * Binds a merge wave item: a touchable audio wave view, a delete button and a LinearLayout wave
 * container inside a RelativeLayout root. bind resolves the three children by id, then reuses the
 * root as rlWave instead of looking it up, so rootView and rlWave are the same object. inflate
 * builds the layout and hands its root to bind; any missing child makes bind throw a
 * NullPointerException carrying that child's resource name.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.waveview.AudioWaveTouchView;

public final class ItemEditMergeWaveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AudioWaveTouchView audioTouchView;

  @NonNull
  public final MaterialButton ivWaveDelete;

  @NonNull
  public final LinearLayout llWave;

  @NonNull
  public final RelativeLayout rlWave;

  public ItemEditMergeWaveBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioWaveTouchView audioTouchView, @NonNull MaterialButton ivWaveDelete,
      @NonNull LinearLayout llWave, @NonNull RelativeLayout rlWave) {
    this.rootView = rootView;
    this.audioTouchView = audioTouchView;
    this.ivWaveDelete = ivWaveDelete;
    this.llWave = llWave;
    this.rlWave = rlWave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMergeWaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditMergeWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_merge_wave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMergeWaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_touch_view;
      AudioWaveTouchView audioTouchView = ViewBindings.findChildViewById(rootView, id);
      if (audioTouchView == null) {
        break missingId;
      }

      // The delete control is typed MaterialButton, so the view under iv_wave_delete must be one,
      // or this assignment throws ClassCastException.
      id = R.id.iv_wave_delete;
      MaterialButton ivWaveDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivWaveDelete == null) {
        break missingId;
      }

      id = R.id.ll_wave;
      LinearLayout llWave = ViewBindings.findChildViewById(rootView, id);
      if (llWave == null) {
        break missingId;
      }

      // The root layout itself is the wave container.
      RelativeLayout rlWave = (RelativeLayout) rootView;

      // Passing the root twice means changes made through rlWave, such as visibility or padding,
      // also show through getRoot(); rlWave can never be reported as missing.
      return new ItemEditMergeWaveBinding((RelativeLayout) rootView, audioTouchView, ivWaveDelete,
          llWave, rlWave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
