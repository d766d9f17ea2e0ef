/*
 * Holds typed references to the views of the vocal-remove layout: play, save and share buttons,
 * start and end time labels, a wave view, a slider, a timeline row, a title, and a loading overlay
 * with a circular indicator and text. The inflate overloads build the view tree from
 * R.layout.layout_vocal_remove_view and pass its root to bind. bind finds all twelve children by
 * id before constructing the object. If the layout lacks any of those ids, bind throws instead of
 * returning a partly filled binding, so every field is non-null once construction succeeds.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.waveview.WaveViewContainer;

public final class LayoutVocalRemoveViewBinding implements ViewBinding {
  /**
   * Root of the layout, also returned by getRoot; bind casts the view it receives to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final WaveViewContainer playWaveView;

  @NonNull
  public final CircularProgressIndicator processIndicator;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlTimeline;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLoading;

  /**
   * Only stores its arguments. bind is the path that checks each view exists before calling this,
   * so a caller that constructs the binding directly must meet the non-null rule itself.
   */
  public LayoutVocalRemoveViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnPlay, @NonNull MaterialButton btnSave,
      @NonNull MaterialButton btnShare, @NonNull TextView endTime,
      @NonNull WaveViewContainer playWaveView, @NonNull CircularProgressIndicator processIndicator,
      @NonNull RelativeLayout rlLoading, @NonNull RelativeLayout rlTimeline, @NonNull Slider slider,
      @NonNull TextView startTime, @NonNull TextView title, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.endTime = endTime;
    this.playWaveView = playWaveView;
    this.processIndicator = processIndicator;
    this.rlLoading = rlLoading;
    this.rlTimeline = rlTimeline;
    this.slider = slider;
    this.startTime = startTime;
    this.title = title;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, which leaves the caller to place
   * getRoot in a hierarchy.
   */
  @NonNull
  public static LayoutVocalRemoveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVocalRemoveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while the returned
    // view stays the layout's own root; any attachment happens by hand below.
    View root = inflater.inflate(R.layout.layout_vocal_remove_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVocalRemoveViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // For example, if btn_play is present but btn_save is absent, id holds R.id.btn_save at the
      // break, the exception names that id, and none of the later lookups run.
      id = R.id.btn_play;
      MaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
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

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.play_wave_view;
      WaveViewContainer playWaveView = ViewBindings.findChildViewById(rootView, id);
      if (playWaveView == null) {
        break missingId;
      }

      id = R.id.process_indicator;
      CircularProgressIndicator processIndicator = ViewBindings.findChildViewById(rootView, id);
      if (processIndicator == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_timeline;
      RelativeLayout rlTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeline == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // This id is read from the io.noties.markwon R class, while the other lookups use the app's
      // R class.
      id = io.noties.markwon.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root view to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new LayoutVocalRemoveViewBinding((RelativeLayout) rootView, btnPlay, btnSave, btnShare,
          endTime, playWaveView, processIndicator, rlLoading, rlTimeline, slider, startTime, title,
          tvLoading);
    }
    // Runs only after a break; getResourceName turns the failing id into its resource name so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
