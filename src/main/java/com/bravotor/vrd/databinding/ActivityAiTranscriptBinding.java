/*
 * Caches typed references to the views of the AI transcript layout, a CoordinatorLayout tree
 * holding an app bar, two lists, and text, image and progress views. Callers create an instance
 * through inflate, which inflates the layout and hands the root to bind, or they call bind
 * directly on a tree that is already inflated. bind looks up each required child by ID in a fixed
 * order. It either returns a fully populated instance or throws, naming the first absent view. The
 * fields are final and assigned only in the constructor, so an instance never holds a partly found
 * set of views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.ui.extractor.main.ExtractorPlayView;
import com.bravotor.vrd.widget.ProgressBarView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete layout type.
 */
public final class ActivityAiTranscriptBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind casts its argument to CoordinatorLayout, so a root of
   * any other type throws ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The lookup result is assigned to this project view type, so a view of another class under
   * audio_play fails with ClassCastException inside bind.
   */
  @NonNull
  public final ExtractorPlayView audioPlay;

  @NonNull
  public final CardView cardPlayView;

  @NonNull
  public final ConstraintLayout clTranscriptTopBar;

  @NonNull
  public final ConstraintLayout clUploadProgress;

  @NonNull
  public final CollapsingToolbarLayout coToolBar;

  @NonNull
  public final ImageView ivFileTime;

  @NonNull
  public final ImageView ivLoadingFailed;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Like llCopy, this is looked up with an ID from a different R class than the layout's other
   * views.
   */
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
  public final LinearLayout llGpt;

  @NonNull
  public final LinearLayout llLoadingFailed;

  @NonNull
  public final ProgressBarView pbProgress;

  @NonNull
  public final LinearProgressIndicator processIndicator;

  @NonNull
  public final RelativeLayout rlPlayerView;

  @NonNull
  public final RecyclerView speakerList;

  /**
   * Typed only as View, so callers get just the generic View operations on it.
   */
  @NonNull
  public final View titleHeader;

  @NonNull
  public final RecyclerView transcriptList;

  @NonNull
  public final TextView tvFileUploadProgress;

  @NonNull
  public final TextView tvFileUploadProgressText;

  @NonNull
  public final TextView tvLoadingFailed;

  @NonNull
  public final TextView tvLoadingRetry;

  @NonNull
  public final TextView tvTranscriptFileDate;

  @NonNull
  public final TextView tvTranscriptFileLanguage;

  @NonNull
  public final TextView tvTranscriptFileTime;

  @NonNull
  public final TextView tvTranscriptFileTitle;

  @NonNull
  public final TextView tvTranscriptTopBtn;

  @NonNull
  public final TextView tvTranscriptTopTxt;

  @NonNull
  public final View viewBg;

  /**
   * Receives every view already resolved. bind is the path that guarantees none of them is null.
   */
  public ActivityAiTranscriptBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ExtractorPlayView audioPlay,
      @NonNull CardView cardPlayView, @NonNull ConstraintLayout clTranscriptTopBar,
      @NonNull ConstraintLayout clUploadProgress, @NonNull CollapsingToolbarLayout coToolBar,
      @NonNull ImageView ivFileTime, @NonNull ImageView ivLoadingFailed,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llCorrectBack,
      @NonNull LinearLayout llCorrectFailed, @NonNull LinearLayout llCorrectRetry,
      @NonNull LinearLayout llGpt, @NonNull LinearLayout llLoadingFailed,
      @NonNull ProgressBarView pbProgress, @NonNull LinearProgressIndicator processIndicator,
      @NonNull RelativeLayout rlPlayerView, @NonNull RecyclerView speakerList,
      @NonNull View titleHeader, @NonNull RecyclerView transcriptList,
      @NonNull TextView tvFileUploadProgress, @NonNull TextView tvFileUploadProgressText,
      @NonNull TextView tvLoadingFailed, @NonNull TextView tvLoadingRetry,
      @NonNull TextView tvTranscriptFileDate, @NonNull TextView tvTranscriptFileLanguage,
      @NonNull TextView tvTranscriptFileTime, @NonNull TextView tvTranscriptFileTitle,
      @NonNull TextView tvTranscriptTopBtn, @NonNull TextView tvTranscriptTopTxt,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.audioPlay = audioPlay;
    this.cardPlayView = cardPlayView;
    this.clTranscriptTopBar = clTranscriptTopBar;
    this.clUploadProgress = clUploadProgress;
    this.coToolBar = coToolBar;
    this.ivFileTime = ivFileTime;
    this.ivLoadingFailed = ivLoadingFailed;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.llCopy = llCopy;
    this.llCorrectBack = llCorrectBack;
    this.llCorrectFailed = llCorrectFailed;
    this.llCorrectRetry = llCorrectRetry;
    this.llGpt = llGpt;
    this.llLoadingFailed = llLoadingFailed;
    this.pbProgress = pbProgress;
    this.processIndicator = processIndicator;
    this.rlPlayerView = rlPlayerView;
    this.speakerList = speakerList;
    this.titleHeader = titleHeader;
    this.transcriptList = transcriptList;
    this.tvFileUploadProgress = tvFileUploadProgress;
    this.tvFileUploadProgressText = tvFileUploadProgressText;
    this.tvLoadingFailed = tvLoadingFailed;
    this.tvLoadingRetry = tvLoadingRetry;
    this.tvTranscriptFileDate = tvTranscriptFileDate;
    this.tvTranscriptFileLanguage = tvTranscriptFileLanguage;
    this.tvTranscriptFileTime = tvTranscriptFileTime;
    this.tvTranscriptFileTitle = tvTranscriptFileTitle;
    this.tvTranscriptTopBtn = tvTranscriptTopBtn;
    this.tvTranscriptTopTxt = tvTranscriptTopTxt;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout instance that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityAiTranscriptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and parent only
    // supplies layout params. When attaching is requested, addView does it, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_transcript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the references point into the same tree that now sits in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAiTranscriptBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that, after a break, the exception can name the missing
    // view.
    int id;
    // Any null lookup breaks here and skips the return. Success needs all 33 child views. Checks
    // run top to bottom, so if both app_bar and audio_play are missing, only app_bar is reported.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView, so each view may sit at any depth
      // below the root but not be the root itself.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.audio_play;
      ExtractorPlayView audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.card_play_view;
      CardView cardPlayView = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayView == null) {
        break missingId;
      }

      id = R.id.cl_transcript_top_bar;
      ConstraintLayout clTranscriptTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTranscriptTopBar == null) {
        break missingId;
      }

      id = R.id.cl_upload_progress;
      ConstraintLayout clUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (clUploadProgress == null) {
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

      id = R.id.iv_loading_failed;
      ImageView ivLoadingFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingFailed == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // This ID and the next are taken from another package's R class. The lookup only succeeds if
      // the layout's view carries that same ID value; otherwise it returns null and bind throws.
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

      id = R.id.ll_gpt;
      LinearLayout llGpt = ViewBindings.findChildViewById(rootView, id);
      if (llGpt == null) {
        break missingId;
      }

      id = R.id.ll_loading_failed;
      LinearLayout llLoadingFailed = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingFailed == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBarView pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.process_indicator;
      LinearProgressIndicator processIndicator = ViewBindings.findChildViewById(rootView, id);
      if (processIndicator == null) {
        break missingId;
      }

      id = R.id.rl_player_view;
      RelativeLayout rlPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayerView == null) {
        break missingId;
      }

      id = R.id.speaker_list;
      RecyclerView speakerList = ViewBindings.findChildViewById(rootView, id);
      if (speakerList == null) {
        break missingId;
      }

      id = R.id.title_header;
      // Found as a plain View, so any view class under title_header satisfies this lookup.
      View titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.transcript_list;
      RecyclerView transcriptList = ViewBindings.findChildViewById(rootView, id);
      if (transcriptList == null) {
        break missingId;
      }

      id = R.id.tv_file_upload_progress;
      TextView tvFileUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUploadProgress == null) {
        break missingId;
      }

      id = R.id.tv_file_upload_progress_text;
      TextView tvFileUploadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUploadProgressText == null) {
        break missingId;
      }

      id = R.id.tv_loading_failed;
      TextView tvLoadingFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingFailed == null) {
        break missingId;
      }

      id = R.id.tv_loading_retry;
      TextView tvLoadingRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingRetry == null) {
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

      id = R.id.tv_transcript_top_btn;
      TextView tvTranscriptTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscriptTopBtn == null) {
        break missingId;
      }

      id = R.id.tv_transcript_top_txt;
      TextView tvTranscriptTopTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscriptTopTxt == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast ties the binding to a CoordinatorLayout root. Argument order must match the
      // constructor's parameter order, because several neighbouring parameters share a type and a
      // swap would still compile.
      return new ActivityAiTranscriptBinding((CoordinatorLayout) rootView, appBar, audioPlay,
          cardPlayView, clTranscriptTopBar, clUploadProgress, coToolBar, ivFileTime, ivLoadingFailed,
          layoutTitle, llContent, llCopy, llCorrectBack, llCorrectFailed, llCorrectRetry, llGpt,
          llLoadingFailed, pbProgress, processIndicator, rlPlayerView, speakerList, titleHeader,
          transcriptList, tvFileUploadProgress, tvFileUploadProgressText, tvLoadingFailed,
          tvLoadingRetry, tvTranscriptFileDate, tvTranscriptFileLanguage, tvTranscriptFileTime,
          tvTranscriptFileTitle, tvTranscriptTopBtn, tvTranscriptTopTxt, viewBg);
    }
    // id still holds the failed lookup's ID. For example, if only the last lookup failed, the name
    // ends in id/view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
