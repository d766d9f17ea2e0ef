/*
 * Binds the activity_audio_edit_cut layout, whose root is a ScrollView, to typed references for
 * its cut waveform container, segment button and play button. The inflate overloads create the
 * view and pass it to bind. bind resolves the three children by ID and throws, naming the first
 * one absent.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.SegmentButton;
import com.bravotor.vrd.widget.waveview.cut.AudioEditWaveContainerView;

public final class ActivityAudioEditCutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AudioEditWaveContainerView audioWaveContainer;

  @NonNull
  public final SegmentButton btType;

  @NonNull
  public final MaterialButton btnPlayStart;

  public ActivityAudioEditCutBinding(@NonNull ScrollView rootView,
      @NonNull AudioEditWaveContainerView audioWaveContainer, @NonNull SegmentButton btType,
      @NonNull MaterialButton btnPlayStart) {
    this.rootView = rootView;
    this.audioWaveContainer = audioWaveContainer;
    this.btType = btType;
    this.btnPlayStart = btnPlayStart;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioEditCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioEditCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audio_edit_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioEditCutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is audio_wave_container, bt_type, btn_play_start. A break leaves id at the
    // first of these not found, which the message below reports.
    missingId: {
      id = R.id.audio_wave_container;
      AudioEditWaveContainerView audioWaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioWaveContainer == null) {
        break missingId;
      }

      id = R.id.bt_type;
      SegmentButton btType = ViewBindings.findChildViewById(rootView, id);
      if (btType == null) {
        break missingId;
      }

      id = R.id.btn_play_start;
      MaterialButton btnPlayStart = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayStart == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every view passed in is non-null; the
      // cast requires the root to be a ScrollView.
      return new ActivityAudioEditCutBinding((ScrollView) rootView, audioWaveContainer, btType,
          btnPlayStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
