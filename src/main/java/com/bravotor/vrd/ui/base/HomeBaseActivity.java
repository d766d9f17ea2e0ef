/*
 * Base activity for the home screens: it hosts the record list and the "me" page as two fragments
 * and drives the start of a recording. A record request goes from startRecording to a RECORD_AUDIO
 * permission check (answered in onRequestPermissionsResult), then to
 * checkBackgroundRestrictedAndRecord, which may show the background-restriction dialog once, and
 * finally to continueRecord, which opens the record dialog through showRecord. The fields
 * recordConfig, voiceInfo and voiceRecordDialog carry the recording in progress between these
 * calls, and a local broadcast resets them. Activity results come back through the registered
 * result launchers: picked images are routed to cropping and other URI results to the record list
 * fragment.
 */
package com.bravotor.vrd.ui.base;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.LogUtils;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;
import com.bravotor.plat.businessframe.mvp.fragment.BaseFragment;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.plat.ui.utils.PermissionUtils;
import com.bravotor.recorder.notification.NotificationFactory;
import com.bravotor.recorder.notification.NotificationUtils;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.recorder.utils.RecordUtils;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.recorder.utils.WavUtils;
import com.bravotor.util.RateUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.launcher.ResultDateWrapper;
import com.bravotor.util.launcher.ResultLauncher;
import com.bravotor.util.launcher.ResultLauncherType;
import com.bravotor.util.launcher.crop.CropResult;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.dialog.CheckBackgroundRestrictedDialog;
import com.bravotor.vrd.dialog.RequestRateDialog;
import com.bravotor.vrd.dialog.UnableGetMicDialog;
import com.bravotor.vrd.dialog.VoiceRecordDialog;
import com.bravotor.vrd.dialog.listener.VoiceRecordDialogListener;
import com.bravotor.vrd.ui.main.FragmentCallback;
import com.bravotor.vrd.ui.main.fragment.MeFragment;
import com.bravotor.vrd.ui.star.StarActivity;
import com.bravotor.vrd.utils.RecordModeUtils;
import com.bravotor.vrd.widget.main.MainListItemHelpUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Subclasses supply the record list fragment through initBaseRecordListFragment and can override
 * jumpToOfflineMeeting and getStarStatus. The activity itself consumes the URI results of the
 * launchers it registers.
 */
