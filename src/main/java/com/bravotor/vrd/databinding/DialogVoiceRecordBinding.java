/*
 * Gives typed access to the views of the dialog_voice_record layout. inflate builds the view tree
 * from that layout and hands its root to bind; bind can also be called on a tree that already
 * exists. bind looks up each required view by id beneath the root, stops at the first one that is
 * absent and throws. Otherwise it passes all of them to the constructor, which keeps them in
 * public final fields. The root is itself the LinearLayout stored as both rootView and llContent,
 * so code using either field touches the same view.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.RecordButton;
import com.bravotor.vrd.widget.waveview.WaveViewContainer;

/**
 * Holds no state beyond the view references fixed at construction, so one instance stays tied to
 * one view tree; inflating again yields a new instance with new views.
 */
public final class DialogVoiceRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecordButton btnRecord;

  @NonNull
  public final MaterialButton ivBack;

  @NonNull
  public final ImageView ivCc;

  @NonNull
  public final MaterialButton ivForward;

  @NonNull
  public final MaterialButton ivPlay;

  @NonNull
  public final MaterialButton ivPlaySetting;

  @NonNull
  public final TextView ivRecordDone;

  @NonNull
  public final LinearLayout layoutCc;

  @NonNull
  public final ScrollView layoutRecordPartial;

  @NonNull
  public final RelativeLayout layoutTranscript;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout llPlayBtns;

  @NonNull
  public final LinearLayout llPlayViews;

  @NonNull
  public final LinearLayout llTimeExpanded;

  @NonNull
  public final MaterialButton mbtnChangeRecordMode;

  @NonNull
  public final MaterialButton mbtnConnectHeadphones;

  @NonNull
  public final WaveViewContainer recordWaveView;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLongCollapsed;

  @NonNull
  public final TextView tvLongExpanded;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvRecordPartial;

  /**
   * Stores each argument as given without checking it; bind calls it only once every lookup has
   * returned a view, and the non-null annotations on the fields rely on that.
   */
  public DialogVoiceRecordBinding(@NonNull LinearLayout rootView, @NonNull RecordButton btnRecord,
      @NonNull MaterialButton ivBack, @NonNull ImageView ivCc, @NonNull MaterialButton ivForward,
      @NonNull MaterialButton ivPlay, @NonNull MaterialButton ivPlaySetting,
      @NonNull TextView ivRecordDone, @NonNull LinearLayout layoutCc,
      @NonNull ScrollView layoutRecordPartial, @NonNull RelativeLayout layoutTranscript,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llHeader,
      @NonNull RelativeLayout llPlayBtns, @NonNull LinearLayout llPlayViews,
      @NonNull LinearLayout llTimeExpanded, @NonNull MaterialButton mbtnChangeRecordMode,
      @NonNull MaterialButton mbtnConnectHeadphones, @NonNull WaveViewContainer recordWaveView,
      @NonNull RelativeLayout rlRecord, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvCreateTime, @NonNull TextView tvLongCollapsed,
      @NonNull TextView tvLongExpanded, @NonNull EditText tvName, @NonNull TextView tvPlayTime,
      @NonNull TextView tvRecordPartial) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.ivBack = ivBack;
    this.ivCc = ivCc;
    this.ivForward = ivForward;
    this.ivPlay = ivPlay;
    this.ivPlaySetting = ivPlaySetting;
    this.ivRecordDone = ivRecordDone;
    this.layoutCc = layoutCc;
    this.layoutRecordPartial = layoutRecordPartial;
    this.layoutTranscript = layoutTranscript;
    this.llContent = llContent;
    this.llHeader = llHeader;
    this.llPlayBtns = llPlayBtns;
    this.llPlayViews = llPlayViews;
    this.llTimeExpanded = llTimeExpanded;
    this.mbtnChangeRecordMode = mbtnChangeRecordMode;
    this.mbtnConnectHeadphones = mbtnConnectHeadphones;
    this.recordWaveView = recordWaveView;
    this.rlRecord = rlRecord;
    this.rlTitle = rlTitle;
    this.tvCreateTime = tvCreateTime;
    this.tvLongCollapsed = tvLongCollapsed;
    this.tvLongExpanded = tvLongExpanded;
    this.tvName = tvName;
    this.tvPlayTime = tvPlayTime;
    this.tvRecordPartial = tvRecordPartial;
  }

  /**
   * Returns the root LinearLayout that bind received, the same object that is held in llContent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element have no parent to
   * build layout parameters from and are not applied; use the three-argument form when a container
   * is known.
   */
  @NonNull
  public static DialogVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The inflater then returns the layout's own root
    // rather than the parent, which bind needs for its cast, while a non-null parent still
    // supplies the root's layout parameters; the view is then added by hand.
    View root = inflater.inflate(R.layout.dialog_voice_record, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id fails here with the exception bind throws, instead of
    // giving a partial binding.
    return bind(root);
  }

  /**
   * Returns a binding only when every required id resolves beneath rootView to a view of the
   * declared class and rootView is a LinearLayout.
   */
  @NonNull
  public static DialogVoiceRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves the block, id
    // holds the one that failed. Example: if iv_cc and tv_name are both absent, the checks for
    // btn_record and iv_back pass, the iv_cc search returns null, and the exception names iv_cc;
    // tv_name is never checked.
    missingId: {
      id = R.id.btn_record;
      // findChildViewById returns its result typed to the variable, so a view under this id that
      // is not a RecordButton throws ClassCastException at this assignment rather than reaching
      // the null check.
      RecordButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MaterialButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cc;
      ImageView ivCc = ViewBindings.findChildViewById(rootView, id);
      if (ivCc == null) {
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

      id = R.id.iv_record_done;
      TextView ivRecordDone = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordDone == null) {
        break missingId;
      }

      id = R.id.layout_cc;
      LinearLayout layoutCc = ViewBindings.findChildViewById(rootView, id);
      if (layoutCc == null) {
        break missingId;
      }

      id = R.id.layout_record_partial;
      ScrollView layoutRecordPartial = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordPartial == null) {
        break missingId;
      }

      id = R.id.layout_transcript;
      RelativeLayout layoutTranscript = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranscript == null) {
        break missingId;
      }

      // No lookup is done here, because llContent is the root itself and cannot be missing. A root
      // that is not a LinearLayout makes this cast throw ClassCastException, after the first ten
      // lookups have already passed.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_play_btns;
      RelativeLayout llPlayBtns = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBtns == null) {
        break missingId;
      }

      id = R.id.ll_play_views;
      LinearLayout llPlayViews = ViewBindings.findChildViewById(rootView, id);
      if (llPlayViews == null) {
        break missingId;
      }

      id = R.id.ll_time_expanded;
      LinearLayout llTimeExpanded = ViewBindings.findChildViewById(rootView, id);
      if (llTimeExpanded == null) {
        break missingId;
      }

      id = R.id.mbtn_change_record_mode;
      MaterialButton mbtnChangeRecordMode = ViewBindings.findChildViewById(rootView, id);
      if (mbtnChangeRecordMode == null) {
        break missingId;
      }

      id = R.id.mbtn_connect_headphones;
      MaterialButton mbtnConnectHeadphones = ViewBindings.findChildViewById(rootView, id);
      if (mbtnConnectHeadphones == null) {
        break missingId;
      }

      id = R.id.record_wave_view;
      WaveViewContainer recordWaveView = ViewBindings.findChildViewById(rootView, id);
      if (recordWaveView == null) {
        break missingId;
      }

      id = R.id.rl_record;
      RelativeLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_long_collapsed;
      TextView tvLongCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvLongCollapsed == null) {
        break missingId;
      }

      id = R.id.tv_long_expanded;
      TextView tvLongExpanded = ViewBindings.findChildViewById(rootView, id);
      if (tvLongExpanded == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // tvName expects an EditText, so a plain TextView under tv_name fails the assignment with
      // ClassCastException.
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_record_partial;
      TextView tvRecordPartial = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPartial == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for the rootView
      // argument, so rootView and llContent refer to the same object.
      return new DialogVoiceRecordBinding((LinearLayout) rootView, btnRecord, ivBack, ivCc,
          ivForward, ivPlay, ivPlaySetting, ivRecordDone, layoutCc, layoutRecordPartial,
          layoutTranscript, llContent, llHeader, llPlayBtns, llPlayViews, llTimeExpanded,
          mbtnChangeRecordMode, mbtnConnectHeadphones, recordWaveView, rlRecord, rlTitle,
          tvCreateTime, tvLongCollapsed, tvLongExpanded, tvName, tvPlayTime, tvRecordPartial);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in a name such as id/iv_cc instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; bind never returns null, it either returns a full binding or
    // throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
