/*
 * Collects nineteen child views of extractor_record_layout into final fields of one object so
 * callers can use them without their own id lookups. inflate places the layout's content directly
 * into a caller-supplied parent and binds that parent, so the parent becomes the root. bind looks
 * up each id in declaration order and either returns a binding with every field set or throws a
 * NullPointerException naming the first absent id. Callers therefore get either all nineteen views
 * or none.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bravotor.voicerecorder.R;

/**
 * Instances come out of bind only after all nineteen lookups succeed, so code holding a binding
 * from bind or inflate can use any field without a null check.
 */
public final class ExtractorRecordLayoutBinding implements ViewBinding {
  /**
   * Holds the view given to bind; after inflate it is the caller's parent, so getRoot returns a
   * view that may also contain whatever else the parent already held.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Button btnExtractRecordPause;

  @NonNull
  public final Button btnExtractRecordStart;

  @NonNull
  public final Button btnExtractRecordStop;

  /**
   * btnRecord1 through btnRecord8 are eight separate required fields; the layout must define all
   * eight ids, because a single missing one makes bind throw.
   */
  @NonNull
  public final Button btnRecord1;

  @NonNull
  public final Button btnRecord2;

  @NonNull
  public final Button btnRecord3;

  @NonNull
  public final Button btnRecord4;

  @NonNull
  public final Button btnRecord5;

  @NonNull
  public final Button btnRecord6;

  @NonNull
  public final Button btnRecord7;

  @NonNull
  public final Button btnRecord8;

  /**
   * The view with this id must be a ConstraintLayout or a subclass of it, since bind casts the
   * lookup result to this field's type.
   */
  @NonNull
  public final ConstraintLayout clRecordingCircle;

  @NonNull
  public final ImageView ivExtractRecordingPause;

  /**
   * iv_speaker and speaker_switch are also looked up by ExtractorPlayLayoutBinding; each binding
   * searches only beneath its own root view.
   */
  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LinearLayout llExtractRecordingPause;

  @NonNull
  public final LinearLayout llExtractRecordingStart;

  /**
   * Typed as CircularProgressIndicator, so a view of any other class under this id makes bind fail
   * with ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator recordingCirProgress;

  @NonNull
  public final SwitchMaterial speakerSwitch;

  @NonNull
  public final TextView tvExtractRecordingTime;

  /**
   * Assigns each argument to its field with no checks of its own; the guarantee that every field
   * is set comes from bind.
   */
  public ExtractorRecordLayoutBinding(@NonNull View rootView,
      @NonNull Button btnExtractRecordPause, @NonNull Button btnExtractRecordStart,
      @NonNull Button btnExtractRecordStop, @NonNull Button btnRecord1, @NonNull Button btnRecord2,
      @NonNull Button btnRecord3, @NonNull Button btnRecord4, @NonNull Button btnRecord5,
      @NonNull Button btnRecord6, @NonNull Button btnRecord7, @NonNull Button btnRecord8,
      @NonNull ConstraintLayout clRecordingCircle, @NonNull ImageView ivExtractRecordingPause,
      @NonNull ImageView ivSpeaker, @NonNull LinearLayout llExtractRecordingPause,
      @NonNull LinearLayout llExtractRecordingStart,
      @NonNull CircularProgressIndicator recordingCirProgress, @NonNull SwitchMaterial speakerSwitch,
      @NonNull TextView tvExtractRecordingTime) {
    this.rootView = rootView;
    this.btnExtractRecordPause = btnExtractRecordPause;
    this.btnExtractRecordStart = btnExtractRecordStart;
    this.btnExtractRecordStop = btnExtractRecordStop;
    this.btnRecord1 = btnRecord1;
    this.btnRecord2 = btnRecord2;
    this.btnRecord3 = btnRecord3;
    this.btnRecord4 = btnRecord4;
    this.btnRecord5 = btnRecord5;
    this.btnRecord6 = btnRecord6;
    this.btnRecord7 = btnRecord7;
    this.btnRecord8 = btnRecord8;
    this.clRecordingCircle = clRecordingCircle;
    this.ivExtractRecordingPause = ivExtractRecordingPause;
    this.ivSpeaker = ivSpeaker;
    this.llExtractRecordingPause = llExtractRecordingPause;
    this.llExtractRecordingStart = llExtractRecordingStart;
    this.recordingCirProgress = recordingCirProgress;
    this.speakerSwitch = speakerSwitch;
    this.tvExtractRecordingTime = tvExtractRecordingTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root given to bind, which after inflate is the parent, not a view created from
    // the layout.
    return rootView;
  }

