/*
 * Binds the dialog_select_record_mode layout to ten typed fields. For the meeting, music and
 * standard options there are three MaterialRadioButtons, three detail TextViews and three
 * RelativeLayout containers, plus an ImageView under the id dialog_add_voice_back. Callers get an
 * instance from inflate, which creates the views and delegates to bind, or from bind on an
 * existing root. bind resolves all ten ids in a fixed sequence and constructs the binding only
 * when every one is present.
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

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.bravotor.voicerecorder.R;

public final class DialogSelectRecordModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three radio buttons are held as separate references. Nothing in this class links them, so
   * any rule about which one is checked lives in the code that uses the binding.
   */
  @NonNull
  public final MaterialRadioButton buttonSelectMeeting;

  @NonNull
  public final MaterialRadioButton buttonSelectMusic;

  @NonNull
  public final MaterialRadioButton buttonSelectStandard;

  @NonNull
  public final ImageView dialogAddVoiceBack;

  @NonNull
  public final TextView dialogAddVoiceMeetingDetails;

  @NonNull
  public final TextView dialogAddVoiceMusicDetails;

  @NonNull
  public final TextView dialogAddVoiceStandardDetails;

  /**
   * The option containers are held apart from the radio buttons with the matching option name, so
   * a caller can handle taps on either one.
   */
  @NonNull
  public final RelativeLayout selectMeeting;

  @NonNull
  public final RelativeLayout selectMusic;

  @NonNull
  public final RelativeLayout selectStandard;

  /**
   * Takes eleven views in the order bind passes them. Several share a type, so a misordered call
   * still compiles.
   */
  public DialogSelectRecordModeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton buttonSelectMeeting,
      @NonNull MaterialRadioButton buttonSelectMusic,
      @NonNull MaterialRadioButton buttonSelectStandard, @NonNull ImageView dialogAddVoiceBack,
      @NonNull TextView dialogAddVoiceMeetingDetails, @NonNull TextView dialogAddVoiceMusicDetails,
      @NonNull TextView dialogAddVoiceStandardDetails, @NonNull RelativeLayout selectMeeting,
      @NonNull RelativeLayout selectMusic, @NonNull RelativeLayout selectStandard) {
    this.rootView = rootView;
    this.buttonSelectMeeting = buttonSelectMeeting;
    this.buttonSelectMusic = buttonSelectMusic;
    this.buttonSelectStandard = buttonSelectStandard;
    this.dialogAddVoiceBack = dialogAddVoiceBack;
    this.dialogAddVoiceMeetingDetails = dialogAddVoiceMeetingDetails;
    this.dialogAddVoiceMusicDetails = dialogAddVoiceMusicDetails;
    this.dialogAddVoiceStandardDetails = dialogAddVoiceStandardDetails;
    this.selectMeeting = selectMeeting;
    this.selectMusic = selectMusic;
    this.selectStandard = selectStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRecordModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from its XML attributes until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRecordModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root. The manual addView
    // that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_record_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRecordModeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: radio buttons, the back image, the detail texts, then the
    // containers. id is overwritten before each lookup so the break path reports the first missing
    // view. If select_music is absent, id holds R.id.select_music and select_standard is never
    // searched.
    missingId: {
      id = R.id.button_select_meeting;
      MaterialRadioButton buttonSelectMeeting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectMeeting == null) {
        break missingId;
      }

      id = R.id.button_select_music;
      MaterialRadioButton buttonSelectMusic = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectMusic == null) {
        break missingId;
      }

      id = R.id.button_select_standard;
      MaterialRadioButton buttonSelectStandard = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectStandard == null) {
        break missingId;
      }

      id = R.id.dialog_add_voice_back;
      // Typed ImageView, so the view under this id must be an ImageView or a subclass; otherwise
      // the assignment throws ClassCastException.
      ImageView dialogAddVoiceBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddVoiceBack == null) {
        break missingId;
      }

      id = R.id.dialog_add_voice_meeting_details;
      TextView dialogAddVoiceMeetingDetails = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddVoiceMeetingDetails == null) {
        break missingId;
      }

      id = R.id.dialog_add_voice_music_details;
      TextView dialogAddVoiceMusicDetails = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddVoiceMusicDetails == null) {
        break missingId;
      }

      id = R.id.dialog_add_voice_standard_details;
      TextView dialogAddVoiceStandardDetails = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddVoiceStandardDetails == null) {
        break missingId;
      }

      id = R.id.select_meeting;
      RelativeLayout selectMeeting = ViewBindings.findChildViewById(rootView, id);
      if (selectMeeting == null) {
        break missingId;
      }

      id = R.id.select_music;
      RelativeLayout selectMusic = ViewBindings.findChildViewById(rootView, id);
      if (selectMusic == null) {
        break missingId;
      }

      id = R.id.select_standard;
      RelativeLayout selectStandard = ViewBindings.findChildViewById(rootView, id);
      if (selectStandard == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast requires the root to be a LinearLayout.
      return new DialogSelectRecordModeBinding((LinearLayout) rootView, buttonSelectMeeting,
          buttonSelectMusic, buttonSelectStandard, dialogAddVoiceBack,
          dialogAddVoiceMeetingDetails, dialogAddVoiceMusicDetails, dialogAddVoiceStandardDetails,
          selectMeeting, selectMusic, selectStandard);
    }
    // getResourceName gives the id's full name for the exception text, for example
    // package:id/select_music.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
