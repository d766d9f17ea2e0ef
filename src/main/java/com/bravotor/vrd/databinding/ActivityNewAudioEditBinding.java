/*
 * Binds the activity_new_audio_edit layout, whose LinearLayout root holds a wave touch view, a
 * WaveViewContainer, a play button, a TabLayout and a RecyclerView. Both inflate overloads end in
 * bind, which searches the root for those five ids in order and builds the binding only if all are
 * present. Otherwise it throws NullPointerException naming the first missing id, for example
 * audio_wave_view when the touch view exists but the container does not.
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
import com.google.android.material.tabs.TabLayout;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.waveview.AudioWaveTouchView;
import com.bravotor.vrd.widget.waveview.WaveViewContainer;

/**
 * Every field is final and refers to a view inside the tree returned by getRoot.
 */
public final class ActivityNewAudioEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The touch view and the wave container are separate views under different ids; the binding
   * holds no link between them.
   */
  @NonNull
  public final AudioWaveTouchView audioTouchView;

  @NonNull
  public final WaveViewContainer audioWaveView;

  @NonNull
  public final MaterialButton btnPlayStart;

  @NonNull
  public final TabLayout layoutTab;

  @NonNull
  public final RecyclerView rvWaveList;

  public ActivityNewAudioEditBinding(@NonNull LinearLayout rootView,
      @NonNull AudioWaveTouchView audioTouchView, @NonNull WaveViewContainer audioWaveView,
      @NonNull MaterialButton btnPlayStart, @NonNull TabLayout layoutTab,
      @NonNull RecyclerView rvWaveList) {
    this.rootView = rootView;
    this.audioTouchView = audioTouchView;
    this.audioWaveView = audioWaveView;
    this.btnPlayStart = btnPlayStart;
    this.layoutTab = layoutTab;
    this.rvWaveList = rvWaveList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the root is always returned; adding it to parent
    // happens next, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_audio_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAudioEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.audio_touch_view;
      // Each lookup searches below the root at any depth, and the first one that returns null ends
      // the block.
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

      id = R.id.layout_tab;
      TabLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.rv_wave_list;
      RecyclerView rvWaveList = ViewBindings.findChildViewById(rootView, id);
      if (rvWaveList == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityNewAudioEditBinding((LinearLayout) rootView, audioTouchView, audioWaveView,
          btnPlayStart, layoutTab, rvWaveList);
    }
    // The exception message uses the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
