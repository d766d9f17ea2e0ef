/*
 * Hosts the main screen: a record list fragment and a second page switched by the custom bottom
 * bar, whose record button starts recording. At startup it checks for app updates and handles a
 * launch from the home-screen widget. Otherwise it offers to continue an unfinished recording
 * saved in preferences. On resume it resumes an in-progress update, refreshes the widget and
 * reopens the recording dialog if recording is under way. Stopping while another activity is
 * current pauses list playback, and destroying it cancels recording through RecordService.
 */
package com.bravotor.vrd.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.android.play.core.install.model.AppUpdateType;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.activity.AppUpdateListener;
import com.bravotor.recorder.service.RecordService;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.util.AppManager;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.appupdate.BravotorAppUpdateManager;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.business.transcript.TranscriptManagerHelpUtils;
import com.bravotor.vrd.dialog.ContinueDialog;
import com.bravotor.vrd.ui.base.BaseRecordListFragment;
import com.bravotor.vrd.ui.base.HomeBaseActivity;
import com.bravotor.vrd.ui.main.MainActivityBottomNavigationBar;
import com.bravotor.vrd.ui.main.fragment.HomeFragment;
import com.bravotor.vrd.ui.main.presenter.HomePresenter;
import com.bravotor.vrd.utils.SoftKeyBoardListener;
import com.bravotor.vrd.widget.home.VrdWidgetHelpUtils;
import com.bravotor.vrd.widget.main.MainListItemHelpUtils;

public class HomeActivity extends HomeBaseActivity implements MainActivityBottomNavigationBar.OnBottomBarClickListener {
    public static final String RECORD_FIRST_TIME = "record_first_time";
    public MainActivityBottomNavigationBar bottomNavigationBar;
    public ContinueDialog continueDialog;

    /**
     * Starts the activity with IS_FROM_COLD_START, which createPresenter reads to decide whether
     * the presenter shows a sub page.
     */
    public static void show(Context context, boolean isFromColdStart) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("IS_FROM_COLD_START", isFromColdStart);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initWidget() {
        bottomNavigationBar = findViewById(R.id.bottom_navigation_bar);
        // Bar taps arrive in this activity's onBottomBarClick.
        bottomNavigationBar.setOnBottomBarClickListener(this);
    }

    @Override
    public final boolean shouldUseLightStatusBar() {
        return true;
    }

