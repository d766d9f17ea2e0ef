/*
 * Binds the views of the activity_extractor_main layout to typed final fields, so callers reach
 * them without their own lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind searches under the root for each of the 25 child ids in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws with the resource name of the first
 * absent id. The root is cast to CoordinatorLayout, so the layout's top view must be one.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.ui.extractor.main.ExtractorPlayView;
import com.bravotor.vrd.widget.BlinkTextView;

/**
 * Holds one reference per required view; every field is final and set once in the constructor, so
 * a binding stays tied to the tree it was built from.
 */
public final class ActivityExtractorMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ExtractorPlayView audioPlay;

  @NonNull
  public final MaterialButton btnReload;

  @NonNull
  public final CardView cardPlayView;

  @NonNull
  public final CollapsingToolbarLayout coToolBar;

  @NonNull
  public final ImageView ivFileTime;

  @NonNull
  public final LinearLayout layoutReload;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llCorrectBack;

  @NonNull
  public final LinearLayout llCorrectFailed;

  @NonNull
  public final LinearLayout llCorrectRetry;

  @NonNull
  public final LinearLayout llCorrecting;

  @NonNull
  public final LinearLayout llGpt;

  @NonNull
  public final LinearProgressIndicator processIndicator;

  @NonNull
  public final RecyclerView speakerList;

  @NonNull
  public final View titleHeader;

  @NonNull
  public final RecyclerView transcriptList;

  @NonNull
  public final BlinkTextView tvHint;

  @NonNull
  public final TextView tvTranscriptFileDate;

  @NonNull
  public final TextView tvTranscriptFileLanguage;

  @NonNull
  public final TextView tvTranscriptFileTime;

  @NonNull
  public final TextView tvTranscriptFileTitle;

  /**
   * Stores the given views as they are, with no lookup or null check of its own, so a caller other
   * than bind must pass views taken from one inflated tree.
   */
  public ActivityExtractorMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBar,
      @NonNull ExtractorPlayView audioPlay, @NonNull MaterialButton btnReload,
      @NonNull CardView cardPlayView, @NonNull CollapsingToolbarLayout coToolBar,
      @NonNull ImageView ivFileTime, @NonNull LinearLayout layoutReload,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llCorrectBack,
      @NonNull LinearLayout llCorrectFailed, @NonNull LinearLayout llCorrectRetry,
      @NonNull LinearLayout llCorrecting, @NonNull LinearLayout llGpt,
      @NonNull LinearProgressIndicator processIndicator, @NonNull RecyclerView speakerList,
      @NonNull View titleHeader, @NonNull RecyclerView transcriptList, @NonNull BlinkTextView tvHint,
      @NonNull TextView tvTranscriptFileDate, @NonNull TextView tvTranscriptFileLanguage,
      @NonNull TextView tvTranscriptFileTime, @NonNull TextView tvTranscriptFileTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appBar = appBar;
    this.audioPlay = audioPlay;
    this.btnReload = btnReload;
    this.cardPlayView = cardPlayView;
    this.coToolBar = coToolBar;
    this.ivFileTime = ivFileTime;
    this.layoutReload = layoutReload;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.llCopy = llCopy;
    this.llCorrectBack = llCorrectBack;
    this.llCorrectFailed = llCorrectFailed;
    this.llCorrectRetry = llCorrectRetry;
    this.llCorrecting = llCorrecting;
    this.llGpt = llGpt;
    this.processIndicator = processIndicator;
    this.speakerList = speakerList;
    this.titleHeader = titleHeader;
    this.transcriptList = transcriptList;
    this.tvHint = tvHint;
    this.tvTranscriptFileDate = tvTranscriptFileDate;
    this.tvTranscriptFileLanguage = tvTranscriptFileLanguage;
    this.tvTranscriptFileTime = tvTranscriptFileTime;
    this.tvTranscriptFileTitle = tvTranscriptFileTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the concrete CoordinatorLayout type rather than View, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityExtractorMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand afterwards, so this method can
    // return the root in both cases; parent is still passed so its layout params apply to the
    // root.
    View root = inflater.inflate(R.layout.activity_extractor_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    // bind checks the whole inflated tree at once, so a layout lacking any required id fails here
    // rather than later at a field access.
    return bind(root);
  }

  @NonNull
  public static ActivityExtractorMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Any break skips the return and falls through to the throw below, with id still holding the
    // id that failed; for example, if app_bar is absent, id is R.id.app_bar and the message names
    // that resource.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById searches the views below the root, not only its direct children, so a
      // required view may sit at any depth.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.audio_play;
      ExtractorPlayView audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      MaterialButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.card_play_view;
      CardView cardPlayView = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayView == null) {
        break missingId;
      }

      id = R.id.co_tool_bar;
      CollapsingToolbarLayout coToolBar = ViewBindings.findChildViewById(rootView, id);
      if (coToolBar == null) {
        break missingId;
      }

      id = R.id.iv_file_time;
      ImageView ivFileTime = ViewBindings.findChildViewById(rootView, id);
      if (ivFileTime == null) {
        break missingId;
      }

      id = R.id.layout_reload;
      LinearLayout layoutReload = ViewBindings.findChildViewById(rootView, id);
      if (layoutReload == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // This id and the next come from another package's R class rather than the app's own, so the
      // layout's views must carry those library ids for the lookups to succeed.
      id = com.huawei.hms.audioeditor.ui.R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = com.huawei.hms.audioeditor.ui.R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_correct_back;
      LinearLayout llCorrectBack = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectBack == null) {
        break missingId;
      }

      id = R.id.ll_correct_failed;
      LinearLayout llCorrectFailed = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectFailed == null) {
        break missingId;
      }

      id = R.id.ll_correct_retry;
      LinearLayout llCorrectRetry = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectRetry == null) {
        break missingId;
      }

      id = R.id.ll_correcting;
      LinearLayout llCorrecting = ViewBindings.findChildViewById(rootView, id);
      if (llCorrecting == null) {
        break missingId;
      }

      id = R.id.ll_gpt;
      LinearLayout llGpt = ViewBindings.findChildViewById(rootView, id);
      if (llGpt == null) {
        break missingId;
      }

      id = R.id.process_indicator;
      LinearProgressIndicator processIndicator = ViewBindings.findChildViewById(rootView, id);
      if (processIndicator == null) {
        break missingId;
      }

      id = R.id.speaker_list;
      RecyclerView speakerList = ViewBindings.findChildViewById(rootView, id);
      if (speakerList == null) {
        break missingId;
      }

      id = R.id.title_header;
      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      View titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.transcript_list;
      RecyclerView transcriptList = ViewBindings.findChildViewById(rootView, id);
      if (transcriptList == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      BlinkTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_transcript_file_date;
      TextView tvTranscriptFileDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscriptFileDate == null) {
        break missingId;
      }

      id = R.id.tv_transcript_file_language;
      TextView tvTranscriptFileLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscriptFileLanguage == null) {
        break missingId;
      }

      id = R.id.tv_transcript_file_time;
      TextView tvTranscriptFileTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscriptFileTime == null) {
        break missingId;
      }

      id = R.id.tv_transcript_file_title;
      TextView tvTranscriptFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscriptFileTitle == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeeded; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityExtractorMainBinding((CoordinatorLayout) rootView, animationView, appBar,
          audioPlay, btnReload, cardPlayView, coToolBar, ivFileTime, layoutReload, layoutTitle,
          llContent, llCopy, llCorrectBack, llCorrectFailed, llCorrectRetry, llCorrecting, llGpt,
          processIndicator, speakerList, titleHeader, transcriptList, tvHint, tvTranscriptFileDate,
          tvTranscriptFileLanguage, tvTranscriptFileTime, tvTranscriptFileTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a dedicated exception type, so
    // callers that catch errors here must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
