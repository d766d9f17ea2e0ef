/*
 * Binds an audio-edit animation overlay: a RelativeLayout root holding the app's back, forward and
 * process-line custom views. inflate builds layout_audio_edit_anim and calls bind. bind looks up
 * the three views in order and returns a binding only when all are present.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.AudioEditAnimBackView;
import com.bravotor.vrd.widget.AudioEditAnimForwardView;
import com.bravotor.vrd.widget.AudioProcessLineView;

public final class LayoutAudioEditAnimBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AudioEditAnimBackView viewBg;

  @NonNull
  public final AudioEditAnimForwardView viewForward;

  @NonNull
  public final AudioProcessLineView viewProcessLine;

  public LayoutAudioEditAnimBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioEditAnimBackView viewBg, @NonNull AudioEditAnimForwardView viewForward,
      @NonNull AudioProcessLineView viewProcessLine) {
    this.rootView = rootView;
    this.viewBg = viewBg;
    this.viewForward = viewForward;
    this.viewProcessLine = viewProcessLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioEditAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioEditAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only lends layout parameters. Attaching when asked
    // is done on the next lines and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_audio_edit_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioEditAnimBinding bind(@NonNull View rootView) {
    int id;
    // For example, if view_bg and view_forward are found but view_process_line is not, the block
    // exits with id equal to R.id.view_process_line. The message then reads Missing required view
    // with ID: followed by its resource name.
    missingId: {
      id = R.id.view_bg;
      // The result is assigned to the custom AudioEditAnimBackView type, so a view_bg declared as
      // another class fails here with ClassCastException.
      AudioEditAnimBackView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_forward;
      AudioEditAnimForwardView viewForward = ViewBindings.findChildViewById(rootView, id);
      if (viewForward == null) {
        break missingId;
      }

      id = R.id.view_process_line;
      AudioProcessLineView viewProcessLine = ViewBindings.findChildViewById(rootView, id);
      if (viewProcessLine == null) {
        break missingId;
      }

      return new LayoutAudioEditAnimBinding((RelativeLayout) rootView, viewBg, viewForward,
          viewProcessLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