    @Override
    public final void initData() {
        super.initData();
        updateListener = new AppUpdateListener(this);
        BravotorAppUpdateManager.getInstance().checkAndUpdate(this, this.resultLauncher, updateListener,
                // no flexible update offered: an available immediate one (2 is UPDATE_AVAILABLE) starts
                info -> {
                    if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        BravotorAppUpdateManager.update(this, BravotorAppUpdateManager.getInstance().appUpdateManager, info, resultLauncher);
                    }
                }
        );
        //通过桌面widget点击跳转至录音页面
        //首先处理由Widget点击的事件，此处的优先级要高于本地录音恢复弹窗
        if (!handleRecordWidgetIntent(getIntent()) && !RecorderHelper.getInstance().isInRecording()) {
            // 本地是否有录音没有完成
            String recordJsonString = SharedPreferencesUtils.getString(this, "RECORD_FLAG", "");
            // A nonempty RECORD_FLAG string marks an unfinished recording; it is parsed into
            // recordConfig so the continue dialog's cancel path can save it to the database.
            boolean hasRecord = !TextUtils.isEmpty(recordJsonString);
            if (hasRecord) {
                recordConfig = JsonUtil.getInstance().fromJson(recordJsonString, RecordConfig.class);
            }
            if (hasRecord) {
                LogReportUtils.getInstance().report("AUDIO_CONTINUE_DIALOG_SHOW", null, null);
                showContinueDialog();
            }
        }
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard clears focus from name editors in the list and, if present,
                // in the recording dialog.
                MainListItemHelpUtils.getInstance().clearEditNameFocus();
                if (voiceRecordDialog != null) {
                    voiceRecordDialog.clearTvNameFocus();
                }
            }
        });
        // Cache cleanup runs on a new thread so it stays off the main thread during startup.
        new Thread(TranscriptManagerHelpUtils::clearAudioCompressCache).start();

        // The first-launch timestamp is written once; later starts find a nonzero value and keep
        // it.
        long firstTime = SharedPreferencesUtils.getLong(this, RECORD_FIRST_TIME, 0);
        if (firstTime == 0) {
            SharedPreferencesUtils.putLong(this, RECORD_FIRST_TIME, System.currentTimeMillis());
        }
    }

    //处理从桌面widget跳转过来的事件
    public final boolean handleRecordWidgetIntent(Intent intent) {
        // Returns true whenever the widget key is nonempty, even when it is not the
        // permission-check key, so initData then skips the continue dialog. Blanking the extra
        // afterwards makes a second check of the same Intent return false.
        if (intent == null) {
            return false;
        }
        String key = intent.getStringExtra("KEY_RECORD_WIDGET");
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (TextUtils.equals(key, "KEY_RECORD_PERMISSION_CHECK")) {
            startRecording(false);
        }
        intent.putExtra("KEY_RECORD_WIDGET", "");
        return true;
    }

    @Override
    public BaseRecordListFragment initBaseRecordListFragment() {
        BaseRecordListFragment baseRecordListFragment;
        // The HomeFragment is created once and reused on later calls.
        if (recordListFragment == null) {
            recordListFragment = new HomeFragment(HomeActivity.this);
        }
        baseRecordListFragment = recordListFragment;
        return baseRecordListFragment;
    }

    private void showContinueDialog() {
        LogUtil.d("HomeActivity", "showContinueDialog");
        // The dialog and its listener are created once; later calls only show it again.
        if (continueDialog == null) {
            continueDialog = new ContinueDialog(HomeActivity.this, new ContinueDialog.ContinueDialogListener() {
                // Cancel saves the unfinished recording's config to the database through
                // HomePresenter and clears recordConfig; continue resumes recording with
                // startRecording(false).
                @Override
                public void onClickCancel() {
                    ((HomePresenter) HomeActivity.this.getPresenter()).saveRecodeConfigToDB(recordConfig);
                    recordConfig = null;
                    LogReportUtils.getInstance().report("AUDIO_CONTINUE_DIALOG_DISCARD", null, null);
                }

                @Override
                public void onClickContinue() {
                    startRecording(false);
                    LogReportUtils.getInstance().report("AUDIO_CONTINUE_DIALOG_CONTINUE", null, null);
                }
            });
        }
        continueDialog.show();
    }

    @Override
    public final IPresenter createPresenter(Context context) {
        HomePresenter homePresenter = new HomePresenter(context, this);
        // Only an intent flagged as a cold start, as ShowHomeTask sends, asks the new presenter to
        // check for and show a sub page.
        if (getIntent() != null && getIntent().getBooleanExtra("IS_FROM_COLD_START", false)) {
            LogUtil.d("testaaa", "initcreatePresenter");
            homePresenter.checkAndShowSubPage();
        }
        return homePresenter;
    }

    @Override
    public void onBottomBarClick(int index) {
        // HOME and ME map to fragment indexes 0 and 1; RECORD starts recording with false, while
        // startOfflineMeeting passes true.
        switch (index) {
            case MainActivityBottomNavigationBar.SelectItem.HOME:
                switchFragment(0);
                break;
            case MainActivityBottomNavigationBar.SelectItem.ME:
                switchFragment(1);
                break;
            case MainActivityBottomNavigationBar.SelectItem.RECORD:
                startRecording(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Recording is cancelled before the base teardown runs.
        RecordService.cancelRecordFromOutside();
        super.onDestroy();
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A widget tap that reaches an existing instance is handled here, as initData does for a
        // new one.
        handleRecordWidgetIntent(intent);
    }

    public void onRefreshVoiceInfo(VoiceInfo voiceInfo) {
        // Ignored until initBaseRecordListFragment has created the fragment.
        if (recordListFragment != null) {
            recordListFragment.onRefreshVoiceInfo(voiceInfo);
        }
    }

    @Override
    public final void dismissVoiceRecordDialog() {
        super.dismissVoiceRecordDialog();
        // The continue dialog is closed together with the recording dialog.
        if (continueDialog != null && continueDialog.isShowing()) {
            continueDialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        BravotorAppUpdateManager.getInstance().checkAppResumeUpdate(
                this,
                // an update already running (3 is DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) resumes
                info -> {
                    if (info.updateAvailability() == 3) {
                        BravotorAppUpdateManager.update(this, BravotorAppUpdateManager.getInstance().appUpdateManager, info, resultLauncher);
                    }
                }
        );
        // Refreshes the home-screen widget on every resume.
        VrdWidgetHelpUtils.partiallyUpdateAppWidget(this);
        // When recording is in progress but no recording dialog is visible, a dialog is obtained
        // and shown again before super.onResume.
        if (RecorderHelper.getInstance().isInRecording()) {
            if (voiceRecordDialog == null || !voiceRecordDialog.isShowing()) {
                voiceRecordDialog = getVoiceRecordDialog();
                voiceRecordDialog.show();
            }
        }

        super.onResume();
    }

    @Override
    public void startOfflineMeeting() {
        startRecording(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        //只有现在不是在HomeActivity 需要去暂停其in播放
        if (AppManager.getInstance().currentActivity() == null || !HomeActivity.class.getName().equals(AppManager.getInstance().currentActivity().getClass().getName())) {
            MainListItemHelpUtils.getInstance().pause();
        }
    }

    @Override
    public void setBottomNavigationVisibility(boolean isVisible) {
        // GONE also removes the bar from layout, so content can take its space.
        if (isVisible) {
            bottomNavigationBar.setVisibility(View.VISIBLE);
        } else {
            bottomNavigationBar.setVisibility(View.GONE);
        }
    }

}
