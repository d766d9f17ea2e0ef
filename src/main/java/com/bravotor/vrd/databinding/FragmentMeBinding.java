/*
 * Binds the views of the fragment_me layout to typed fields so callers reach them without their
 * own findViewById calls. Callers get an instance from one of the inflate methods, which inflate
 * R.layout.fragment_me and hand the root to bind, or they call bind directly on a root view
 * inflated elsewhere. bind looks up every required child by id in a fixed order and builds the
 * binding only when all of them are found. It passes the views to the constructor, which just
 * stores them in final fields that keep the same view objects for the life of the binding.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bravotor.voicerecorder.R;

/**
 * Holds one final reference per required view of the layout plus the root; bind creates an
 * instance only after it has confirmed every one of them, so no field is null on a binding built
 * that way.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * The view the layout was inflated into or bound from; bind casts it to RelativeLayout, and
   * getRoot returns it for the ViewBinding contract.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * TextView fields in this class, this one included, are plain display views; nothing here sets
   * their text.
   */
  @NonNull
  public final TextView appVersion;

  /**
   * SwitchMaterial fields such as this one are toggles; the binding never reads or changes their
   * checked state or their listeners.
   */
  @NonNull
  public final SwitchMaterial automaticGainControl;

  @NonNull
  public final TextView bitContent;

  /**
   * LinearLayout fields like this one are containers; the binding gives them no click handling of
   * its own.
   */
  @NonNull
  public final LinearLayout bitRate;

  @NonNull
  public final MaterialButton btnDelete;

  /**
   * Typed as FloatingActionButton, unlike the MaterialButton fields around it; the lookup in bind
   * assigns to that type, so the view with this id must be one or a subclass.
   */
  @NonNull
  public final FloatingActionButton btnFeedback;

  /**
   * btnManager, btnUnSub and btnDelete share the MaterialButton type, so only their ids tell them
   * apart when they are matched in bind.
   */
  @NonNull
  public final MaterialButton btnManager;

  @NonNull
  public final MaterialButton btnUnSub;

  @NonNull
  public final TextView callContent;

  @NonNull
  public final SwitchMaterial callStopSwitch;

  @NonNull
  public final LinearLayout channel;

  @NonNull
  public final TextView channelContent;

  @NonNull
  public final SwitchMaterial echoCancellation;

  @NonNull
  public final TextView expireTitleText;

  @NonNull
  public final TextView fbContent;

  @NonNull
  public final TextView file;

  @NonNull
  public final SwitchMaterial keepAutomaticErrorCorrectionOn;

  @NonNull
  public final SwitchMaterial keepScreenOn;

  @NonNull
  public final LinearLayout language;

  @NonNull
  public final TextView languageContent;

  @NonNull
  public final LinearLayout layoutAutomatic;

  @NonNull
  public final LinearLayout layoutAutomaticErrorCorrection;

  @NonNull
  public final LinearLayout layoutCallStop;

  @NonNull
  public final LinearLayout layoutEchoCancellation;

  @NonNull
  public final LinearLayout layoutFormat;

  @NonNull
  public final LinearLayout layoutKeepScreenOn;

  @NonNull
  public final LinearLayout layoutNoise;

  @NonNull
  public final LinearLayout llBuyUsageMin;

  @NonNull
  public final LinearLayout llDarkMode;

  @NonNull
  public final LinearLayout llDarkModeSetting;

  @NonNull
  public final LinearLayout llDayMode;

  @NonNull
  public final LinearLayout llFollowSystem;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout llTimeLayout;

  @NonNull
  public final LinearLayout llTopDarkMode;

  @NonNull
  public final LinearLayout llTranscibingAndAiTime;

  @NonNull
  public final LinearLayout microphone;

  @NonNull
  public final SwitchMaterial noiseDown;

  /**
   * The three ProgressBar fields come straight from the layout; their progress, range and
   * visibility are left to the caller.
   */
  @NonNull
  public final ProgressBar pbGemini;

  @NonNull
  public final ProgressBar pbNewTranAi;

  @NonNull
  public final ProgressBar pbTranscribe;

  /**
   * rbDarkMode, rbDayMode and rbFollowSystem are held as separate fields, with no shared group
   * object in this class.
   */
  @NonNull
  public final MaterialRadioButton rbDarkMode;

  @NonNull
  public final MaterialRadioButton rbDayMode;

  @NonNull
  public final MaterialRadioButton rbFollowSystem;

  @NonNull
  public final RelativeLayout rlManager;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayout samplingRate;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout storageLocation;

  @NonNull
  public final ConstraintLayout subStatus;

  @NonNull
  public final RelativeLayout subTextStatusBack;

  /**
   * Typed as NestedScrollView, so bind needs the view with id sv to be that class or a subclass.
   */
  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvDarkMode;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGeminiTime;

  @NonNull
  public final TextView tvNewExce;

  @NonNull
  public final TextView tvNewTime;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final TextView tvRateTheApp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranscribeTime;

  @NonNull
  public final TextView tvVersionTxt;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView versionContent;

  /**
   * Stores each argument in its same-named field and does nothing else: no lookup, no null check.
   * Arguments are positional and many share a type, so swapping two TextView or LinearLayout
   * arguments compiles but wires fields to the wrong views; the call at the end of bind must
   * follow this exact order.
   */
  public FragmentMeBinding(@NonNull RelativeLayout rootView, @NonNull TextView appVersion,
      @NonNull SwitchMaterial automaticGainControl, @NonNull TextView bitContent,
      @NonNull LinearLayout bitRate, @NonNull MaterialButton btnDelete,
      @NonNull FloatingActionButton btnFeedback, @NonNull MaterialButton btnManager,
      @NonNull MaterialButton btnUnSub, @NonNull TextView callContent,
      @NonNull SwitchMaterial callStopSwitch, @NonNull LinearLayout channel,
      @NonNull TextView channelContent, @NonNull SwitchMaterial echoCancellation,
      @NonNull TextView expireTitleText, @NonNull TextView fbContent, @NonNull TextView file,
      @NonNull SwitchMaterial keepAutomaticErrorCorrectionOn, @NonNull SwitchMaterial keepScreenOn,
      @NonNull LinearLayout language, @NonNull TextView languageContent,
      @NonNull LinearLayout layoutAutomatic, @NonNull LinearLayout layoutAutomaticErrorCorrection,
      @NonNull LinearLayout layoutCallStop, @NonNull LinearLayout layoutEchoCancellation,
      @NonNull LinearLayout layoutFormat, @NonNull LinearLayout layoutKeepScreenOn,
      @NonNull LinearLayout layoutNoise, @NonNull LinearLayout llBuyUsageMin,
      @NonNull LinearLayout llDarkMode, @NonNull LinearLayout llDarkModeSetting,
      @NonNull LinearLayout llDayMode, @NonNull LinearLayout llFollowSystem,
      @NonNull LinearLayout llStart, @NonNull LinearLayout llTimeLayout,
      @NonNull LinearLayout llTopDarkMode, @NonNull LinearLayout llTranscibingAndAiTime,
      @NonNull LinearLayout microphone, @NonNull SwitchMaterial noiseDown,
      @NonNull ProgressBar pbGemini, @NonNull ProgressBar pbNewTranAi,
      @NonNull ProgressBar pbTranscribe, @NonNull MaterialRadioButton rbDarkMode,
      @NonNull MaterialRadioButton rbDayMode, @NonNull MaterialRadioButton rbFollowSystem,
      @NonNull RelativeLayout rlManager, @NonNull RelativeLayout rlTitle,
      @NonNull LinearLayout samplingRate, @NonNull TextView statusText,
      @NonNull LinearLayout storageLocation, @NonNull ConstraintLayout subStatus,
      @NonNull RelativeLayout subTextStatusBack, @NonNull NestedScrollView sv,
      @NonNull TextView tvDarkMode, @NonNull TextView tvFeedback, @NonNull TextView tvGeminiTime,
      @NonNull TextView tvNewExce, @NonNull TextView tvNewTime, @NonNull TextView tvNewTitle,
      @NonNull TextView tvRateTheApp, @NonNull TextView tvTitle, @NonNull TextView tvTranscribeTime,
      @NonNull TextView tvVersionTxt, @NonNull TextView txtPrivacy, @NonNull TextView txtTerms,
      @NonNull TextView versionContent) {
    // Only assignments follow; the @NonNull marks are annotations for tools and are not checked at
    // run time.
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.automaticGainControl = automaticGainControl;
    this.bitContent = bitContent;
    this.bitRate = bitRate;
    this.btnDelete = btnDelete;
    this.btnFeedback = btnFeedback;
    this.btnManager = btnManager;
    this.btnUnSub = btnUnSub;
    this.callContent = callContent;
    this.callStopSwitch = callStopSwitch;
    this.channel = channel;
    this.channelContent = channelContent;
    this.echoCancellation = echoCancellation;
    this.expireTitleText = expireTitleText;
    this.fbContent = fbContent;
    this.file = file;
    this.keepAutomaticErrorCorrectionOn = keepAutomaticErrorCorrectionOn;
    this.keepScreenOn = keepScreenOn;
    this.language = language;
    this.languageContent = languageContent;
    this.layoutAutomatic = layoutAutomatic;
    this.layoutAutomaticErrorCorrection = layoutAutomaticErrorCorrection;
    this.layoutCallStop = layoutCallStop;
    this.layoutEchoCancellation = layoutEchoCancellation;
    this.layoutFormat = layoutFormat;
    this.layoutKeepScreenOn = layoutKeepScreenOn;
    this.layoutNoise = layoutNoise;
    this.llBuyUsageMin = llBuyUsageMin;
    this.llDarkMode = llDarkMode;
    this.llDarkModeSetting = llDarkModeSetting;
    this.llDayMode = llDayMode;
    this.llFollowSystem = llFollowSystem;
    this.llStart = llStart;
    this.llTimeLayout = llTimeLayout;
    this.llTopDarkMode = llTopDarkMode;
    this.llTranscibingAndAiTime = llTranscibingAndAiTime;
    this.microphone = microphone;
    this.noiseDown = noiseDown;
    this.pbGemini = pbGemini;
    this.pbNewTranAi = pbNewTranAi;
    this.pbTranscribe = pbTranscribe;
    this.rbDarkMode = rbDarkMode;
    this.rbDayMode = rbDayMode;
    this.rbFollowSystem = rbFollowSystem;
    this.rlManager = rlManager;
    this.rlTitle = rlTitle;
    this.samplingRate = samplingRate;
    this.statusText = statusText;
    this.storageLocation = storageLocation;
    this.subStatus = subStatus;
    this.subTextStatusBack = subTextStatusBack;
    this.sv = sv;
    this.tvDarkMode = tvDarkMode;
    this.tvFeedback = tvFeedback;
    this.tvGeminiTime = tvGeminiTime;
    this.tvNewExce = tvNewExce;
    this.tvNewTime = tvNewTime;
    this.tvNewTitle = tvNewTitle;
    this.tvRateTheApp = tvRateTheApp;
    this.tvTitle = tvTitle;
    this.tvTranscribeTime = tvTranscribeTime;
    this.tvVersionTxt = tvVersionTxt;
    this.txtPrivacy = txtPrivacy;
    this.txtTerms = txtTerms;
    // After this line the binding is complete; it holds strong references to all these views, so
    // keeping a binding alive keeps the whole view tree alive.
    this.versionContent = versionContent;
  }

  /**
   * Returns the root stored at construction, typed as RelativeLayout rather than plain View, so
   * callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes from the XML
   * are not turned into layout parameters, and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent may be true only with a non-null parent, since the parent is then
   * dereferenced.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters and
    // LayoutInflater returns the layout's own root rather than the parent; attaching is done
    // separately below, which keeps root pointing at the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // With attachToParent true the root is added as the parent's last child before binding; if
    // bind then throws, the view remains attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the lookups on the freshly inflated root, so every required id must be present in
    // the layout or this inflate call throws.
    return bind(root);
  }

  /**
   * Usable on any view whose tree holds these ids, not only on one from inflate. The root itself
   * is never matched by id, only its descendants are, and it must be a RelativeLayout for the
   * final cast to pass.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block lets every failed lookup jump straight to the error path below; reaching
    // the return inside it means all lookups succeeded, so the code after the block runs only on
    // failure.
    missingId: {
      // The lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the first in this order is reported; for example, with both bit_content and
      // txt_terms missing, the message names bit_content.
      id = R.id.app_version;
      // findChildViewById returns null when no descendant has the id; if a view with the id exists
      // but is of another class, the implicit cast to the declared type throws ClassCastException
      // here instead of reaching the missing-id path.
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.automatic_gain_control;
      SwitchMaterial automaticGainControl = ViewBindings.findChildViewById(rootView, id);
      if (automaticGainControl == null) {
        break missingId;
      }

      // Several ids pair a container with a text view, as bit_rate and bit_content do; each is
      // looked up on its own, so one may be found while the other is missing.
      id = R.id.bit_content;
      TextView bitContent = ViewBindings.findChildViewById(rootView, id);
      if (bitContent == null) {
        break missingId;
      }

      id = R.id.bit_rate;
      LinearLayout bitRate = ViewBindings.findChildViewById(rootView, id);
      if (bitRate == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      FloatingActionButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_manager;
      MaterialButton btnManager = ViewBindings.findChildViewById(rootView, id);
      if (btnManager == null) {
        break missingId;
      }

      id = R.id.btn_un_sub;
      MaterialButton btnUnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnUnSub == null) {
        break missingId;
      }

      id = R.id.call_content;
      TextView callContent = ViewBindings.findChildViewById(rootView, id);
      if (callContent == null) {
        break missingId;
      }

      id = R.id.call_stop_switch;
      SwitchMaterial callStopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (callStopSwitch == null) {
        break missingId;
      }

      // Field names mirror the ids with underscores turned to camel case, so R.id.channel fills
      // channel and R.id.channel_content fills channelContent.
      id = R.id.channel;
      LinearLayout channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.channel_content;
      TextView channelContent = ViewBindings.findChildViewById(rootView, id);
      if (channelContent == null) {
        break missingId;
      }

      id = R.id.echo_cancellation;
      SwitchMaterial echoCancellation = ViewBindings.findChildViewById(rootView, id);
      if (echoCancellation == null) {
        break missingId;
      }

      id = R.id.expire_title_text;
      TextView expireTitleText = ViewBindings.findChildViewById(rootView, id);
      if (expireTitleText == null) {
        break missingId;
      }

      id = R.id.fb_content;
      TextView fbContent = ViewBindings.findChildViewById(rootView, id);
      if (fbContent == null) {
        break missingId;
      }

      id = R.id.file;
      TextView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.keep_automatic_error_correction_on;
      SwitchMaterial keepAutomaticErrorCorrectionOn = ViewBindings.findChildViewById(rootView, id);
      if (keepAutomaticErrorCorrectionOn == null) {
        break missingId;
      }

      id = R.id.keep_screen_on;
      SwitchMaterial keepScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (keepScreenOn == null) {
        break missingId;
      }

      id = R.id.language;
      LinearLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.language_content;
      TextView languageContent = ViewBindings.findChildViewById(rootView, id);
      if (languageContent == null) {
        break missingId;
      }

      id = R.id.layout_automatic;
      LinearLayout layoutAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutomatic == null) {
        break missingId;
      }

      id = R.id.layout_automatic_error_correction;
      LinearLayout layoutAutomaticErrorCorrection = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutomaticErrorCorrection == null) {
        break missingId;
      }

      id = R.id.layout_call_stop;
      LinearLayout layoutCallStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallStop == null) {
        break missingId;
      }

      id = R.id.layout_echo_cancellation;
      LinearLayout layoutEchoCancellation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEchoCancellation == null) {
        break missingId;
      }

      id = R.id.layout_format;
      LinearLayout layoutFormat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormat == null) {
        break missingId;
      }

      id = R.id.layout_keep_screen_on;
      LinearLayout layoutKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeepScreenOn == null) {
        break missingId;
      }

      id = R.id.layout_noise;
      LinearLayout layoutNoise = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoise == null) {
        break missingId;
      }

      id = R.id.ll_buy_usage_min;
      LinearLayout llBuyUsageMin = ViewBindings.findChildViewById(rootView, id);
      if (llBuyUsageMin == null) {
        break missingId;
      }

      id = R.id.ll_dark_mode;
      LinearLayout llDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (llDarkMode == null) {
        break missingId;
      }

      id = R.id.ll_dark_mode_setting;
      LinearLayout llDarkModeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llDarkModeSetting == null) {
        break missingId;
      }

      id = R.id.ll_day_mode;
      LinearLayout llDayMode = ViewBindings.findChildViewById(rootView, id);
      if (llDayMode == null) {
        break missingId;
      }

      id = R.id.ll_follow_system;
      LinearLayout llFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (llFollowSystem == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.ll_time_layout;
      LinearLayout llTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_dark_mode;
      LinearLayout llTopDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (llTopDarkMode == null) {
        break missingId;
      }

      id = R.id.ll_transcibing_and_ai_time;
      LinearLayout llTranscibingAndAiTime = ViewBindings.findChildViewById(rootView, id);
      if (llTranscibingAndAiTime == null) {
        break missingId;
      }

      id = R.id.microphone;
      LinearLayout microphone = ViewBindings.findChildViewById(rootView, id);
      if (microphone == null) {
        break missingId;
      }

      // noiseDown is a SwitchMaterial while its container is layout_noise; both must exist, since
      // bind treats every id in this list as required.
      id = R.id.noise_down;
      SwitchMaterial noiseDown = ViewBindings.findChildViewById(rootView, id);
      if (noiseDown == null) {
        break missingId;
      }

      id = R.id.pb_gemini;
      ProgressBar pbGemini = ViewBindings.findChildViewById(rootView, id);
      if (pbGemini == null) {
        break missingId;
      }

      id = R.id.pb_new_tran_ai;
      ProgressBar pbNewTranAi = ViewBindings.findChildViewById(rootView, id);
      if (pbNewTranAi == null) {
        break missingId;
      }

      id = R.id.pb_transcribe;
      ProgressBar pbTranscribe = ViewBindings.findChildViewById(rootView, id);
      if (pbTranscribe == null) {
        break missingId;
      }

      // The three radio buttons are looked up like any other view; bind does not check or set
      // which one is selected.
      id = R.id.rb_dark_mode;
      MaterialRadioButton rbDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (rbDarkMode == null) {
        break missingId;
      }

      id = R.id.rb_day_mode;
      MaterialRadioButton rbDayMode = ViewBindings.findChildViewById(rootView, id);
      if (rbDayMode == null) {
        break missingId;
      }

      id = R.id.rb_follow_system;
      MaterialRadioButton rbFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (rbFollowSystem == null) {
        break missingId;
      }

      // Two RelativeLayout children are looked up here in addition to the root, which is also a
      // RelativeLayout but is never matched by id.
      id = R.id.rl_manager;
      RelativeLayout rlManager = ViewBindings.findChildViewById(rootView, id);
      if (rlManager == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sampling_rate;
      LinearLayout samplingRate = ViewBindings.findChildViewById(rootView, id);
      if (samplingRate == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.storage_location;
      LinearLayout storageLocation = ViewBindings.findChildViewById(rootView, id);
      if (storageLocation == null) {
        break missingId;
      }

      // subStatus is the only ConstraintLayout looked up; the declared type has to match the
      // layout's actual element, here the androidx ConstraintLayout.
      id = R.id.sub_status;
      ConstraintLayout subStatus = ViewBindings.findChildViewById(rootView, id);
      if (subStatus == null) {
        break missingId;
      }

      id = R.id.sub_text_status_back;
      RelativeLayout subTextStatusBack = ViewBindings.findChildViewById(rootView, id);
      if (subTextStatusBack == null) {
        break missingId;
      }

      // If the id sv appears on more than one descendant, the search returns the first match it
      // reaches in the root's child order, and the others are ignored.
      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_dark_mode;
      TextView tvDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkMode == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_gemini_time;
      TextView tvGeminiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGeminiTime == null) {
        break missingId;
      }

      id = R.id.tv_new_exce;
      TextView tvNewExce = ViewBindings.findChildViewById(rootView, id);
      if (tvNewExce == null) {
        break missingId;
      }

      id = R.id.tv_new_time;
      TextView tvNewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTime == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      TextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.tv_rate_the_app;
      TextView tvRateTheApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTheApp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transcribe_time;
      TextView tvTranscribeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscribeTime == null) {
        break missingId;
      }

      id = R.id.tv_version_txt;
      TextView tvVersionTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTxt == null) {
        break missingId;
      }

      id = R.id.txt_privacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the constructor call.
      id = R.id.version_content;
      TextView versionContent = ViewBindings.findChildViewById(rootView, id);
      if (versionContent == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a missing child is reported as
      // a NullPointerException before a root of the wrong class would raise ClassCastException.
      // The argument order here must match the constructor parameter list one for one.
      return new FragmentMeBinding((RelativeLayout) rootView, appVersion, automaticGainControl,
          bitContent, bitRate, btnDelete, btnFeedback, btnManager, btnUnSub, callContent,
          callStopSwitch, channel, channelContent, echoCancellation, expireTitleText, fbContent,
          file, keepAutomaticErrorCorrectionOn, keepScreenOn, language, languageContent,
          layoutAutomatic, layoutAutomaticErrorCorrection, layoutCallStop, layoutEchoCancellation,
          layoutFormat, layoutKeepScreenOn, layoutNoise, llBuyUsageMin, llDarkMode,
          llDarkModeSetting, llDayMode, llFollowSystem, llStart, llTimeLayout, llTopDarkMode,
          llTranscibingAndAiTime, microphone, noiseDown, pbGemini, pbNewTranAi, pbTranscribe,
          rbDarkMode, rbDayMode, rbFollowSystem, rlManager, rlTitle, samplingRate, statusText,
          storageLocation, subStatus, subTextStatusBack, sv, tvDarkMode, tvFeedback, tvGeminiTime,
          tvNewExce, tvNewTime, tvNewTitle, tvRateTheApp, tvTitle, tvTranscribeTime, tvVersionTxt,
          txtPrivacy, txtTerms, versionContent);
    }
    // Reached only through a break, with id holding the first id that failed. getResourceName
    // gives the full package:type/entry form, so a missing btn_delete yields a name ending in
    // id/btn_delete and prefixed by the app package; an id unknown to the root's resources would
    // make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, not as a checked exception, so callers of bind
    // and inflate get no compile-time prompt to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
