/*
 * Wraps the item_audio_edit layout, whose root is itself the AudioWaveTouchView, so both fields
 * refer to the same object and bind needs no child lookups.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.waveview.AudioWaveTouchView;

public final class ItemAudioEditBinding implements ViewBinding {
  @NonNull
  public final AudioWaveTouchView rootView;

  @NonNull
  public final AudioWaveTouchView audioTouchView;

  public ItemAudioEditBinding(@NonNull AudioWaveTouchView rootView,
      @NonNull AudioWaveTouchView audioTouchView) {
    this.rootView = rootView;
    this.audioTouchView = audioTouchView;
  }

  @Override
  @NonNull
  public AudioWaveTouchView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioEditBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null; this check fails at once instead,
    // with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // audioTouchView is the root cast to its type, not a searched child; a root of any other type
    // throws ClassCastException here.
    AudioWaveTouchView audioTouchView = (AudioWaveTouchView) rootView;

    return new ItemAudioEditBinding((AudioWaveTouchView) rootView, audioTouchView);
  }
}
