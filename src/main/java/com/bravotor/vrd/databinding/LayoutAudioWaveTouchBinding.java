/*
 * Binds the views of the audio wave touch layout to typed final fields, so callers reach them
 * without their own lookups. Callers either call inflate, which builds the view tree from the
 * layout resource and hands it to bind, or call bind on a tree they already have. bind looks up
 * each required child by id in a fixed order. The first child that is absent aborts with a
 * NullPointerException naming it, so a binding exists only when every child was found. The outer
 * RelativeLayout serves both as the root and as rlContent.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

public final class LayoutAudioWaveTouchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final LinearLayout llRedLine;

  @NonNull
  public final RelativeLayout rlAudioWave;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final View viewRange;

  public LayoutAudioWaveTouchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWave,
      @NonNull LinearLayout llRedLine, @NonNull RelativeLayout rlAudioWave,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvAllTime,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvId, @NonNull View viewRange) {
    this.rootView = rootView;
    this.ivWave = ivWave;
    this.llRedLine = llRedLine;
    this.rlAudioWave = rlAudioWave;
    this.rlContent = rlContent;
    this.tvAllTime = tvAllTime;
    this.tvCurrentTime = tvCurrentTime;
    this.tvId = tvId;
    this.viewRange = viewRange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioWaveTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioWaveTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while leaving attachment to the
    // explicit addView below; attachToParent set to true needs a non-null parent, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.layout_audio_wave_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioWaveTouchBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_wave;
      ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }

      id = R.id.ll_red_line;
      LinearLayout llRedLine = ViewBindings.findChildViewById(rootView, id);
      if (llRedLine == null) {
        break missingId;
      }

      id = R.id.rl_audio_wave;
      RelativeLayout rlAudioWave = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioWave == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants and never matches the
      // root itself, so the content view is taken from the root by a cast; a root that is not a
      // RelativeLayout fails here with a ClassCastException before the later lookups run.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_all_time;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.view_range;
      View viewRange = ViewBindings.findChildViewById(rootView, id);
      if (viewRange == null) {
        break missingId;
      }

      return new LayoutAudioWaveTouchBinding((RelativeLayout) rootView, ivWave, llRedLine,
          rlAudioWave, rlContent, tvAllTime, tvCurrentTime, tvId, viewRange);
    }
    // Reached only through a break, with id still holding the id that failed; if ll_red_line is
    // absent, for example, the message names ll_red_line and the time and view_range lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
