/*
 * Drives a settings-and-account screen. initWidget binds every view and makes this fragment the
 * click listener of each one, initData then fills the views from stored settings, and a single
 * onClick switch handles every tap. Choices made in the shared SelectListDialog come back through
 * onItemChanged, which updates the held value and its label. Each on/off option flips a boolean
 * flag, writes 0 or 1 and re-sets its switch. Subscription data arrives as a StatusInfo through
 * setStatus, from initWidget, from a local broadcast and as the ISettingView callback; checkStatus
 * and updateSubscriptionBanner use it to choose which banner and usage panels show. The receiver
 * registered in initData is unregistered in onDestroy.
 */
package com.bravotor.vrd.ui.main.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.mvp.fragment.BaseFragment;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.pay.util.PayConfigManager;
import com.bravotor.plat.communication.pay.util.SkuConfigManager;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.plat.ui.dialog.StarRatingDialog;
import com.bravotor.plat.ui.utils.PermissionUtils;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.util.CommonUtils;
import com.bravotor.util.DarkModeUtils;
import com.bravotor.util.DataUtils;
import com.bravotor.util.DeviceUtils;
import com.bravotor.util.RateUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.WebUtils;
import com.bravotor.util.launcher.BundleActivityLauncherInputEntity;
import com.bravotor.util.launcher.ResultLauncherType;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.business.transcript.TranscriptManagerHelpUtils;
import com.bravotor.vrd.dialog.SelectListDialog;
import com.bravotor.vrd.entity.DialogItemEntity;
import com.bravotor.vrd.entity.OnlineLanguageInfo;
import com.bravotor.vrd.ui.main.FragmentCallback;
import com.bravotor.vrd.ui.recycle.activity.RecycleActivity;
import com.bravotor.vrd.ui.setting.ISettingContract;
import com.bravotor.vrd.ui.setting.SettingPresenter;
import com.bravotor.vrd.ui.star.StarActivity;
import com.bravotor.vrd.utils.LanguageSelectHelpUtil;
import com.bravotor.vrd.utils.StarRatingHelpUtils;

import java.util.List;

