/*
 * Wraps the views of extractor_play_layout in one object with a final field for each of ten child
 * views, so callers can reach them without repeated id lookups. inflate adds the layout's content
 * straight into a caller's parent and then binds that parent, which makes the parent the binding's
 * root. bind resolves each id in a fixed order and either returns a binding with every field set
 * or throws an exception naming the first id it could not find.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bravotor.voicerecorder.R;

/**
 * bind creates an instance only after every lookup has returned a view, so a binding obtained from
 * bind or inflate never holds a null field.
 */
public final class ExtractorPlayLayoutBinding implements ViewBinding {
  /**
   * This is the view passed to bind; when built through inflate it is the caller's parent, not a
   * view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView extractorEndTime;

  @NonNull
  public final MaterialButton ivBack;

  @NonNull
  public final MaterialButton ivForward;

  @NonNull
  public final MaterialButton ivPlay;

  @NonNull
  public final MaterialButton ivPlaySetting;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LinearLayout lyExtractorTime;

  @NonNull
  public final Slider slider;

  @NonNull
  public final SwitchMaterial speakerSwitch;

  /**
   * Stores the given views as they are and checks nothing itself; the presence checks are done in
   * bind.
   */
  public ExtractorPlayLayoutBinding(@NonNull View rootView, @NonNull TextView currentTime,
      @NonNull TextView extractorEndTime, @NonNull MaterialButton ivBack,
      @NonNull MaterialButton ivForward, @NonNull MaterialButton ivPlay,
      @NonNull MaterialButton ivPlaySetting, @NonNull ImageView ivSpeaker,
      @NonNull LinearLayout lyExtractorTime, @NonNull Slider slider,
      @NonNull SwitchMaterial speakerSwitch) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.extractorEndTime = extractorEndTime;
    this.ivBack = ivBack;
    this.ivForward = ivForward;
    this.ivPlay = ivPlay;
    this.ivPlaySetting = ivPlaySetting;
    this.ivSpeaker = ivSpeaker;
    this.lyExtractorTime = lyExtractorTime;
    this.slider = slider;
    this.speakerSwitch = speakerSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractorPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time, so this check makes a null
    // parent fail at once with the message parent instead of somewhere inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to a non-null parent, so the child
    // views end up directly under parent and are searched for there.
    inflater.inflate(R.layout.extractor_play_layout, parent);
    // The return value of inflate is not used; bind is given parent so that rootView and parent
    // are the same view.
    return bind(parent);
  }

  @NonNull
  public static ExtractorPlayLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the value it held at the break, the id that
    // failed, can still be read afterwards.
    int id;
    missingId: {
      // Each step first stores its id and then breaks out of missingId on a null result; for
      // example, if current_time and extractor_end_time are found but iv_back is not, id holds
      // R.id.iv_back when control reaches the exception.
      id = R.id.current_time;
      // findChildViewById is generic, so its result is cast to TextView at this assignment; a view
      // of another type carrying this id would throw ClassCastException here rather than the
      // missing-view error.
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.extractor_end_time;
      TextView extractorEndTime = ViewBindings.findChildViewById(rootView, id);
      if (extractorEndTime == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MaterialButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      MaterialButton ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_play;
      MaterialButton ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_setting;
      MaterialButton ivPlaySetting = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySetting == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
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

      id = R.id.speaker_switch;
      SwitchMaterial speakerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (speakerSwitch == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new ExtractorPlayLayoutBinding(rootView, currentTime, extractorEndTime, ivBack,
          ivForward, ivPlay, ivPlaySetting, ivSpeaker, lyExtractorTime, slider, speakerSwitch);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
