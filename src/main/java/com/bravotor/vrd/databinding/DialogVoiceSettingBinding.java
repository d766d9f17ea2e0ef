/*
 * Gives typed access to the views of the dialog_voice_setting layout, whose root must be a
 * LinearLayout. inflate builds the tree from that layout, optionally adds it to a parent, and
 * passes the root to bind; bind can also wrap a tree that already exists. bind finds each required
 * child by id in a fixed order. It either returns a binding holding them all or throws on the
 * first absent one. Unlike the record dialog binding, no field other than rootView refers to the
 * root; every other field comes from a lookup beneath it.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.voicerecorder.R;

/**
 * Each instance wraps exactly one view tree; the fields are final and set once, so rebinding means
 * calling bind or inflate again.
 */
public final class DialogVoiceSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the androidx NestedScrollView, so bind requires that class or a subclass under
   * bottom_list; a platform ScrollView there fails the cast.
   */
  @NonNull
  public final NestedScrollView bottomList;

  @NonNull
  public final Button btnVoiceSettingStart;

  @NonNull
  public final LinearLayout dialogVoiceSettingAi;

  @NonNull
  public final LinearLayout dialogVoiceSettingAutoLeveling;

  @NonNull
  public final LinearLayout dialogVoiceSettingChangeCover;

  @NonNull
  public final LinearLayout dialogVoiceSettingCompress;

  @NonNull
  public final LinearLayout dialogVoiceSettingContinue;

  @NonNull
  public final LinearLayout dialogVoiceSettingDelete;

  @NonNull
  public final LinearLayout dialogVoiceSettingDetails;

  /**
   * One of two TextView fields with the dialogVoiceSetting prefix, with dialogVoiceSettingTitle;
   * every other field with that prefix is a LinearLayout.
   */
  @NonNull
  public final TextView dialogVoiceSettingDuration;

  @NonNull
  public final LinearLayout dialogVoiceSettingDynamicEqualizer;

  @NonNull
  public final LinearLayout dialogVoiceSettingEdit;

  @NonNull
  public final LinearLayout dialogVoiceSettingFillerWords;

  @NonNull
  public final LinearLayout dialogVoiceSettingFormatConverter;

  @NonNull
  public final LinearLayout dialogVoiceSettingNoiseRemoval;

  @NonNull
  public final LinearLayout dialogVoiceSettingOffline;

  @NonNull
  public final LinearLayout dialogVoiceSettingRename;

  @NonNull
  public final LinearLayout dialogVoiceSettingShare;

  /**
   * Bound from dialog_voice_setting_share_2, an id separate from dialog_voice_setting_share; both
   * must exist, and each field holds its own view.
   */
  @NonNull
  public final LinearLayout dialogVoiceSettingShare2;

  @NonNull
  public final LinearLayout dialogVoiceSettingSilenceRemoval;

  @NonNull
  public final TextView dialogVoiceSettingTitle;

  @NonNull
  public final LinearLayout dialogVoiceSettingTop;

  @NonNull
  public final LinearLayout dialogVoiceSettingTranscript;

  @NonNull
  public final LinearLayout dialogVoiceSettingVocalChanger;

  @NonNull
  public final LinearLayout dialogVoiceSettingVocalRemove;

  /**
   * Looked up under its own id, apart from btnVoiceSettingStart, so the two fields are distinct
   * views of different types.
   */
  @NonNull
  public final LinearLayout layoutVoiceSettingStart;

  /**
   * Takes the views in the same order bind finds them and keeps each reference unchanged. It
   * checks none for null, so a direct caller must pass real views to keep the non-null contract of
   * the fields.
   */
  public DialogVoiceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView bottomList, @NonNull Button btnVoiceSettingStart,
      @NonNull LinearLayout dialogVoiceSettingAi,
      @NonNull LinearLayout dialogVoiceSettingAutoLeveling,
      @NonNull LinearLayout dialogVoiceSettingChangeCover,
      @NonNull LinearLayout dialogVoiceSettingCompress,
      @NonNull LinearLayout dialogVoiceSettingContinue,
      @NonNull LinearLayout dialogVoiceSettingDelete,
      @NonNull LinearLayout dialogVoiceSettingDetails,
      @NonNull TextView dialogVoiceSettingDuration,
      @NonNull LinearLayout dialogVoiceSettingDynamicEqualizer,
      @NonNull LinearLayout dialogVoiceSettingEdit,
      @NonNull LinearLayout dialogVoiceSettingFillerWords,
      @NonNull LinearLayout dialogVoiceSettingFormatConverter,
      @NonNull LinearLayout dialogVoiceSettingNoiseRemoval,
      @NonNull LinearLayout dialogVoiceSettingOffline,
      @NonNull LinearLayout dialogVoiceSettingRename, @NonNull LinearLayout dialogVoiceSettingShare,
      @NonNull LinearLayout dialogVoiceSettingShare2,
      @NonNull LinearLayout dialogVoiceSettingSilenceRemoval,
      @NonNull TextView dialogVoiceSettingTitle, @NonNull LinearLayout dialogVoiceSettingTop,
      @NonNull LinearLayout dialogVoiceSettingTranscript,
      @NonNull LinearLayout dialogVoiceSettingVocalChanger,
      @NonNull LinearLayout dialogVoiceSettingVocalRemove,
      @NonNull LinearLayout layoutVoiceSettingStart) {
    this.rootView = rootView;
    this.bottomList = bottomList;
    this.btnVoiceSettingStart = btnVoiceSettingStart;
    this.dialogVoiceSettingAi = dialogVoiceSettingAi;
    this.dialogVoiceSettingAutoLeveling = dialogVoiceSettingAutoLeveling;
    this.dialogVoiceSettingChangeCover = dialogVoiceSettingChangeCover;
    this.dialogVoiceSettingCompress = dialogVoiceSettingCompress;
    this.dialogVoiceSettingContinue = dialogVoiceSettingContinue;
    this.dialogVoiceSettingDelete = dialogVoiceSettingDelete;
    this.dialogVoiceSettingDetails = dialogVoiceSettingDetails;
    this.dialogVoiceSettingDuration = dialogVoiceSettingDuration;
    this.dialogVoiceSettingDynamicEqualizer = dialogVoiceSettingDynamicEqualizer;
    this.dialogVoiceSettingEdit = dialogVoiceSettingEdit;
    this.dialogVoiceSettingFillerWords = dialogVoiceSettingFillerWords;
    this.dialogVoiceSettingFormatConverter = dialogVoiceSettingFormatConverter;
    this.dialogVoiceSettingNoiseRemoval = dialogVoiceSettingNoiseRemoval;
    this.dialogVoiceSettingOffline = dialogVoiceSettingOffline;
    this.dialogVoiceSettingRename = dialogVoiceSettingRename;
    this.dialogVoiceSettingShare = dialogVoiceSettingShare;
    this.dialogVoiceSettingShare2 = dialogVoiceSettingShare2;
    this.dialogVoiceSettingSilenceRemoval = dialogVoiceSettingSilenceRemoval;
    this.dialogVoiceSettingTitle = dialogVoiceSettingTitle;
    this.dialogVoiceSettingTop = dialogVoiceSettingTop;
    this.dialogVoiceSettingTranscript = dialogVoiceSettingTranscript;
    this.dialogVoiceSettingVocalChanger = dialogVoiceSettingVocalChanger;
    this.dialogVoiceSettingVocalRemove = dialogVoiceSettingVocalRemove;
    this.layoutVoiceSettingStart = layoutVoiceSettingStart;
  }

  /**
   * Returns the LinearLayout passed in as rootView; no other field of this class holds that view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is not attached and the root's layout_ attributes
   * are dropped, since there is no parent to interpret them.
   */
  @NonNull
  public static DialogVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent still supplies layout parameters
    // for the root, and the return value is the layout's root rather than the parent, which bind
    // needs because it casts the root to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_voice_setting, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it; with
    // false the parent is used only for layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id makes inflate fail here with bind's exception instead of
    // returning a partial binding.
    return bind(root);
  }

  /**
   * Succeeds only when every required id resolves beneath rootView to a view of the declared class
   * and rootView is a LinearLayout; there is no partial result.
   */
  @NonNull
  public static DialogVoiceSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its search, so a break carries the id that failed out of the
    // block. Example: with dialog_voice_setting_share_2 absent, the first eighteen lookups
    // succeed, id becomes that id, and the search returns null. The message then ends in
    // id/dialog_voice_setting_share_2, and later ids such as dialog_voice_setting_top are never
    // tried.
    missingId: {
      id = R.id.bottom_list;
      // findChildViewById gives null only for an absent id; a view of another class under
      // bottom_list throws ClassCastException at this assignment instead of reaching the null
      // check.
      NestedScrollView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      id = R.id.btn_voice_setting_start;
      // Any Button subclass satisfies this assignment, a MaterialButton included, since only the
      // Button type is required.
      Button btnVoiceSettingStart = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceSettingStart == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_ai;
      LinearLayout dialogVoiceSettingAi = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingAi == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_auto_leveling;
      LinearLayout dialogVoiceSettingAutoLeveling = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingAutoLeveling == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_change_cover;
      LinearLayout dialogVoiceSettingChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingChangeCover == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_compress;
      LinearLayout dialogVoiceSettingCompress = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingCompress == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_continue;
      LinearLayout dialogVoiceSettingContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingContinue == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_delete;
      LinearLayout dialogVoiceSettingDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingDelete == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_details;
      LinearLayout dialogVoiceSettingDetails = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingDetails == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_duration;
      // Here the expected type is TextView, so a LinearLayout under this id fails the assignment
      // even though the neighbouring ids all expect LinearLayouts.
      TextView dialogVoiceSettingDuration = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingDuration == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_dynamic_equalizer;
      LinearLayout dialogVoiceSettingDynamicEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingDynamicEqualizer == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_edit;
      LinearLayout dialogVoiceSettingEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingEdit == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_filler_words;
      LinearLayout dialogVoiceSettingFillerWords = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingFillerWords == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_format_converter;
      LinearLayout dialogVoiceSettingFormatConverter = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingFormatConverter == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_noise_removal;
      LinearLayout dialogVoiceSettingNoiseRemoval = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingNoiseRemoval == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_offline;
      LinearLayout dialogVoiceSettingOffline = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingOffline == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_rename;
      LinearLayout dialogVoiceSettingRename = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingRename == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_share;
      LinearLayout dialogVoiceSettingShare = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingShare == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_share_2;
      // Checked after dialog_voice_setting_share, so when both are absent only the first is
      // reported.
      LinearLayout dialogVoiceSettingShare2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingShare2 == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_silence_removal;
      LinearLayout dialogVoiceSettingSilenceRemoval = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingSilenceRemoval == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_title;
      TextView dialogVoiceSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingTitle == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_top;
      LinearLayout dialogVoiceSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingTop == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_transcript;
      LinearLayout dialogVoiceSettingTranscript = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingTranscript == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_vocal_changer;
      LinearLayout dialogVoiceSettingVocalChanger = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingVocalChanger == null) {
        break missingId;
      }

      id = R.id.dialog_voice_setting_vocal_remove;
      LinearLayout dialogVoiceSettingVocalRemove = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSettingVocalRemove == null) {
        break missingId;
      }

      id = R.id.layout_voice_setting_start;
      // Last check; once it passes, every field has a view and the constructor call below receives
      // no null.
      LinearLayout layoutVoiceSettingStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceSettingStart == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A root of another type is therefore detected
      // after all lookups have passed, as a ClassCastException rather than the missing-view
      // exception.
      return new DialogVoiceSettingBinding((LinearLayout) rootView, bottomList,
          btnVoiceSettingStart, dialogVoiceSettingAi, dialogVoiceSettingAutoLeveling,
          dialogVoiceSettingChangeCover, dialogVoiceSettingCompress, dialogVoiceSettingContinue,
          dialogVoiceSettingDelete, dialogVoiceSettingDetails, dialogVoiceSettingDuration,
          dialogVoiceSettingDynamicEqualizer, dialogVoiceSettingEdit,
          dialogVoiceSettingFillerWords, dialogVoiceSettingFormatConverter,
          dialogVoiceSettingNoiseRemoval, dialogVoiceSettingOffline, dialogVoiceSettingRename,
          dialogVoiceSettingShare, dialogVoiceSettingShare2, dialogVoiceSettingSilenceRemoval,
          dialogVoiceSettingTitle, dialogVoiceSettingTop, dialogVoiceSettingTranscript,
          dialogVoiceSettingVocalChanger, dialogVoiceSettingVocalRemove, layoutVoiceSettingStart);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the failure points
    // to the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // concat builds the message; bind never returns null, it either returns a full binding or
    // throws this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