  @NonNull
  public static ExtractorRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation on parent is not enforced at run time, so a null parent is rejected here with
    // the message parent before any inflation work.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated content to it, so the
    // child views live directly under parent.
    inflater.inflate(R.layout.extractor_record_layout, parent);
    // The result of inflate is not used; passing parent to bind keeps rootView identical to the
    // caller's parent.
    return bind(parent);
  }

  @NonNull
  public static ExtractorRecordLayoutBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Every step sets id before searching; if, say, the start, pause and stop buttons are found
      // but btn_record_1 is missing, id equals R.id.btn_record_1 when the break exits the block,
      // and that name ends up in the exception.
      id = R.id.btn_extract_record_pause;
      // findChildViewById is generic, so the returned view is cast to Button at this assignment; a
      // view of an incompatible class with this id throws ClassCastException instead of the
      // missing-view error.
      Button btnExtractRecordPause = ViewBindings.findChildViewById(rootView, id);
      if (btnExtractRecordPause == null) {
        break missingId;
      }

      id = R.id.btn_extract_record_start;
      Button btnExtractRecordStart = ViewBindings.findChildViewById(rootView, id);
      if (btnExtractRecordStart == null) {
        break missingId;
      }

      id = R.id.btn_extract_record_stop;
      Button btnExtractRecordStop = ViewBindings.findChildViewById(rootView, id);
      if (btnExtractRecordStop == null) {
        break missingId;
      }

      id = R.id.btn_record_1;
      Button btnRecord1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord1 == null) {
        break missingId;
      }

      id = R.id.btn_record_2;
      Button btnRecord2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord2 == null) {
        break missingId;
      }

      id = R.id.btn_record_3;
      Button btnRecord3 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord3 == null) {
        break missingId;
      }

      id = R.id.btn_record_4;
      Button btnRecord4 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord4 == null) {
        break missingId;
      }

      id = R.id.btn_record_5;
      Button btnRecord5 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord5 == null) {
        break missingId;
      }

      id = R.id.btn_record_6;
      Button btnRecord6 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord6 == null) {
        break missingId;
      }

      id = R.id.btn_record_7;
      Button btnRecord7 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord7 == null) {
        break missingId;
      }

      id = R.id.btn_record_8;
      Button btnRecord8 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord8 == null) {
        break missingId;
      }

      // Lookups keep running in declaration order, so only the first missing id is reported even
      // if several later ones are also absent.
      id = R.id.cl_recording_circle;
      ConstraintLayout clRecordingCircle = ViewBindings.findChildViewById(rootView, id);
      if (clRecordingCircle == null) {
        break missingId;
      }

      id = R.id.iv_extract_recording_pause;
      ImageView ivExtractRecordingPause = ViewBindings.findChildViewById(rootView, id);
      if (ivExtractRecordingPause == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ll_extract_recording_pause;
      LinearLayout llExtractRecordingPause = ViewBindings.findChildViewById(rootView, id);
      if (llExtractRecordingPause == null) {
        break missingId;
      }

      id = R.id.ll_extract_recording_start;
      LinearLayout llExtractRecordingStart = ViewBindings.findChildViewById(rootView, id);
      if (llExtractRecordingStart == null) {
        break missingId;
      }

      id = R.id.recording_cir_progress;
      CircularProgressIndicator recordingCirProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordingCirProgress == null) {
        break missingId;
      }

      id = R.id.speaker_switch;
      SwitchMaterial speakerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (speakerSwitch == null) {
        break missingId;
      }

      id = R.id.tv_extract_recording_time;
      TextView tvExtractRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractRecordingTime == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded; the arguments must stay in the
      // constructor's parameter order, since many neighbouring parameters share the type Button
      // and a swap would compile but place a view in the wrong field.
      return new ExtractorRecordLayoutBinding(rootView, btnExtractRecordPause, btnExtractRecordStart,
          btnExtractRecordStop, btnRecord1, btnRecord2, btnRecord3, btnRecord4, btnRecord5,
          btnRecord6, btnRecord7, btnRecord8, clRecordingCircle, ivExtractRecordingPause, ivSpeaker,
          llExtractRecordingPause, llExtractRecordingStart, recordingCirProgress, speakerSwitch,
          tvExtractRecordingTime);
    }
    // getResourceName turns the numeric id into its resource name, which the exception message
    // then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
