/*
 * Gives callers typed references to the fourteen child views of the audio play item layout.
 * inflate places the layout's views inside a supplied parent and binds that parent. bind resolves
 * each child by id under a given root and throws at the first one missing, so a binding exists
 * only when all fourteen children are present.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.bravotor.voicerecorder.R;

public final class LayoutAudioPlayItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. Through inflate this is the caller's parent, which getRoot then
   * returns.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView extractorEndTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialButton ivCutSplit;

  @NonNull
  public final MaterialButton ivExtractor;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final MaterialButton ivPlay;

  @NonNull
  public final MaterialButton ivPlayLarge;

  @NonNull
  public final MaterialButton ivPlaySetting;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout lyExtractorTime;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView startTime;

  /**
   * Stores the views with no checks. Callers that skip bind get no guarantee that the views belong
   * to one layout.
   */
  public LayoutAudioPlayItemBinding(@NonNull View rootView, @NonNull TextView currentTime,
      @NonNull TextView endTime, @NonNull TextView extractorEndTime, @NonNull ImageView ivBack,
      @NonNull MaterialButton ivCutSplit, @NonNull MaterialButton ivExtractor,
      @NonNull ImageView ivForward, @NonNull MaterialButton ivPlay,
      @NonNull MaterialButton ivPlayLarge, @NonNull MaterialButton ivPlaySetting,
      @NonNull LinearLayout llPlay, @NonNull LinearLayout lyExtractorTime, @NonNull Slider slider,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.endTime = endTime;
    this.extractorEndTime = extractorEndTime;
    this.ivBack = ivBack;
    this.ivCutSplit = ivCutSplit;
    this.ivExtractor = ivExtractor;
    this.ivForward = ivForward;
    this.ivPlay = ivPlay;
    this.ivPlayLarge = ivPlayLarge;
    this.ivPlaySetting = ivPlaySetting;
    this.llPlay = llPlay;
    this.lyExtractorTime = lyExtractorTime;
    this.slider = slider;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message "parent", since the
    // annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, inflate attaches the layout's views as children of that parent. bind
    // then reads them from parent itself.
    inflater.inflate(R.layout.layout_audio_play_item, parent);
    return bind(parent);
  }

  /**
   * Checks the children in the order written and exits on the first null, so only the earliest
   * missing id is reported. A rootView that is not a ViewGroup has no children to search, and
   * current_time is named.
   */
  @NonNull
  public static LayoutAudioPlayItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // id is updated before each lookup, so after a break it holds the failing id. For example, a
    // missing slider means twelve lookups succeeded, and slider is named.
    missingId: {
      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.extractor_end_time;
      TextView extractorEndTime = ViewBindings.findChildViewById(rootView, id);
      if (extractorEndTime == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cut_split;
      MaterialButton ivCutSplit = ViewBindings.findChildViewById(rootView, id);
      if (ivCutSplit == null) {
        break missingId;
      }

      id = R.id.iv_extractor;
      MaterialButton ivExtractor = ViewBindings.findChildViewById(rootView, id);
      if (ivExtractor == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_play;
      MaterialButton ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_large;
      MaterialButton ivPlayLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayLarge == null) {
        break missingId;
      }

      id = R.id.iv_play_setting;
      MaterialButton ivPlaySetting = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySetting == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ly_extractor_time;
      LinearLayout lyExtractorTime = ViewBindings.findChildViewById(rootView, id);
      if (lyExtractorTime == null) {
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

      // Reached only when all fourteen children were found.
      return new LayoutAudioPlayItemBinding(rootView, currentTime, endTime, extractorEndTime,
          ivBack, ivCutSplit, ivExtractor, ivForward, ivPlay, ivPlayLarge, ivPlaySetting, llPlay,
          lyExtractorTime, slider, startTime);
    }
    // Builds a readable package:type/name string from the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