/**
 * The same instance is the click listener of every bound widget, the item listener of its
 * selection dialog and the settings view of SettingPresenter. All three kinds of event therefore
 * land here and share the fields below.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener, SelectListDialog.ItemListener, ISettingContract.ISettingView {

    /**
     * Created and registered in initData, and null until then. unRegisterBroadcast relies on that
     * null to skip unregistering when initData never ran.
     */
    public LocalUpdateReceiver localUpdateReceiver;
    public TextView newTimeText;
    public ProgressBar newTimeProgress;
    public LinearLayout transcribingLayout;
    public RelativeLayout subStatusBackground;
    public TextView formatText;
    public LinearLayout formatLayout;
    public FloatingActionButton feedbackButton;
    public LinearLayout timeLayout;
    public LinearLayout buyUsageLayout;
    public LinearLayout errorCorrectionLayout;
    public LinearLayout startLayout;
    public LinearLayout microphoneLayout;
    public LinearLayout languageLayout;
    public LinearLayout callStopLayout;
    public LinearLayout keepScreenOnLayout;
    public LinearLayout automaticGainLayout;
    public LinearLayout echoCancelLayout;
    public LinearLayout noiseLayout;
    public TextView rateAppText;
    public TextView privacyText;
    public TextView termsText;
    public SwitchMaterial callStopSwitch;
    public SwitchMaterial keepScreenOnSwitch;
    public SwitchMaterial noiseDownSwitch;
    public SwitchMaterial echoCancellationSwitch;
    public SwitchMaterial autoErrorCorrectionSwitch;
    public SwitchMaterial autoGainSwitch;
    public MaterialButton unsubscribeButton;
    public TextView statusText;
    public TextView expireText;
    public ProgressBar transcribeProgress;
    public TextView transcribeTimeText;
    public ProgressBar geminiProgress;
    public TextView geminiTimeText;
    public TextView filePathText;
    public LinearLayout samplingRateLayout;
    public TextView versionText;
    public TextView bitRateText;
    public LinearLayout bitRateLayout;
    public TextView channelText;
    public MaterialButton managerButton;
    public TextView languageText;
    public LinearLayout channelLayout;
    public MaterialButton deleteButton;
    /**
     * Set only by the one-argument constructor and cleared in onDestroy. While it is null, taps on
     * the recycle-bin button and the starred-list row do nothing.
     */
    public FragmentCallback callback;
    public ConstraintLayout subStatusLayout;
    public TextView feedbackText;
    public TextView darkModeText;
    public LinearLayout darkModeSettingLayout;
    public MaterialRadioButton followSystemRadio;
    public LinearLayout followSystemLayout;
    public LinearLayout dayModeLayout;
    public MaterialRadioButton darkModeRadio;
    public LinearLayout darkModeLayout;
    public MaterialRadioButton dayModeRadio;
    /**
     * Latest status passed to setStatus, and it may be null. checkStatus and
     * updateSubscriptionBanner both treat null as "no subscription data" and fall back to the
     * get-premium banner or skip their updates.
     */
    public StatusInfo mStatusInfo;
    /**
     * These flags mirror the stored toggles, and onClick reads them to decide the next value. The
     * switch's own state is not used for this, because a tapped switch has already toggled itself
     * before onClick runs.
     */
    public boolean callStopEnabled = false;
    public boolean keepScreenOnEnabled = false;
    public boolean noiseDownEnabled = false;
    public boolean echoCancelEnabled = false;
    public boolean autoGainEnabled = false;
    /**
     * Created on first use and reused for every page. Each opening resets its page, its item data
     * and its selection, so nothing from the previous page carries over.
     */
    public SelectListDialog mSelectRecordVersionDialog;
    public String languageCode;
    /**
     * Together with samplingRateIndex, bitRateIndex and channelIndex, this holds the value last
     * read from settings or handed back by the dialog. The set...Text methods match these against
     * entries of the dialog's value arrays, so they are not necessarily array positions.
     */
    public int formatIndex;
    public int samplingRateIndex;
    public int bitRateIndex;
    public int channelIndex;
    /**
     * Built lazily on the first rate-the-app tap and reused afterwards.
     */
    public StarRatingDialog ratingDialog;
    public TextView versionTapText;
    /**
     * Unlike the recording indices, this is a position: setDarkModeText compares it with the loop
     * counter over mDarkModeTitles.
     */
    public int darkModeIndex;
    /**
     * tapCount and lastTapTime form the version-label tap counter. The count resets whenever more
     * than 3000 ms pass between two taps.
     */
    public int tapCount = 0;
    public long lastTapTime = 0;

    /**
     * onResume casts getPresenter() back to SettingPresenter, and that cast holds only because
     * this method returns one.
     */
    @Override
    public final ExtendedPresenter createPresenter(Context context) {
        return new SettingPresenter(context, this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Reads every stored setting into its view, using the fields bound in initWidget, so it has to
     * run after that method. Each call creates and registers a new LocalUpdateReceiver and
     * overwrites the field, and only the receiver held last is unregistered in onDestroy.
     */
    @Override
    public final void initData() {
        filePathText.setText(RecorderHelper.getInstance().getRecordSavePath());
        initFormat();
        initSamplingRate();
        initLanguage();
        initBitRate();
        initChannel();
        initCallStop();
        initNoiseDown();
        initAutomaticErrorCorrection();
        initEchoCancel();
        initAutomaticGain();
        initKeepScreenOn();
        // The rate-the-app entry is shown or hidden once here, from RateUtils.isSettingRateOpen().
        // It is not re-evaluated on resume.
        rateAppText.setVisibility(RateUtils.isSettingRateOpen() ? View.VISIBLE : View.GONE);
        initDarkMode();
        localUpdateReceiver = new LocalUpdateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The receiver matches only this exact action string, so any sender has to broadcast the
        // same literal through the application-level LocalBroadcastManager.
        intentFilter.addAction("ACTION_INIT_SUB_STATUS_SUCCESS");
        LocalBroadcastManager.getInstance(VrdApplication.getInstance()).registerReceiver(localUpdateReceiver, intentFilter);
    }

    /**
     * When the status-initialized broadcast arrives, this re-reads PayUtils.getLocalStatus() and
     * passes it to setStatus. The getView() check skips the refresh once the view is gone, since
     * setStatus writes to views. Any exception thrown during the refresh is printed and not
     * rethrown.
     */
    public class LocalUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {

                if (intent.getAction().equals("ACTION_INIT_SUB_STATUS_SUCCESS")) {
                    if (getView() != null) {
                        try {
                            setStatus(PayUtils.getLocalStatus());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the stored RECORD_FORMAT value to a label by hand: 0 shows the mp3 string and 2 the pcm
     * string. For any other value formatIndex still takes the value but formatText keeps its
     * current text.
     */
    public void initFormat() {
        int selectIndex = SharedPreferencesUtils.getInt(VrdApplication.getInstance(), "RECORD_FORMAT", 0);
        formatIndex = selectIndex;
        if (formatIndex == 0) {
            formatText.setText(getResources().getString(R.string.mp3));
        } else if (formatIndex == 2) {
            formatText.setText(getResources().getString(R.string.pcm));
        }
    }

    /**
     * The stored sample rate goes into samplingRateIndex unchanged, and setVersionText then finds
     * its label in the dialog's arrays.
     */
    public void initSamplingRate() {
        samplingRateIndex = SettingUtils.getSampleRate();
        setVersionText();
    }

    public void initBitRate() {
        bitRateIndex = SettingUtils.getBit();
        setBitText();
    }

    /**
     * A stored 0 is labelled mono and 1 stereo. Any other value leaves channelText unchanged,
     * while channelIndex keeps the raw value for the dialog's preselection.
     */
    public void initChannel() {
        channelIndex = SettingUtils.getChanel();
        if (channelIndex == 0) {
            channelText.setText(getResources().getString(R.string.mono));
        } else if (channelIndex == 1) {
            channelText.setText(getResources().getString(R.string.stereo));
        }
    }

    /**
     * Reads the CALL_STOP1 preference directly, while onClick writes the option through
     * SettingUtils.setCallState. A value other than 0 or 1 leaves the switch and callStopEnabled
     * as they were, which on first load means off.
     */
    public void initCallStop() {
        int callStop = SharedPreferencesUtils.getInt(VrdApplication.getInstance(), "CALL_STOP1", 0);
        if (callStop == 0) {
            callStopSwitch.setChecked(false);
            callStopEnabled = false;
        } else if (callStop == 1) {
            callStopSwitch.setChecked(true);
            callStopEnabled = true;
        }
    }

    public void initNoiseDown() {
        int noiseDown = SettingUtils.getNoiseDown();
        if (noiseDown == 0) {
            noiseDownSwitch.setChecked(false);
            noiseDownEnabled = false;
        } else if (noiseDown == 1) {
            noiseDownSwitch.setChecked(true);
            noiseDownEnabled = true;
        }
    }

    /**
     * Keeps no boolean flag; the switch itself holds the state that onClick reads back. Any stored
     * value other than 1, including the 2 that onClick writes for off, shows the switch off.
     */
    public void initAutomaticErrorCorrection() {
        int automaticErrorCorrection = SettingUtils.getAutomaticErrorCorrection();
        if (automaticErrorCorrection == 1) {
            autoErrorCorrectionSwitch.setChecked(true);
        } else {
            autoErrorCorrectionSwitch.setChecked(false);
        }
    }

    public void initEchoCancel() {
        int echoCancellation = SettingUtils.getEchoCancel();
        if (echoCancellation == 0) {
            echoCancellationSwitch.setChecked(false);
            echoCancelEnabled = false;
        } else if (echoCancellation == 1) {
            echoCancellationSwitch.setChecked(true);
            echoCancelEnabled = true;
        }
    }

    public void initAutomaticGain() {
        int automaticGain = SettingUtils.getAutoMaticGain();
        if (automaticGain == 0) {
            autoGainSwitch.setChecked(false);
            autoGainEnabled = false;
        } else if (automaticGain == 1) {
            autoGainSwitch.setChecked(true);
            autoGainEnabled = true;
        }
    }

    /**
     * Uses the same KEEP_SCREEN_ON key that onClick writes. A stored 0 or 1 sets the switch and
     * flag, and any other value leaves both unchanged.
     */
    public void initKeepScreenOn() {
        int screenOn = SharedPreferencesUtils.getInt(VrdApplication.getInstance(), "KEEP_SCREEN_ON", 0);
        if (screenOn == 0) {
            keepScreenOnSwitch.setChecked(false);
            keepScreenOnEnabled = false;
        } else if (screenOn == 1) {
            keepScreenOnSwitch.setChecked(true);
            keepScreenOnEnabled = true;
        }
    }

    /**
     * The code comes from TranscriptManagerHelpUtils, while the language dialog stores its choice
     * through SettingUtils.setOfflineLanguageCode. onItemChanged calls this method again right
     * after storing.
     */
    public void initLanguage() {
        languageCode = TranscriptManagerHelpUtils.getLanguageCode();
        setLanguageText();
    }

    /**
     * darkModeIndex must be set before setDarkModeText, which reads it. The dark option row is
     * hidden on devices where DarkModeUtils reports no dark-mode support, and each of the three
     * radios is checked from its own DarkModeUtils predicate.
     */
    public void initDarkMode() {
        darkModeIndex = DarkModeUtils.getDarkMode(getActivity());
        setDarkModeText();

        darkModeLayout.setVisibility(DarkModeUtils.isSupportDarkMode(getActivity()) ? View.VISIBLE : View.GONE);
        followSystemRadio.setChecked(DarkModeUtils.isFollowSystemMode(getActivity()));
        darkModeRadio.setChecked(DarkModeUtils.isNightMode(getActivity()));
        dayModeRadio.setChecked(DarkModeUtils.isDayMode(getActivity()));
    }

    /**
     * Looks up every view by id and makes this fragment their click listener. Each switch and its
     * surrounding row share one case in onClick, so tapping either one toggles the same option.
     */
    @Override
    public final void initWidget(View rootView) {
        NestedScrollView scrollView = rootView.findViewById(R.id.sv);
        languageLayout = rootView.findViewById(R.id.language);
        languageText = rootView.findViewById(R.id.language_content);

        formatLayout = rootView.findViewById(R.id.layout_format);
        errorCorrectionLayout = rootView.findViewById(R.id.layout_automatic_error_correction);
        callStopLayout = rootView.findViewById(R.id.layout_call_stop);
        keepScreenOnLayout = rootView.findViewById(R.id.layout_keep_screen_on);
        automaticGainLayout = rootView.findViewById(R.id.layout_automatic);
        echoCancelLayout = rootView.findViewById(R.id.layout_echo_cancellation);
        noiseLayout = rootView.findViewById(R.id.layout_noise);
        filePathText = rootView.findViewById(R.id.file);
        formatText = rootView.findViewById(R.id.fb_content);
        samplingRateLayout = rootView.findViewById(R.id.sampling_rate);
        versionText = rootView.findViewById(R.id.version_content);
        bitRateText = rootView.findViewById(R.id.bit_content);
        bitRateLayout = rootView.findViewById(R.id.bit_rate);
        channelText = rootView.findViewById(R.id.channel_content);
        channelLayout = rootView.findViewById(R.id.channel);
        startLayout = rootView.findViewById(R.id.ll_start);
        // Shows the installed version name once, when the view is built.
        final TextView tv_code = rootView.findViewById(R.id.app_version);
        tv_code.setText(DeviceUtils.getCurrentAppVersionName(getActivity()));
        microphoneLayout = rootView.findViewById(R.id.microphone);
        callStopSwitch = rootView.findViewById(R.id.call_stop_switch);
        noiseDownSwitch = rootView.findViewById(R.id.noise_down);
        echoCancellationSwitch = rootView.findViewById(R.id.echo_cancellation);
        autoErrorCorrectionSwitch = rootView.findViewById(R.id.keep_automatic_error_correction_on);
        autoGainSwitch = rootView.findViewById(R.id.automatic_gain_control);
        keepScreenOnSwitch = rootView.findViewById(R.id.keep_screen_on);
        feedbackButton = rootView.findViewById(R.id.btn_feedback);
        subStatusLayout = rootView.findViewById(R.id.sub_status);
        subStatusBackground = rootView.findViewById(R.id.sub_text_status_back);
        statusText = rootView.findViewById(R.id.status_text);
        unsubscribeButton = rootView.findViewById(R.id.btn_un_sub);
        expireText = rootView.findViewById(R.id.expire_title_text);
        rateAppText = rootView.findViewById(R.id.tv_rate_the_app);
        privacyText = rootView.findViewById(R.id.txt_privacy);
        termsText = rootView.findViewById(R.id.txt_terms);
        feedbackText = rootView.findViewById(R.id.tv_feedback);
        deleteButton = rootView.findViewById(R.id.btn_delete);

        timeLayout = rootView.findViewById(R.id.ll_time_layout);
        managerButton = rootView.findViewById(R.id.btn_manager);
        transcribeTimeText = rootView.findViewById(R.id.tv_transcribe_time);
        geminiTimeText = rootView.findViewById(R.id.tv_gemini_time);
        transcribeProgress = rootView.findViewById(R.id.pb_transcribe);
        geminiProgress = rootView.findViewById(R.id.pb_gemini);

        buyUsageLayout = rootView.findViewById(R.id.ll_buy_usage_min);
        transcribingLayout = rootView.findViewById(R.id.ll_transcibing_and_ai_time);
        newTimeText = rootView.findViewById(R.id.tv_new_time);
        newTimeProgress = rootView.findViewById(R.id.pb_new_tran_ai);

        darkModeSettingLayout = rootView.findViewById(R.id.ll_dark_mode_setting);
        darkModeText = rootView.findViewById(R.id.tv_dark_mode);
        LinearLayout topDarkModeLayout = rootView.findViewById(R.id.ll_top_dark_mode);
        followSystemLayout = rootView.findViewById(R.id.ll_follow_system);
        followSystemRadio = rootView.findViewById(R.id.rb_follow_system);
        darkModeLayout = rootView.findViewById(R.id.ll_dark_mode);
        dayModeLayout = rootView.findViewById(R.id.ll_day_mode);
        darkModeRadio = rootView.findViewById(R.id.rb_dark_mode);
        dayModeRadio = rootView.findViewById(R.id.rb_day_mode);

        versionTapText = rootView.findViewById(R.id.tv_version_txt);
        unsubscribeButton.setOnClickListener(this);
        subStatusLayout.setOnClickListener(this);
        callStopSwitch.setOnClickListener(this);
        noiseDownSwitch.setOnClickListener(this);
        echoCancellationSwitch.setOnClickListener(this);
        autoErrorCorrectionSwitch.setOnClickListener(this);
        autoGainSwitch.setOnClickListener(this);
        keepScreenOnSwitch.setOnClickListener(this);

        formatLayout.setOnClickListener(this);
        errorCorrectionLayout.setOnClickListener(this);
        samplingRateLayout.setOnClickListener(this);
        bitRateLayout.setOnClickListener(this);
        channelLayout.setOnClickListener(this);
        microphoneLayout.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        rateAppText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        termsText.setOnClickListener(this);
        callStopLayout.setOnClickListener(this);
        keepScreenOnLayout.setOnClickListener(this);
        automaticGainLayout.setOnClickListener(this);
        echoCancelLayout.setOnClickListener(this);
        noiseLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        feedbackText.setOnClickListener(this);

        startLayout.setOnClickListener(this);
        buyUsageLayout.setOnClickListener(this);
        followSystemLayout.setOnClickListener(this);
        followSystemRadio.setOnClickListener(this);
        darkModeLayout.setOnClickListener(this);
        darkModeRadio.setOnClickListener(this);
        dayModeLayout.setOnClickListener(this);
        dayModeRadio.setOnClickListener(this);
        darkModeSettingLayout.setOnClickListener(this);
        managerButton.setOnClickListener(this);
        versionTapText.setOnClickListener(this);
        // Must come after all the lookups above, because checkStatus touches most of the
        // subscription views. It shows the locally held status as soon as the view exists, before
        // onResume asks the presenter for a refresh.
        setStatus(PayUtils.getLocalStatus());
    }

    public void selectLanguageState() {
    }

    /**
     * Each recognised page configures the shared dialog with the matching held value and reports a
     * click event before the dialog opens. An unrecognised page skips configuration, and the
     * dialog is shown as it was last set up.
     */
    public void selectRecordVersionDialog(String page) {
        if (mSelectRecordVersionDialog == null) {
            mSelectRecordVersionDialog = new SelectListDialog(getActivity(), this);
        }

        switch (page) {
            case "BIT":
                initDialogData("BIT", bitRateIndex);
                LogReportUtils.getInstance().report("click_setting_bit_rate", null, null);
                break;
            case "VERSION":
                initDialogData("VERSION", samplingRateIndex);
                LogReportUtils.getInstance().report("click_setting_sampling_rate", null, null);
                break;
            case "FORMAT":
                initDialogData("FORMAT", formatIndex);
                LogReportUtils.getInstance().report("click_setting_format", null, null);
                break;
            case "CHANNEL":
                initDialogData("CHANNEL", channelIndex);
                LogReportUtils.getInstance().report("CLICK_SOUND_SOURCE", null, null);
                break;
            case "OFFLINE_LANGUAGE":
                initDialogData("OFFLINE_LANGUAGE");
                LogReportUtils.getInstance().report("CLICK_LANGUAGE", null, null);
                break;
            case "DARK_MODE":
                initDialogData("DARK_MODE", darkModeIndex);
                LogReportUtils.getInstance().report("CLICK_DARK_MODE", null, null);
                break;
        }
        mSelectRecordVersionDialog.show();
    }

    /**
     * The page must be set before initData, so that the dialog loads the item list for that page.
     * initSelectState then marks selectIndex, which is compared the same way as in the set...Text
     * lookups.
     */
    public void initDialogData(String value, int selectIndex) {
        mSelectRecordVersionDialog.setPage(value);
        mSelectRecordVersionDialog.initData();
        mSelectRecordVersionDialog.initSelectState(selectIndex);
    }

    /**
     * The language page loads its list through initOfflineData(0), and setSelectLanguage marks the
     * current choice instead of taking an index.
     */
    public void initDialogData(String value) {
        mSelectRecordVersionDialog.setPage(value);
        mSelectRecordVersionDialog.initOfflineData(0);
        mSelectRecordVersionDialog.setSelectLanguage();
    }

    /**
     * Scans the parallel arrays mSamplingRates and mVersionTitles and shows the title at the
     * position whose value equals samplingRateIndex. If no entry matches, the text is left
     * unchanged; if several match, the last one wins. The format, bit-rate and channel lookups
     * below work the same way.
     */
    public void setVersionText() {
        for (int i = 0; i < SelectListDialog.mSamplingRates.length; i++) {
            if (samplingRateIndex == SelectListDialog.mSamplingRates[i]) {
                versionText.setText(SelectListDialog.mVersionTitles[i]);
            }
        }
    }

    public void setFormatText() {
        for (int i = 0; i < SelectListDialog.mFormats.length; i++) {
            if (formatIndex == SelectListDialog.mFormats[i]) {
                formatText.setText(SelectListDialog.mFormatTitles[i]);
            }
        }
    }

    /**
     * A null or empty online list leaves the label unchanged. Codes are compared with
     * TextUtils.equals, which also matches when both are null; if several entries share a code,
     * the last name is shown.
     */
    public void setLanguageText() {
        List<OnlineLanguageInfo> onlineLanguageList = LanguageSelectHelpUtil.getInstance().getOnlineLanguageList();
        if (onlineLanguageList != null && !onlineLanguageList.isEmpty()) {
            for (int i = 0; i < onlineLanguageList.size(); i++) {
                if (TextUtils.equals(onlineLanguageList.get(i).getLanguage_code(), languageCode)) {
                    languageText.setText(onlineLanguageList.get(i).getLanguage_name());
                }
            }
        }
    }

    public void setBitText() {
        for (int i = 0; i < SelectListDialog.mBits.length; i++) {
            if (bitRateIndex == SelectListDialog.mBits[i]) {
                bitRateText.setText(SelectListDialog.mBitTitles[i]);
            }
        }
    }

    public void setChannelText() {
        for (int i = 0; i < SelectListDialog.mChannels.length; i++) {
            if (channelIndex == SelectListDialog.mChannels[i]) {
                channelText.setText(SelectListDialog.mChannelTitles[i]);
            }
        }
    }

    /**
     * Only the title at position darkModeIndex is used; an index outside the array changes
     * nothing. The SET_DARK_MODE event is reported on every call, including the call made from
     * initDarkMode while the screen loads.
     */
    public void setDarkModeText() {
        for (int i = 0; i < SelectListDialog.mDarkModes.length; i++) {
            if (darkModeIndex == i) {
                LogReportUtils.getInstance().report("SET_DARK_MODE", "mode", i);
                darkModeText.setText(SelectListDialog.mDarkModeTitles[i]);
            }
        }
    }

    /**
     * 4097 is the request code that getStorageLocation uses, so only that request is handled here.
     * A denial shows a short toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4097) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                throw null;
            } else {
                ToastUtils.showShort(getActivity(), getString(R.string.common_please_input_roomid_and_userid));
            }
        }
    }

    /**
     * The click event is always reported, but permissions are checked only below API 29. On API 29
     * and above the method does nothing further.
     */
    public void getStorageLocation() {
        LogReportUtils.getInstance().report("click_setting_storage_location", null, null);
        if (Build.VERSION.SDK_INT < 29) {
            if (PermissionUtils.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                throw null;
            } else {
                PermissionUtils.requestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 4097);
            }
        }
    }

    /**
     * For the bit, sampling-rate, format and channel pages, this method writes no setting; it only
     * updates the held value and its label. The language page stores the picked code, and the
     * dark-mode page applies the chosen mode.
     */
    @Override
    public void onItemChanged(String page, int selectIndex, DialogItemEntity entity) {
        switch (page) {
            case "BIT":
                bitRateIndex = selectIndex;
                setBitText();
                break;
            case "VERSION":
                samplingRateIndex = selectIndex;
                setVersionText();
                break;
            case "FORMAT":
                formatIndex = selectIndex;
                setFormatText();
                break;
            case "CHANNEL":
                channelIndex = selectIndex;
                setChannelText();
                break;
            case "OFFLINE_LANGUAGE":
                // selectIndex is treated as a position in the same online list the dialog showed.
                // That list must therefore be non-null and at least selectIndex + 1 long, or get
                // throws.
                List<OnlineLanguageInfo> onlineLanguageList = LanguageSelectHelpUtil.getInstance().getOnlineLanguageList();
                OnlineLanguageInfo onlineLanguageInfo = onlineLanguageList.get(selectIndex);
                SettingUtils.setOfflineLanguageCode(onlineLanguageInfo.getLanguage_code());
                initLanguage();
                break;
            case "DARK_MODE":
                darkModeIndex = selectIndex;
                // The index is handed to DarkModeUtils.setNightModelByInt, and then the label is
                // refreshed from the same index.
                DarkModeUtils.setNightModelByInt(getActivity(), selectIndex);
                setDarkModeText();
                break;
        }
    }

    /**
     * When a switch is tapped, it has already flipped its own checked state before this runs. The
     * cases below that use a flag therefore set the switch explicitly, so that it ends up agreeing
     * with the flag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.automatic_gain_control:
            case R.id.layout_automatic:
                // If the device lacks automatic gain control, a toast is shown and the switch is
                // forced off. autoGainEnabled and the stored value are left untouched.
                if (!AutomaticGainControl.isAvailable()) {
                    ToastUtils.showShort(getActivity(), getString(R.string.automatic_gain_control_not_support));
                    autoGainSwitch.setChecked(false);
                    break;
                }
                // Example: with autoGainEnabled false, a tap stores 1, checks the switch and sets
                // the flag true. The next tap stores 0 and clears both.
                if (!autoGainEnabled) {
                    SettingUtils.setAutoMaticGain(1);
                    autoGainSwitch.setChecked(true);
                    autoGainEnabled = true;
                } else {
                    SettingUtils.setAutoMaticGain(0);
                    autoGainSwitch.setChecked(false);
                    autoGainEnabled = false;
                }
                break;
            case R.id.bit_rate:
                selectRecordVersionDialog("BIT");
                break;
            case R.id.btn_delete:
                // The recycle screen is launched through the callback's result launcher, not by
                // calling startActivity here.
                if (callback != null) {
                    BundleActivityLauncherInputEntity entity = new BundleActivityLauncherInputEntity(RecycleActivity.class, null);
                    callback.onLaunchResultLauncher(ResultLauncherType.ACTION_BUNDLE_ACTIVITY.name(), entity);
                }
                break;
            case R.id.btn_feedback:
            case R.id.tv_feedback:
                CommonUtils.openGmail(getActivity(), getResources().getString(R.string.app_name), "", null);
                break;
            case R.id.btn_manager:
                PayConfigManager.getInstance().openSubPageNew(getActivity());
                break;
            case R.id.btn_un_sub:
                // The status falls back to getSubState() when getStatus() is empty. Only ACTIVE or
                // PAUSED open the store's subscription-management page; every other case,
                // including a null mStatusInfo, opens the in-app subscription page. The click
                // event is reported on every path.
                if (mStatusInfo != null) {
                    String status = mStatusInfo.getStatus();
                    if (TextUtils.isEmpty(status)) {
                        status = mStatusInfo.getSubState();
                    }
                    if ("ACTIVE".equals(status) || "PAUSED".equals(status)) {
                        String productId = mStatusInfo.getSub_product_id();
                        String packageName = getActivity().getPackageName();
                        String url;
                        // With a product id, the sku and package are added to the query so that
                        // the store page opens on this app's subscription. Without one, the
                        // general subscriptions page is used.
                        if (productId != null) {
                            url = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", productId, packageName);
                        } else {
                            url = "https://play.google.com/store/account/subscriptions";
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        PayConfigManager.getInstance().openSubPageNew(getContext());
                    }
                } else {
                    PayConfigManager.getInstance().openSubPageNew(getContext());
                }
                LogReportUtils.getInstance().report("click_setting_sub", null, null);
                break;
            case R.id.call_stop_switch:
            case R.id.layout_call_stop:
                // Same flag-driven toggle as automatic gain, with no availability check, and the
                // value is written through SettingUtils.setCallState.
                if (!callStopEnabled) {
                    SettingUtils.setCallState(1);
                    callStopSwitch.setChecked(true);
                    callStopEnabled = true;
                } else {
                    SettingUtils.setCallState(0);
                    callStopSwitch.setChecked(false);
                    callStopEnabled = false;
                }
                break;

            case R.id.channel:
                selectRecordVersionDialog("CHANNEL");
                break;

            case R.id.echo_cancellation:
            case R.id.layout_echo_cancellation:
                // When the device lacks acoustic echo cancellation, a toast is shown, the switch is
                // forced off and nothing is stored.
                if (!AcousticEchoCanceler.isAvailable()) {
                    ToastUtils.showShort(getActivity(), getString(R.string.echo_cancellation_not_support));
                    echoCancellationSwitch.setChecked(false);
                    break;
                }
                if (!echoCancelEnabled) {
                    SettingUtils.setEchoCancel(1);
                    echoCancellationSwitch.setChecked(true);
                    echoCancelEnabled = true;
                } else {
                    SettingUtils.setEchoCancel(0);
                    echoCancellationSwitch.setChecked(false);
                    echoCancelEnabled = false;
                }
                break;
            case R.id.keep_automatic_error_correction_on:
            case R.id.layout_automatic_error_correction:
                // Only the switch's current checked state is read here. On a switch tap that is
                // already the new state. On is stored as 1 and off as 2, and
                // initAutomaticErrorCorrection treats anything but 1 as off. A row tap toggles the
                // switch first.
                if (v.getId() == R.id.layout_automatic_error_correction) {
                    autoErrorCorrectionSwitch.toggle();
                }
                if (autoErrorCorrectionSwitch.isChecked()) {
                    autoErrorCorrectionSwitch.setChecked(true);
                    SettingUtils.setAutomaticErrorCorrection(1);
                } else {
                    autoErrorCorrectionSwitch.setChecked(false);
                    SettingUtils.setAutomaticErrorCorrection(2);
                }
                break;
            case R.id.keep_screen_on:
            case R.id.layout_keep_screen_on:
                // Written straight to the KEEP_SCREEN_ON preference, which is the key
                // initKeepScreenOn reads back.
                if (!keepScreenOnEnabled) {
                    SharedPreferencesUtils.putInt(VrdApplication.getInstance(), "KEEP_SCREEN_ON", 1);
                    keepScreenOnSwitch.setChecked(true);
                    keepScreenOnEnabled = true;
                } else {
                    SharedPreferencesUtils.putInt(VrdApplication.getInstance(), "KEEP_SCREEN_ON", 0);
                    keepScreenOnSwitch.setChecked(false);
                    keepScreenOnEnabled = false;
                }
                break;
            case R.id.language:
                selectRecordVersionDialog("OFFLINE_LANGUAGE");
                break;
            case R.id.layout_format:
                selectRecordVersionDialog("FORMAT");
                break;
            case R.id.layout_noise:
            case R.id.noise_down:
                // Same pattern as echo cancellation: without a noise suppressor a toast is shown,
                // the switch is forced off, and the flag and stored value stay as they were.
                if (!NoiseSuppressor.isAvailable()) {
                    ToastUtils.showShort(getActivity(), getString(R.string.noise_reduction_not_support));
                    noiseDownSwitch.setChecked(false);
                    break;
                }
                if (!noiseDownEnabled) {
                    SettingUtils.setNoiseDown(1);
                    noiseDownSwitch.setChecked(true);
                    noiseDownEnabled = true;
                } else {
                    SettingUtils.setNoiseDown(0);
                    noiseDownSwitch.setChecked(false);
                    noiseDownEnabled = false;
                }
                break;
            case R.id.sampling_rate:
                selectRecordVersionDialog("VERSION");
                break;
            case R.id.tv_rate_the_app:
                // The show time is recorded before the dialog appears, and StarRatingHelpUtils is
                // notified after show().
                if (ratingDialog == null) {
                    ratingDialog = new StarRatingDialog(getActivity());
                }
                RateUtils.rememberShowTime(getActivity());
                ratingDialog.show();
                StarRatingHelpUtils.showStarRatingDialog();
                break;
            case R.id.txt_privacy:
                WebUtils.openUrl(getActivity(), "https://app.example/privacy-policy.html");
                break;
            case R.id.txt_terms:
                WebUtils.openUrl(getActivity(), "https://app.example/terms-of-use.html");
                break;
            case R.id.ll_buy_usage_min:
                PayConfigManager.getInstance().openSubPageNew(getContext());
                break;
            case R.id.ll_follow_system:
            case R.id.rb_follow_system:
                // Each of the three mode rows, and its radio button, applies its mode only when it
                // is not already active. initDarkMode then re-reads the index, the label and all
                // three radios, so the radio that was just tapped is reconciled with the actual
                // mode.
                if (!DarkModeUtils.isFollowSystemMode(getActivity())) {
                    DarkModeUtils.applySystemMode(getActivity());
                    initDarkMode();
                }
                break;
            case R.id.ll_dark_mode:
            case R.id.rb_dark_mode:
                if (!DarkModeUtils.isNightMode(getActivity())) {
                    DarkModeUtils.applyNightMode(getActivity());
                    initDarkMode();
                }
                break;
            case R.id.ll_day_mode:
            case R.id.rb_day_mode:
                if (!DarkModeUtils.isDayMode(getActivity())) {
                    DarkModeUtils.applyDayMode(getActivity());
                    initDarkMode();
                }
                break;
            case R.id.ll_dark_mode_setting:
                selectRecordVersionDialog("DARK_MODE");
                break;
            case R.id.ll_start:
                // Opened like the recycle bin, so that the home list reloads on return.
                if (callback != null) {
                    callback.onLaunchResultLauncher(ResultLauncherType.ACTION_BUNDLE_ACTIVITY.name(),
                            new BundleActivityLauncherInputEntity(StarActivity.class, null));
                }
                break;
            case R.id.tv_version_txt:
                // nine quick taps (each within 3 s of the previous) enable internal tests
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastTapTime > 3000) {
                    tapCount = 0;
                }
                lastTapTime = currentTime;

                tapCount++;
                if (tapCount >= 9) {
                    tapCount = 0;
                    PayUtils.isOpenInteriorTest = true;
                    ToastUtils.showShort(getActivity(),"Open internal tests");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the presenter to refresh the status on every resume, so that the banner can update
     * after returning from the subscription or store pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("SettingActivity", "onResume");
        ((SettingPresenter) getPresenter()).initStatus();
    }

    /**
     * Branches on PayUtils.getSKUType(). Type 1 shows a pass banner and type 2 shows per-service
     * usage bars; any other type shows the combined usage bar and the subscription banner built by
     * updateSubscriptionBanner.
     */
    public void checkStatus() {
        int skuType = PayUtils.getSKUType();
        switch (skuType) {
            // The layouts are set before the null check, so even with no StatusInfo the banner
            // area stays visible with whatever text it had.
            case 1:
                timeLayout.setVisibility(View.GONE);
                subStatusLayout.setVisibility(View.VISIBLE);
                StatusInfo statusInfo = mStatusInfo;
                if (statusInfo != null) {
                    // End time is formatted as "yyyy-MM-dd HH:mm" here, whereas
                    // updateSubscriptionBanner uses the date only.
                    String endTime = DataUtils.convertSecondTime(statusInfo.getEndTime(), "yyyy-MM-dd HH:mm");
                    if (mStatusInfo.isVip()) {
                        subStatusLayout.setVisibility(View.VISIBLE);
                        timeLayout.setVisibility(View.GONE);
                        String title = null;
                        // The week, month and both year product ids each map to a pass title. Any
                        // other product id, or a non-VIP status, leaves title null, so the expiry
                        // and unsubscribe button are not changed by this block.
                        if (TextUtils.equals(mStatusInfo.getProductId(), SkuConfigManager.getGoogleSku("ms_in_app_goods_week"))) {
                            title = getResources().getString(R.string.one_week_pass_e);
                        } else if (TextUtils.equals(mStatusInfo.getProductId(), SkuConfigManager.getGoogleSku("ms_in_app_goods_month"))) {
                            title = getResources().getString(R.string.one_month_pass_e);
                        } else if (TextUtils.equals(mStatusInfo.getProductId(), SkuConfigManager.getGoogleSku("ms_in_app_goods_year"))
                                || TextUtils.equals(mStatusInfo.getProductId(), SkuConfigManager.getGoogleSku("ms_in_app_goods_year_two"))) {
                            title = getResources().getString(R.string.one_year_pass_e);
                        } else {
                            // An unrecognised product defers to the general status banner, which
                            // makes the unsubscribe button visible again.
                            updateSubscriptionBanner();
                        }
                        if (title != null) {
                            statusText.setText(title);
                            unsubscribeButton.setVisibility(View.GONE);
                            String formatString = getResources().getString(R.string.vip_will_expire_on, endTime);
                            expireText.setText(formatString);
                        }
                    }
                }
                buyUsageLayout.setVisibility(View.GONE);
                transcribingLayout.setVisibility(View.GONE);
                break;
            case 2:
                timeLayout.setVisibility(View.VISIBLE);
                subStatusLayout.setVisibility(View.GONE);
                if (mStatusInfo != null) {
                    String time = getResources().getString(R.string.minutes);
                    // The used time in the text is capped at the total. Example: 700 s used of 600
                    // s shows the full 600 s as used.
                    long useTranTime = Math.min(mStatusInfo.getUsedTranTime(), mStatusInfo.getTranTotalTime());
                    long usedGeminiTime = Math.min(mStatusInfo.getUsedGeminiTime(), mStatusInfo.getGeminiTotalTime());
                    String transText = DataUtils.secondToMinute(useTranTime) + " / " + DataUtils.secondToMinute(mStatusInfo.getTranTotalTime()) + " " + time;
                    String geminiText = DataUtils.secondToMinute(usedGeminiTime) + " / " + DataUtils.secondToMinute(mStatusInfo.getGeminiTotalTime()) + " " + time;
                    transcribeTimeText.setText(transText);
                    geminiTimeText.setText(geminiText);
                    // The percentage uses the uncapped used time, truncated by the int cast.
                    // Example: 90 s of 600 s gives 0.15 × 100, so progress 15.
                    transcribeProgress.setProgress((int) (((double) mStatusInfo.getUsedTranTime() / mStatusInfo.getTranTotalTime()) * 100));
                    geminiProgress.setProgress((int) (((double) mStatusInfo.getUsedGeminiTime() / mStatusInfo.getGeminiTotalTime()) * 100));

                   // After the next layout pass, both usage labels are set to the taller one's
                   // height so that the two rows line up. The listener removes itself first, so it
                   // runs once; if both heights are still 0, nothing is set. Each call of this
                   // branch adds a new one-shot listener.
                   geminiTimeText.getViewTreeObserver().
                           addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                               @Override
                               public void onGlobalLayout() {
                                   geminiTimeText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                   int viewHeight = Math.max(transcribeTimeText.getHeight(), geminiTimeText.getHeight());
                                   if (viewHeight > 0) {
                                       transcribeTimeText.setHeight(viewHeight);
                                       geminiTimeText.setHeight(viewHeight);
                                   }
                               }
                           });
                }
                buyUsageLayout.setVisibility(View.GONE);
                transcribingLayout.setVisibility(View.GONE);
                break;
            default:
                timeLayout.setVisibility(View.GONE);
                subStatusLayout.setVisibility(View.VISIBLE);
                buyUsageLayout.setVisibility(View.VISIBLE);
                // Without any subscription history, the free-trial banner is shown with no date
                // and the usage panel is hidden.
                if (!PayUtils.isSubHistory()) {
                    transcribingLayout.setVisibility(View.GONE);
                    expireText.setVisibility(View.GONE);
                    setStatusBanner(R.string.seven_free_trial, "", R.drawable.bg_circle, R.string.seven_free_trial, R.string.buy, R.color.upgrade_text_color);
                } else {
                    String time = getResources().getString(R.string.minutes);
                    StatusInfo statusInfo1 = mStatusInfo;
                    if (statusInfo1 != null) {
                        try {
                            // Example: 3600 s of subscription time plus 600 s of single purchases
                            // make a total of 4200 s. With 1800 + 300 s left, used is 2100 s and
                            // progress is 0.5 × 100 = 50. Negative used time is raised to 0, and
                            // progress is capped at 100.
                            long totalTime = mStatusInfo.getTotal_sub_time() + mStatusInfo.getTotal_single_time();
                            long usedTime = totalTime - (mStatusInfo.getTotal_left_time() + mStatusInfo.getSingle_left_time());
                            usedTime = Math.max(0, usedTime);
                            String newText = DataUtils.secondToMinute(usedTime) + " / " + DataUtils.secondToMinute(totalTime) + " " + time;
                            newTimeText.setText(newText);
                            // A total of zero is checked first, so that the division cannot
                            // produce NaN or Infinity.
                            double progress = totalTime == 0 ? 0 :  (double) usedTime / totalTime;
                            newTimeProgress.setProgress((int) Math.min(progress * 100, 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even when the usage calculation threw, so the banner still updates
                        // from the same StatusInfo.
                        updateSubscriptionBanner();
                    } else {
                        // With history but no StatusInfo, the get-premium banner is shown and the
                        // usage panel and expiry text are hidden.
                        transcribingLayout.setVisibility(View.GONE);
                        expireText.setVisibility(View.GONE);
                        setStatusBanner(R.string.get_premium, "", R.drawable.bg_circle, R.string.get_premium, R.string.get, R.color.upgrade_text_color);
                    }

                }
                break;
        }
    }

    /**
     * Parameters are string, drawable and color resource ids, apart from expireDate. The expiry
     * line is the expiryTextRes string, a space, then expireDate, so an empty date leaves a
     * trailing space.
     */
    public void setStatusBanner(int statusTitle, String expireDate, int backgroundRes, int expiryTextRes, int unsubBtnTextRes, int unsubBtnColorRes) {
        statusText.setText(statusTitle);
        subStatusBackground.setBackground(getActivity().getDrawable(backgroundRes));
        unsubscribeButton.setText(unsubBtnTextRes);
        unsubscribeButton.setTextColor(getResources().getColor(unsubBtnColorRes));
        String expiryResString = getResources().getString(expiryTextRes);
        expireText.setText(expiryResString + " " + expireDate);
    }

    /**
     * Maps the subscription status to one banner. It returns without changes when mStatusInfo is
     * null.
     */
    public final void updateSubscriptionBanner() {
        if (mStatusInfo == null) {
            return;
        }
        String expireDate = DataUtils.convertSecondTime(mStatusInfo.getEndTime(), "yyyy-MM-dd");
        String status = mStatusInfo.getStatus();
        if (TextUtils.isEmpty(status)) {
            status = mStatusInfo.getSubState();
        }
        // A switch on a null String throws NullPointerException, so null becomes "", which lands
        // in the default branch.
        if (status == null) {
            status = "";
        }

        // These three are made visible before the switch, and the default branch hides the expiry
        // text and usage panel again.
        expireText.setVisibility(View.VISIBLE);
        transcribingLayout.setVisibility(View.VISIBLE);
        unsubscribeButton.setVisibility(View.VISIBLE);

        switch (status) {
            case "ACTIVE":
                // A free-trial remark of 1 shows the trial banner with the trial end date instead
                // of the plan renewal date.
                if (mStatusInfo.getFree_senven_remark() == 1) {
                    String free_end_time_string = DataUtils.convertSecondTime(mStatusInfo.getFree_senven_end_date(), "yyyy-MM-dd");
                    setStatusBanner(R.string.free_premium_trial, free_end_time_string, R.drawable.bg_circle_lucency, R.string.trial_will_expire_on, R.string.unsubscribe, R.color.force_color_FFFFFF);
                } else {
                    setStatusBanner(R.string.premium_version, expireDate, R.drawable.bg_circle_lucency, R.string.plan_auto_renews_on_on, R.string.unsubscribe, R.color.force_color_FFFFFF);
                }
                break;
            case "IN_GRACE_PERIOD":
                setStatusBanner(R.string.grace_period, expireDate, R.drawable.bg_circle_lucency, R.string.grace_period_ends_in, R.string.fix_payment, R.color.force_color_FFFFFF);
                break;
            case "ON_HOLD":
                setStatusBanner(R.string.account_hold, expireDate, R.drawable.bg_circle_lucency, R.string.account_hold_ends_in, R.string.fix_payment, R.color.force_color_FFFFFF);
                break;
            case "CANCELED":
                setStatusBanner(R.string.premium_version, expireDate, R.drawable.bg_circle_lucency, R.string.plan_auto_renews_on_on, R.string.resubscribe, R.color.force_color_FFFFFF);
                break;
            case "PAUSED":
                setStatusBanner(R.string.paused_subscriptions, expireDate, R.drawable.bg_circle_lucency, R.string.account_paused_on, R.string.resume, R.color.force_color_FFFFFF);
                break;
            // EXPIRED and UNSPECIFIED produce the same free-version banner with an empty date.
            case "EXPIRED":
                setStatusBanner(R.string.free_version, "", R.drawable.bg_circle, R.string.unlock_more_features, R.string.upgrade, R.color.upgrade_text_color);
                break;
            case "UNSPECIFIED":
                LogUtil.d("qqq","UNSPECIFIED");
                setStatusBanner(R.string.free_version, "", R.drawable.bg_circle, R.string.unlock_more_features, R.string.upgrade, R.color.upgrade_text_color);
                break;
            case "PENDING":
                setStatusBanner(R.string.free_premium_trial, expireDate, R.drawable.bg_circle_lucency, R.string.trial_will_expire_on, R.string.unsubscribe, R.color.force_color_FFFFFF);
                break;
            // Any status not listed above, including "", shows the get-premium banner.
            default:
                expireText.setVisibility(View.GONE);
                transcribingLayout.setVisibility(View.GONE);
                setStatusBanner(R.string.get_premium, expireDate, R.drawable.bg_circle, R.string.get_premium, R.string.get, R.color.upgrade_text_color);
                break;
        }
    }

    /**
     * Every status update passes through here, from initWidget, the local broadcast and the
     * settings view callback, so mStatusInfo always holds the value that checkStatus draws.
     */
    @Override
    public void setStatus(StatusInfo statusInfo) {
        mStatusInfo = statusInfo;
        checkStatus();
    }

    /**
     * Unregisters only the receiver currently held. A receiver replaced by an earlier initData
     * call is not reached from here.
     */
    public void unRegisterBroadcast() {
        if (localUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(VrdApplication.getInstance()).unregisterReceiver(localUpdateReceiver);
        }
    }

    /**
     * The callback is dropped before unregistering, so a later tap cannot reach the host through
     * it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
        unRegisterBroadcast();
    }

    /**
     * Left-justifies value in a field of the given width using a "%-Ns" format. Example: ("ab", 4)
     * gives "ab" followed by two spaces; a value longer than the width is returned whole.
     */
    public static String padRight(String value, int length) {
        return String.format("%-" + length + "s", value);
    }

    /**
     * Leaves callback null, so the recycle-bin and starred-list taps do nothing on an instance
     * built this way.
     */
    public MeFragment() {
    }

    /**
     * The callback is used only to launch the recycle and starred screens through
     * onLaunchResultLauncher.
     */
    public MeFragment(FragmentCallback callback) {
        this.callback = callback;
    }
}
