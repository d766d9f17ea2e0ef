/*
 * Binds the activity_setting layout to typed, final references for its 47 required child views
 * plus the root. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each id in turn and builds an instance only once every one has been found; otherwise it throws,
 * naming the first absent id. The constructor only stores its arguments, so getRoot and every
 * field stay fixed for the object's life.
 */
package com.bravotor.vrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bravotor.voicerecorder.R;

/**
 * Holds one field per required view plus the root. When an instance is built through bind, none of
 * these fields can be null, because bind rejects a missing view before calling the constructor.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * This is the very object passed to bind, cast to RelativeLayout, and it is what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout allLanguage;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final SwitchMaterial automaticGainControl;

  @NonNull
  public final TextView bitContent;

  @NonNull
  public final LinearLayout bitRate;

  @NonNull
  public final FloatingActionButton btnFeedback;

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
  public final LinearLayout llDarkMode;

  @NonNull
  public final LinearLayout llDarkModeSetting;

  @NonNull
  public final LinearLayout llDayMode;

  @NonNull
  public final LinearLayout llFollowSystem;

  @NonNull
  public final LinearLayout llTopDarkMode;

  @NonNull
  public final LinearLayout microphone;

  @NonNull
  public final SwitchMaterial noiseDown;

  /**
   * rbDarkMode, rbDayMode and rbFollowSystem are looked up independently by their own ids, so each
   * must carry its own id in the layout for bind to succeed.
   */
  @NonNull
  public final MaterialRadioButton rbDarkMode;

  @NonNull
  public final MaterialRadioButton rbDayMode;

  @NonNull
  public final MaterialRadioButton rbFollowSystem;

  @NonNull
  public final LinearLayout samplingRate;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout storageLocation;

  @NonNull
  public final LinearLayout subStatus;

  @NonNull
  public final RelativeLayout subTextStatusBack;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvDarkMode;

  @NonNull
  public final TextView tvRateTheApp;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView versionContent;

  /**
   * Takes the root first and then the 47 views in the same alphabetical order as the fields. Many
   * parameters share a type (LinearLayout, TextView, SwitchMaterial), so the compiler cannot catch
   * two swapped arguments of one type. Any reordering here must be mirrored in the call at the end
   * of bind.
   */
  public ActivitySettingBinding(@NonNull RelativeLayout root, @NonNull LinearLayout allLanguage,
      @NonNull TextView appVersion, @NonNull SwitchMaterial automaticGainControl,
      @NonNull TextView bitContent, @NonNull LinearLayout bitRate,
      @NonNull FloatingActionButton btnFeedback, @NonNull MaterialButton btnUnSub,
      @NonNull TextView callContent, @NonNull SwitchMaterial callStopSwitch,
      @NonNull LinearLayout channel, @NonNull TextView channelContent,
      @NonNull SwitchMaterial echoCancellation, @NonNull TextView expireTitleText,
      @NonNull TextView fbContent, @NonNull TextView file,
      @NonNull SwitchMaterial keepAutomaticErrorCorrectionOn, @NonNull SwitchMaterial keepScreenOn,
      @NonNull LinearLayout language, @NonNull TextView languageContent,
      @NonNull LinearLayout layoutAutomatic, @NonNull LinearLayout layoutAutomaticErrorCorrection,
      @NonNull LinearLayout layoutCallStop, @NonNull LinearLayout layoutEchoCancellation,
      @NonNull LinearLayout layoutFormat, @NonNull LinearLayout layoutKeepScreenOn,
      @NonNull LinearLayout layoutNoise, @NonNull LinearLayout llDarkMode,
      @NonNull LinearLayout llDarkModeSetting, @NonNull LinearLayout llDayMode,
      @NonNull LinearLayout llFollowSystem, @NonNull LinearLayout llTopDarkMode,
      @NonNull LinearLayout microphone, @NonNull SwitchMaterial noiseDown,
      @NonNull MaterialRadioButton rbDarkMode, @NonNull MaterialRadioButton rbDayMode,
      @NonNull MaterialRadioButton rbFollowSystem, @NonNull LinearLayout samplingRate,
      @NonNull TextView statusText, @NonNull LinearLayout storageLocation,
      @NonNull LinearLayout subStatus, @NonNull RelativeLayout subTextStatusBack,
      @NonNull ScrollView sv, @NonNull TextView tvDarkMode, @NonNull TextView tvRateTheApp,
      @NonNull TextView txtPrivacy, @NonNull TextView txtTerms, @NonNull TextView versionContent) {
    // These are plain assignments with no null checks; the non-null guarantee comes from bind
    // having already found every view.
    this.root = root;
    this.allLanguage = allLanguage;
    this.appVersion = appVersion;
    this.automaticGainControl = automaticGainControl;
    this.bitContent = bitContent;
    this.bitRate = bitRate;
    this.btnFeedback = btnFeedback;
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
    this.llDarkMode = llDarkMode;
    this.llDarkModeSetting = llDarkModeSetting;
    this.llDayMode = llDayMode;
    this.llFollowSystem = llFollowSystem;
    this.llTopDarkMode = llTopDarkMode;
    this.microphone = microphone;
    this.noiseDown = noiseDown;
    this.rbDarkMode = rbDarkMode;
    this.rbDayMode = rbDayMode;
    this.rbFollowSystem = rbFollowSystem;
    this.samplingRate = samplingRate;
    this.statusText = statusText;
    this.storageLocation = storageLocation;
    this.subStatus = subStatus;
    this.subTextStatusBack = subTextStatusBack;
    this.sv = sv;
    this.tvDarkMode = tvDarkMode;
    this.tvRateTheApp = tvRateTheApp;
    this.txtPrivacy = txtPrivacy;
    this.txtTerms = txtTerms;
    this.versionContent = versionContent;
  }

  /**
   * Satisfies ViewBinding by exposing the inflated top-level view, which a caller can hand to
   * setContentView or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes therefore have no parent to build
   * layout params from, and the result is not attached anywhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand when asked; a non-null
   * parent still lets LayoutInflater build layout params from it. Precondition: parent must be
   * non-null when attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually after inflation keeps the return value as the inflated root.
    // LayoutInflater.inflate with attachToRoot true would return the parent instead, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown while the tree is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Walks all 47 ids in alphabetical order inside the labeled block, keeping each found view in a
   * local. The binding is built only after the last lookup succeeds. The first null breaks out of
   * the block to the error path below it.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing id after a break.
    int id;
    missingId: {
      // id is assigned before each lookup, so on a break it is exactly the id that was not found.
      // Example: if both bit_rate and version_content are absent, the walk stops at bit_rate, and
      // the message names only that one.
      id = R.id.all_language;
      // findChildViewById searches rootView's children and their descendants and returns null when
      // none has the id. The result is cast to the declared local type, so a view of the wrong
      // class throws ClassCastException here instead of reaching the missing-id path.
      LinearLayout allLanguage = ViewBindings.findChildViewById(rootView, id);
      if (allLanguage == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.automatic_gain_control;
      SwitchMaterial automaticGainControl = ViewBindings.findChildViewById(rootView, id);
      if (automaticGainControl == null) {
        break missingId;
      }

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

      id = R.id.btn_feedback;
      // Material component types are checked the same way as platform widgets: presence by the
      // null test, class by the implicit cast on assignment.
      FloatingActionButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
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

      // layout_automatic and layout_automatic_error_correction are distinct resources even though
      // one name extends the other, so each is looked up and required separately.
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

      id = R.id.ll_dark_mode;
      LinearLayout llDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (llDarkMode == null) {
        break missingId;
      }

      // Because every lookup is mandatory, each variant of activity_setting picked by resource
      // qualifiers must contain all of these ids, or bind fails for that configuration.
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

      id = R.id.ll_top_dark_mode;
      LinearLayout llTopDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (llTopDarkMode == null) {
        break missingId;
      }

      id = R.id.microphone;
      LinearLayout microphone = ViewBindings.findChildViewById(rootView, id);
      if (microphone == null) {
        break missingId;
      }

      id = R.id.noise_down;
      SwitchMaterial noiseDown = ViewBindings.findChildViewById(rootView, id);
      if (noiseDown == null) {
        break missingId;
      }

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

      id = R.id.sub_status;
      LinearLayout subStatus = ViewBindings.findChildViewById(rootView, id);
      if (subStatus == null) {
        break missingId;
      }

      id = R.id.sub_text_status_back;
      RelativeLayout subTextStatusBack = ViewBindings.findChildViewById(rootView, id);
      if (subTextStatusBack == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_dark_mode;
      TextView tvDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkMode == null) {
        break missingId;
      }

      id = R.id.tv_rate_the_app;
      TextView tvRateTheApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTheApp == null) {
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

      // This is the last lookup; passing its check means all 47 locals are non-null.
      id = R.id.version_content;
      TextView versionContent = ViewBindings.findChildViewById(rootView, id);
      if (versionContent == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top-level element is a RelativeLayout. Arguments
      // follow the constructor's parameter order exactly, and a swap between same-typed views
      // would still compile but wire the wrong widgets.
      return new ActivitySettingBinding((RelativeLayout) rootView, allLanguage, appVersion,
          automaticGainControl, bitContent, bitRate, btnFeedback, btnUnSub, callContent,
          callStopSwitch, channel, channelContent, echoCancellation, expireTitleText, fbContent,
          file, keepAutomaticErrorCorrectionOn, keepScreenOn, language, languageContent,
          layoutAutomatic, layoutAutomaticErrorCorrection, layoutCallStop, layoutEchoCancellation,
          layoutFormat, layoutKeepScreenOn, layoutNoise, llDarkMode, llDarkModeSetting, llDayMode,
          llFollowSystem, llTopDarkMode, microphone, noiseDown, rbDarkMode, rbDayMode, rbFollowSystem,
          samplingRate, statusText, storageLocation, subStatus, subTextStatusBack, sv, tvDarkMode,
          tvRateTheApp, txtPrivacy, txtTerms, versionContent);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, which makes the message point at the layout entry rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object. The local missingId reuses
    // the label's name, which Java allows because labels and variables live in separate
    // namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