public abstract class HomeBaseActivity<T extends IHomeBaseContract.IHomeBasePresenter> extends BaseActivity<T>
        implements IHomeBaseContract.IHomeBaseView , Consumer<ResultDateWrapper<Uri>> , VoiceRecordDialogListener, FragmentCallback {
    public static final String KEY_REQUEST_CODE = "KEY_REQUEST_CODE";

    public static final String RATE_CHARGE_FLAG = "RATE_CHARGE_FLAG";

    /**
     * Created in initData by the subclass; it receives list refreshes, back presses, the destroy
     * notice and every non-image URI result.
     */
    public BaseRecordListFragment recordListFragment;

    /**
     * Shown when the microphone gets no volume for a long time.
     */
    public UnableGetMicDialog unableGetMicDialog;

    /**
     * Config of a recording to continue; when set, continueRecord reuses it instead of deriving
     * one from voiceInfo. The update-voice-info broadcast clears it.
     */
    public RecordConfig recordConfig = null;

    /**
     * Voice chosen in onClickContinue; while recordConfig is null, continueRecord derives the
     * config from this voice.
     */
    public VoiceInfo voiceInfo = null;

    /**
     * Voice id from the latest summary-status broadcast; a summary notification is built only when
     * it is non-empty.
     */
    public String mSummaryVoiceId;

    public VoiceUpdateReceiver voiceUpdateReceiver;
    /**
     * Record dialog in use. continueRecord replaces it with a fresh instance each time, and while
     * it is null, showRecord creates and shows one.
     */
    public VoiceRecordDialog voiceRecordDialog;

    public static final int REQUEST_CODE_VOICE_RECORD = 1003;

    /**
     * Built on first need and then reused, so it keeps the listener, and with it the offline flag,
     * it was first built with.
     */
    public CheckBackgroundRestrictedDialog backgroundRestrictedDialog;

    /**
     * Passed to the record dialog from onPause and onResume to report the activity's lifecycle
     * state.
     */
    public static final String ACTIVE_LIFE_PAUSE = "onPause";

    public static final String ACTIVE_LIFE_RESUME = "onResume";


    /**
     * Fragment now visible; it is null until the first switchFragment call, so that call hides
     * nothing.
     */
    public BaseFragment currentFragment;
    public MeFragment meFragment;

    /**
     * True from onSwitchMode until onRecordDone; while it is set, showRateDialogIfNeeded shows
     * nothing.
     */
    public boolean switchingMode = false;
    /**
     * Status from the latest summary-status broadcast, defaulting to 0 when the extra is missing.
     */
    public int mSummaryStatus = 0;

    /**
     * The Main Handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives voice info updates and summary status changes.
     */
    public class VoiceUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored, and unknown actions fall through the
            // switch untouched.
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "com.bravotor.updateVoiceInfo":
                        LogUtils.d("HomeBaseActivity", "ACTION_UPDATE_VOICE_INFO");
                        NotificationUtils.mCurrentAction = "com.bravotor.vrd.ui.main.activity.HomeActivity";
                        // Dropping the config, the voice and the dialog makes the next record
                        // request start a new recording with a new dialog instead of continuing
                        // the old one.
                        recordConfig = null;
                        voiceInfo = null;
                        voiceRecordDialog = null;
                        if (recordListFragment != null) {
                            recordListFragment.updateDataList(SettingUtils.getHomeSort(), 0);
                        }
                        break;
                    case "com.bravotor.summaryStatus":
                        // A missing voiceId extra leaves the id null, so
                        // showSummaryNotification(2) then builds no notification.
                        mSummaryStatus = intent.getIntExtra("status", 0);
                        mSummaryVoiceId = intent.getStringExtra("voiceId");
                        showSummaryNotification(2);
                        break;
                }
            }
        }
    }

    @Override
    public void initData() {
        // Registered only with the local broadcast manager, so only in-process local broadcasts
        // reach it; onDestroy unregisters it.
        voiceUpdateReceiver = new VoiceUpdateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.bravotor.updateVoiceInfo");
        filter.addAction("com.bravotor.summaryStatus");
        LocalBroadcastManager.getInstance(this).registerReceiver(voiceUpdateReceiver, filter);

        recordListFragment = initBaseRecordListFragment();
        meFragment = new MeFragment(this);

        currentFragment = null;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both fragments are added hidden in one transaction under the tags HOME and ME, and
        // switchFragment(0) then shows the record list.
        transaction.add(R.id.ll_fragment_container, recordListFragment, "HOME");
        transaction.hide(recordListFragment);

        transaction.add(R.id.ll_fragment_container, meFragment, "ME");
        transaction.hide(meFragment);
        transaction.commit();

        switchFragment(0);
    }

    /**
     * Shows the fragment at the given position: 0 for the record list, 1 for the "me" page.
     */
    public final void switchFragment(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // Hiding the old fragment and showing the new one in the same transaction keeps just one
        // of them visible.
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }

        // A position other than 0 or 1 leaves currentFragment unchanged, so that fragment is
        // hidden and shown again in the same transaction.
        switch (position) {
            case 0:
                currentFragment = recordListFragment;
                break;
            case 1:
                currentFragment = meFragment;
                MainListItemHelpUtils.getInstance().clearAndInit(false);
                break;
        }
        ft.show(currentFragment);
        ft.commit();
    }

    public abstract BaseRecordListFragment initBaseRecordListFragment();

    /**
     * show voice record dialog
     * @param recordConfig the config to continue with, or null for a new record
     */
    @Override
    public void showRecord(RecordConfig recordConfig) {
        // Reported before anything else, so every call counts as a record click, including calls
        // made from continueRecord.
        LogReportUtils.getInstance().report("click_start_record", RecordModeUtils.getRecordMode(), RecordModeUtils.getRecordModeDetails(VrdApplication.getInstance()));
        if (null != recordConfig) {
            // Only an existing config gets the star status; a new record passes null and skips
            // this.
            recordConfig.setStarStatus(getStarStatus());
        }
        // continueRecord assigns voiceRecordDialog before calling here, so that path always takes
        // the first branch. The third argument is false only inside StarActivity.
        if (voiceRecordDialog != null) {
            voiceRecordDialog.showRecord(recordConfig, this, this instanceof StarActivity ? false : true);
        } else {
            voiceRecordDialog = getVoiceRecordDialog();
            voiceRecordDialog.show();
        }
    }

    /**
     * Default star status is "0"; subclasses can override this to tag continued recordings
     * differently.
     */
    public String getStarStatus() {
        return "0";
    }

    /**
     * Builds a new dialog on each call and stores it in voiceRecordDialog as well as returning it,
     * attaching the dismiss listener to every instance.
     */
    public VoiceRecordDialog getVoiceRecordDialog() {
        voiceRecordDialog = new VoiceRecordDialog(this, this);
        voiceRecordDialog.setOnDismissListener(new HomeDismissListener(HomeBaseActivity.this));
        return voiceRecordDialog;
    }


    /**
     * start record;
     * */
    public void startRecording(boolean offlineRecordEnable) {
        // With the permission granted the flow goes straight on. Otherwise, request code 102 marks
        // an offline request and 101 a normal one, so onRequestPermissionsResult can resume in the
        // same mode.
        if (PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
            checkBackgroundRestrictedAndRecord(offlineRecordEnable);
        } else {
            int permissionIndex = offlineRecordEnable ? 102 : 101;
            PermissionUtils.requestPermission(this, Manifest.permission.RECORD_AUDIO, permissionIndex);
        }
    }

    /**
     * continue record;
     * */
    public void continueRecord(boolean offlineRecordEnable) {
        // When RecordUtils reports audio recording unavailable, this stops with a failure toast
        // and leaves all state untouched.
        if (!RecordUtils.isAudioRecordEnable()) {
            ToastUtils.showShort(this, R.string.record_failed);
            return;
        }

        MainListItemHelpUtils.getInstance().clearAndInit(true);

        if (offlineRecordEnable) {
            // Offline requests skip the record dialog entirely and go to jumpToOfflineMeeting.
            jumpToOfflineMeeting();
        } else {

            voiceRecordDialog = getVoiceRecordDialog();

            // Three cases: nothing to continue starts a new record, only voiceInfo derives a
            // config from that voice, and an existing recordConfig is continued directly.
            if (recordConfig == null && voiceInfo == null) {
                showRecord(null);
            } else if (recordConfig == null) {
                // continue from an existing voice
                recordConfig = RecordUtils.getRecordConfigFromVoiceInfo(voiceInfo);
                // A voice with sampling rate 0 and format 0 is first converted by the presenter on
                // a worker thread while a loading indicator is shown; this path does not call
                // showRecord itself.
                if (voiceInfo != null && voiceInfo.getSamplingRate() == 0 && voiceInfo.getFormat() == 0) {
                    // convert to WAV before continuing
                    showLoading(null);
                    ((IHomeBaseContract.IHomeBasePresenter) getPresenter()).transformAndSaveAudioToWAVInThread(voiceInfo.getFilePath(), voiceInfo.getTitle(), recordConfig);
                } else {
                    showRecord(recordConfig);
                }
            } else {
                if (recordConfig.getFormat() == 2) {   // rewrite the WAV header for the current file length
                    File file = new File(recordConfig.getFilePath());
                    // Data size is the file length minus the 44-byte WAV header; for example, a
                    // 1,044-byte file gives 1,000.
                    int fileLength = (int) (file.length() - 44);
                    byte[] dataHeader = WavUtils.generateWavFileHeader(fileLength, recordConfig.getSampleRate(),
                            recordConfig.getChannelCount(), recordConfig.getRealEncoding());
                    // Rewriting the header before continuing makes its size fields match the bytes
                    // already on disk.
                    WavUtils.writeHeader(file, dataHeader);
                }
                showRecord(recordConfig);
            }
        }
    }

    public final void checkBackgroundRestrictedAndRecord(boolean offlineRecordEnable) {
        // The stored flag is written just before the dialog is shown, so once it is true this
        // check always goes straight to recording.
        boolean isCheckedBackgroundRestricted = SharedPreferencesUtils.getBoolean(getApplicationContext(), "Checked_Background_Restricted_Setting", false);
        LogUtil.d(HomeBaseActivity.class.getSimpleName(), "checkBackgroundRestrictedSetting(): isCheckedBackgroundRestricted = " + isCheckedBackgroundRestricted);
        boolean isBackgroundRestricted = false;

        // isBackgroundRestricted exists from Android P; on older versions the value stays false
        // and recording goes ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            isBackgroundRestricted = activityManager.isBackgroundRestricted();
            LogUtil.d(HomeBaseActivity.class.getSimpleName(), "isBackgroundRestricted() = ", isBackgroundRestricted);
        }
        if (isBackgroundRestricted && !isCheckedBackgroundRestricted) {
            SharedPreferencesUtils.putBoolean(getApplicationContext(), "Checked_Background_Restricted_Setting", true);
            // Any exception while creating or showing the dialog is only printed, and recording is
            // then not started from this call.
            try {
                if (backgroundRestrictedDialog == null) {
                    backgroundRestrictedDialog = new CheckBackgroundRestrictedDialog(this, new BackgroundRestrictedClickListener(this, offlineRecordEnable));
                }
                backgroundRestrictedDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // continueRecord runs first. showSummaryNotification(1) then does nothing when the
            // permission is granted, and otherwise schedules the permission runnable on Android 13
            // and later.
            continueRecord(offlineRecordEnable);
            showSummaryNotification(1);
        }
    }


    /**
     * show or update recording summary status notification.
     * @param position 1 when recording starts, 2 when the summary status changes
     */
    public final void showSummaryNotification(int position) {
        // Without the notification permission, Android 13 and later post a runnable with this
        // position 2 s later, and older versions do nothing. With the permission, only position 2
        // builds a notification, and only when a voice id is known.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // handle the missing notification permission after a delay
                mainHandler.postDelayed(new PostNotificationPermissionRunnable(this, position), 2000);
            }
        } else if (position == 2) {
            if (!TextUtils.isEmpty(mSummaryVoiceId)) {
                new NotificationFactory().createSummaryNotification(400,
                        "notify_channel_id_mic_occupy", mSummaryStatus, mSummaryVoiceId);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                              @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 101 and 102 come from startRecording and resume in normal or offline mode
        // respectively; on denial a toast is shown and recording does not start.
        switch (requestCode) {
            case 101:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    checkBackgroundRestrictedAndRecord(false);
                } else {
                    ToastUtils.showShort(getApplicationContext(), getString(R.string.common_please_input_roomid_and_userid));
                }
                break;
            case 102:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    checkBackgroundRestrictedAndRecord(true);
                } else {
                    ToastUtils.showShort(getApplicationContext(), getString(R.string.common_please_input_roomid_and_userid));
                }
                break;
            case 103:
                PermissionUtils.verifyPermissions(grantResults);
                break;
            // On a grant, 104 builds the same summary notification that showSummaryNotification(2)
            // would.
            case 104:
                // show or update recording summary status notification.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (!TextUtils.isEmpty(mSummaryVoiceId)) {
                        new NotificationFactory().createSummaryNotification(
                                400, "notify_channel_id_mic_occupy",
                                mSummaryStatus, mSummaryVoiceId);
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void longTimeNoVolume() {
        // runOnUiThread lets this be called from a worker thread. The notification is posted on
        // every call, but a new dialog only when none is showing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("HomeBaseActivity", "ACTION_SHOW_NO_VOLUME_TIPS");
                new NotificationFactory().createMicNotification(200, "notify_channel_id_mic_occupy");
                if (unableGetMicDialog != null && unableGetMicDialog.isShowing()) {
                    return;
                }
                unableGetMicDialog = new UnableGetMicDialog(HomeBaseActivity.this);
                unableGetMicDialog.show();
            }
        });
    }

    public void dismissVoiceRecordDialog() {
        if (voiceRecordDialog != null) {
            if (voiceRecordDialog.isShowing()) {
                voiceRecordDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        dismissVoiceRecordDialog();
        MainListItemHelpUtils.getInstance().clearAndInit(false);

        if (voiceUpdateReceiver != null) {
            // Pairs with the registration in initData; the null check covers a destroy before
            // initData ran.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(voiceUpdateReceiver);
        }
        // A recording still running when the activity is destroyed is reported as
        // AUDIO_RECORD_ERROR together with its status.
        if (RecorderHelper.getInstance().isInRecording()) {
            LogReportUtils.getInstance().report("AUDIO_RECORD_ERROR", "recording", "" + RecorderHelper.getInstance().getRecordingStatus());
        }
        if (recordListFragment != null) {
            recordListFragment.onActivityDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The record list fragment gets first claim on back; the activity handles back only when
        // the fragment returns false or is absent.
        boolean handle = (recordListFragment != null) && recordListFragment.onBackPressed();
        if (!handle) {
            super.onBackPressed();
        }
    }


    /**
     * Continue recording on an existing voice.
     * @param voiceInfo the voice to continue
     */
    @Override
    public void onClickContinue(VoiceInfo voiceInfo) {
        // The voice is stored first, so continueRecord, reached through the permission and
        // background checks, continues this voice instead of starting a new record.
        this.voiceInfo = voiceInfo;
        startRecording(false);
    }

    /**
     * continueRecord calls this for offline requests; it does nothing unless a subclass overrides
     * it.
     */
    public void jumpToOfflineMeeting() {
        // no-op by default
    }

    @Override
    public void onLaunchResultLauncher(String launcherKey) {
        // All three overloads hand over to launchResultLauncher. Their keys are the
        // ResultLauncherType names under which getResultLaunchers registers each launcher.
        launchResultLauncher(launcherKey);
    }

    @Override
    public <I> boolean onLaunchResultLauncher(String launcherKey, I input) {
        return launchResultLauncher(launcherKey, input);
    }

    @Override
    public <I> boolean onLaunchResultLauncher(String launcherKey, I input, I secondInput) {
        return launchResultLauncher(launcherKey, input, secondInput);
    }


    @Override
    public final List<ResultLauncher> getResultLaunchers() {

        // Each launcher is keyed by its ResultLauncherType name. URI results come back to accept
        // in this class, and the bundle result goes to the inline consumer below.
        List<ResultLauncher> resultLaunchers = new ArrayList<>();

        resultLaunchers.add(ResultLauncher.forGetContentMultiResult(ResultLauncherType.ACTION_GET_CONTENT_MULTI.name(), this, this, "video/*;audio/*"));
        resultLaunchers.add(ResultLauncher.forPickVideoResult(ResultLauncherType.ACTION_PICK_VIDEO.name(), this, this));
        resultLaunchers.add(ResultLauncher.forPickGoogleDriveResult(ResultLauncherType.ACTION_PICK_GOOGLE_DRIVE.name(), this, this, this));
        resultLaunchers.add(ResultLauncher.forPickDropboxResult(ResultLauncherType.ACTION_PICK_DROPBOX.name(), this, this, this));
        resultLaunchers.add(ResultLauncher.forPickOneDriveResult(ResultLauncherType.ACTION_PICK_ONE_DRIVE.name(), this, this, this));

        resultLaunchers.add(ResultLauncher.forSaveDocumentResult(ResultLauncherType.ACTION_SAVE_DOCUMENT.name(), this, this, this, null));
        resultLaunchers.add(ResultLauncher.forPickDataResult(ResultLauncherType.ACTION_PICK_IMAGE.name(), this, this,
                ResultLauncherType.ACTION_PICK_IMAGE, "image/*"));
        resultLaunchers.add(ResultLauncher.forCropImageResult(ResultLauncherType.ACTION_CROP.name(), this, this, null));

        resultLaunchers.add(ResultLauncher.forStartActivityResult(ResultLauncherType.ACTION_BUNDLE_ACTIVITY.name(), this, new Consumer<ResultDateWrapper<Bundle>>() {
            @Override
            public void accept(ResultDateWrapper<Bundle> bundleResultDateWrapper) {
                LogUtil.d(HomeBaseActivity.class.getSimpleName(), "bundleResultDateWrapper = " + bundleResultDateWrapper);
                if (bundleResultDateWrapper != null && bundleResultDateWrapper.resultData != null) {
                    Bundle bundle = bundleResultDateWrapper.resultData;
                    // RESULT_KEY true resets the list helper, reloads the list and may ask for a
                    // rating; RATE_CHARGE_FLAG alone may only ask for a rating. A null wrapper or
                    // null data does nothing.
                    if (bundle.getBoolean("RESULT_KEY", false)) {
                        MainListItemHelpUtils.getInstance().clearAndInit(false);
                        if (recordListFragment != null) {
                            recordListFragment.updateDataList(SettingUtils.getHomeSort(), 0);
                        }
                        showRateDialogIfNeeded();
                    } else if (bundle.getBoolean(RATE_CHARGE_FLAG, false)) {
                        showRateDialogIfNeeded();
                    }
                }
            }
        }));

        return resultLaunchers;
    }


    public final void showRateDialogIfNeeded() {
        // Returns at once unless PayUtils reports a real payment, so unpaid users never see the
        // rate dialog.
        if (!PayUtils.isRealPayed()) {
            return;
        }
        Dialog rateDialog = null;
        // A RateUtils result of 1, 2 or 3 picks the dialog text; any other value builds no dialog
        // and nothing is shown.
        int showRateDialog = RateUtils.isShowRateDialog(HomeBaseActivity.this);
        if (showRateDialog == 1) {
            rateDialog = new RequestRateDialog(this, getString(R.string.rate_record));
        } else if (showRateDialog == 2) {
            rateDialog = new RequestRateDialog(this, getString(R.string.transcribe));
        } else if (showRateDialog == 3) {
            rateDialog = new RequestRateDialog(this, getString(R.string.edit));
        }
        if (rateDialog != null) {
            // The dialog is suppressed during a mode switch, while the record dialog is showing,
            // or once the activity is finishing or destroyed. The report is logged only when the
            // dialog is actually shown.
            boolean canShowRateDialog = !switchingMode;
            if (canShowRateDialog && voiceRecordDialog != null && voiceRecordDialog.isShowing()) {
                canShowRateDialog = false;
            }
            if (canShowRateDialog && !isFinishing() && !isDestroyed()) {
                LogReportUtils.getInstance().report("rate_dialog_show", "showType", "" + showRateDialog);
                rateDialog.show();
            }
        }
    }

    @Override
    public final void onPause() {
        // Lifecycle changes are forwarded to the record dialog: pause before super.onPause, resume
        // after super.onResume.
        if (voiceRecordDialog != null) {
            voiceRecordDialog.onActivityLifeChange(ACTIVE_LIFE_PAUSE);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (voiceRecordDialog != null) {
            voiceRecordDialog.onActivityLifeChange(ACTIVE_LIFE_RESUME);
        }
    }

    @Override
    public void onSwitchMode() {
        LogUtils.d("HomeBaseActivity", "onShowSelectRecodeModeBottomSheet switch mode");
        // Set before stopping the recording, so showRateDialogIfNeeded shows nothing until
        // onRecordDone clears the flag.
        switchingMode = true;
        if (voiceRecordDialog != null) {
            voiceRecordDialog.stopRecord();
        }
    }

    @Override
    public void onRecordStopSuccess() {
        // may show the rate dialog
        showRateDialogIfNeeded();
    }

    @Override
    public void onRecordDone() {
        switchingMode = false;
    }

    @Override
    public BaseRecordListFragment getRecordListFragment() {
        return recordListFragment;
    }

    @Override
    public void accept(ResultDateWrapper<Uri> wrapper) {
        // Picked images are cropped square, scaled to fit inside 200x200 and sent through the crop
        // launcher, and a pick with no URI is dropped. Every other result type goes to the record
        // list fragment.
        switch (wrapper.resultType) {
            case ACTION_PICK_IMAGE:
                if (wrapper.resultData != null) {
                    Intent intent = CropImage.activity(wrapper.resultData)
                            .setFixAspectRatio(true).setAspectRatio(1, 1)
                            .setRequestedSize(200, 200, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
                            .getIntent(HomeBaseActivity.this);
                    intent.putExtra("crop_result_key", "CROP_IMAGE_EXTRA_URI_RESULT");
                    launchResultLauncher(ResultLauncherType.ACTION_CROP.name(), new CropResult(intent));
                }
                break;
            default:
                recordListFragment.accept(wrapper);
        }
    }

}
