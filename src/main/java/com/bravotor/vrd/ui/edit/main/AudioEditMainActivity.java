/*
 * Runs the main audio editing screen. It reads a VoiceInfo serialized into the launch bundle and
 * asks the presenter for that file's clip list. A single clip is shown in one wave view; two or
 * more clips are shown as a horizontal list of clip waves. Each tab opens a cut, split, merge,
 * volume, pitch or speed sub-screen under its own request code. When a sub-screen returns OK, the
 * clip list is reloaded from the presenter; otherwise playback resumes where it was. Saving asks
 * the presenter to export, which answers through returnMainPage, and the shared state lives in the
 * inherited fields mAudioClipInfoList and clipInfo.
 */
package com.bravotor.vrd.ui.edit.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.recorder.utils.InterceptUtils;
import com.bravotor.recorder.utils.SaveFileUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.RateUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.adapter.EditOptionListAdapter;
import com.bravotor.vrd.entity.AudioClipInfo;
import com.bravotor.vrd.entity.AudioWaveRequestInfo;
import com.bravotor.vrd.entity.DialogItem;
import com.bravotor.vrd.ui.edit.base.BaseAudioEditActivity;
import com.bravotor.vrd.ui.edit.content.AudioEditContentActivity;
import com.bravotor.vrd.ui.edit.cut.AudioEditCutActivity;
import com.bravotor.vrd.ui.edit.merge.AudioEditMergeActivity;
import com.bravotor.vrd.ui.edit.split.AudioEditSplitActivity;
import com.bravotor.vrd.utils.FirebasePerformanceUtils;
import com.bravotor.vrd.utils.StarRatingHelpUtils;
import com.bravotor.vrd.utils.pay.PayInterceptorUtils;
import com.bravotor.vrd.widget.waveview.AudioWaveTouchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频编辑主界面：波形界面与编辑选择界面（剪切、分割、拼接、音量、音高、音速）
 */
public class AudioEditMainActivity extends BaseAudioEditActivity implements
        EditOptionListAdapter.EditListener,
        AudioWaveTouchView.AudioWaveTouchListener, AudioEditWaveAdapter.CheckedAudioClipInfoListener, TabLayout.OnTabSelectedListener {

    // 剪切、拼接、编辑内容
    public static final String TAG = "AudioEditMainActivity";
    /**
     * Page identifiers. MAIN is written into editPage whenever any sub-screen returns, and the
     * others are passed as sub-screen titles.
     */
    public static final String MAIN = "MAIN";
    public static final String CUT = "CUT";
    public static final String SPLIT = "SPLIT";
    public static final String MERGE = "MERGE";
    public static final String VOLUME = "VOLUME";
    public static final String SPEED = "SPEED";
    public static final String PITCH = "PITCH";

    /**
     * 文件编辑
     */
    public static final String VOICE_INFO_KEY = "VOICE_INFO_KEY";


    /**
     * 从哪里进入编辑页面
     */
    public static final String VOICE_INFO_FROM = "VOICE_INFO_FROM";
    /**
     * 音频编辑剪辑分割页面
     */
    public static final String VOICE_INFO_FROM_CUT_SPLIT = "VOICE_INFO_FROM_CUT_SPLIT";

    /**
     * Any origin other than VOICE_INFO_FROM_CUT_SPLIT, including null, makes initData report the
     * generic edit start event.
     */
    public static final String VOICE_INFO_FROM_EDIT = "VOICE_INFO_FROM_EDIT";


    public final ArrayList<DialogItem> dialogItems = new ArrayList<>();
    /**
     * Parallel to titleResIds, so index i of both arrays describes the same operation. initWidget
     * loops over titleResIds.length, so this array must be at least as long.
     */
    public final int[] iconResIds = {
            R.drawable.ic_audio_edit_cut,
            R.drawable.ic_audio_edit_split,
            R.drawable.ic_audio_edit_merge,
            R.drawable.ic_audio_edit_volume,
            R.drawable.ic_audio_edit_pitch,
            R.drawable.ic_audio_edit_speed,
    };
    public final int[] titleResIds = {
            R.string.cut,
            R.string.split,
            R.string.merge,
            R.string.volume,
            R.string.pitch,
            R.string.speed,
    };

    // 剪切拼接分割的数据
    public RecyclerView waveRecyclerView;
    /**
     * Used only when there are two or more clips. Picking a clip in it reaches setCheckedInfo.
     */
    public AudioEditWaveAdapter waveAdapter;
    //波形界面的View
    public AudioWaveTouchView audioWaveView;

    //编辑类型
    public TabLayout tabLayout;

    /**
     * Parsed in isBundleValid. Its star status is copied onto every exported file in
     * returnMainPage.
     */
    public VoiceInfo voiceInfo;

    public String title;
    // 进入编辑页面的来源
    public String voiceInfoFrom;

    /**
     * Source file for the presenter's first clip list. It stays null when the bundle was null or
     * parsing threw.
     */
    public String filePath;

    /**
     * Metric handle from initData, and -1 before that. A merge or single-clip save reports it with
     * 200; keep and onDestroy report it with 400.
     */
    public int metricId = -1;
    /**
     * Id of clip 0 when the screen opened, compared in hasUnsavedChanges.
     */
    public String firstClipId;


    /**
     * Builds the launch extras under the two keys that isBundleValid reads back: the VoiceInfo as
     * JSON and the origin page.
     */
    public static Bundle generateBundle(VoiceInfo voiceInfo, String fromPage) {
        Bundle bundle = new Bundle();
        bundle.putString(VOICE_INFO_KEY, JsonUtil.getInstance().toJson(voiceInfo));
        bundle.putString(VOICE_INFO_FROM, fromPage);
        return bundle;
    }

    /**
     * The base class creates the presenter through this factory and passes this activity to it as
     * the view.
     */
    @Override
    public final IPresenter createPresenter(Context context) {
        return new AudioEditMainPresenter(context, this);
    }


    /**
     * Reports a start event chosen by origin, then starts a performance metric and shows a loader
     * that can't be cancelled. With a null or empty clip list nothing is displayed and firstClipId
     * stays null.
     */
    @Override
    public final void initData() {
        if (TextUtils.equals(voiceInfoFrom, VOICE_INFO_FROM_CUT_SPLIT)) {
            LogReportUtils.getInstance().reportValueStartEvent("value_cutsplit_start", PayUtils.isSubscribed());
        } else {
            LogReportUtils.getInstance().reportValueStartEvent("value_edit_start", PayUtils.isSubscribed());
        }
        metricId = FirebasePerformanceUtils.startMetric(TAG, "MusicEdit/");
        showLoadingWithCancelable("", false);

        mAudioClipInfoList = getPresenter().initData(false, filePath);
        if (mAudioClipInfoList != null && mAudioClipInfoList.size() > 0) {
            firstClipId = mAudioClipInfoList.get(0).id;
            selectShowWave();
        }
    }

    @Override
    public final void initWidget() {
        super.initWidget();
        waveRecyclerView = (RecyclerView) findViewById(R.id.rv_wave_list);
        audioWaveView = (AudioWaveTouchView) findViewById(R.id.audio_touch_view);
        tabLayout = (TabLayout) findViewById(R.id.layout_tab);

        // The single-clip wave view only displays: range selection is off, and only a red playhead
        // line and the current time are shown. Drags come back through the AudioWaveTouchListener
        // callbacks.
        audioWaveView.setRangeEnable(false);
        audioWaveView.setNumTextShow(false);
        audioWaveView.setRedLineShow(true);
        audioWaveView.setSelected(false);
        audioWaveView.setCurrentTimeShow(true);
        audioWaveView.setAudioWaveTouchListener(this);

        tabLayout.addOnTabSelectedListener(this);
        // Returning true consumes each tab's long press, so no other long-click handling runs on
        // the tab. Only taps and reselection reach selectTab.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View childAt = tabLayout.getTabAt(i).view;
            childAt.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }

        waveAdapter = new AudioEditWaveAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        waveRecyclerView.setLayoutManager(linearLayoutManager);
        waveRecyclerView.setAdapter(waveAdapter);

        // Each call appends one DialogItem per title to dialogItems, and the list is not cleared
        // first.
        for (int i = 0; i < titleResIds.length; i++) {
            DialogItem item = new DialogItem(iconResIds[i], getString(titleResIds[i]));
            dialogItems.add(item);
        }

        setHeaderBar(title);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_new_audio_edit;
    }

    /**
     * Only JSON that parses to null rejects the bundle. A null bundle or a thrown exception still
     * returns true, leaving title, voiceInfo and filePath unset.
     */
    @Override
    public final boolean isBundleValid(Bundle bundle) {
        if (bundle != null) {
            try {
                voiceInfoFrom = bundle.getString(VOICE_INFO_FROM);
                String voiceJson = bundle.getString(VOICE_INFO_KEY);
                VoiceInfo voiceInfo = JsonUtil.getInstance().fromJson(voiceJson, VoiceInfo.class);
                if (voiceInfo == null) {
                    return false;
                }
                title = voiceInfo.getTitle();
                this.voiceInfo = voiceInfo;
                filePath = voiceInfo.getFilePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // editPage is reset to MAIN for every result, whether OK or not.
        editPage = MAIN;

        if (resultCode == RESULT_OK) {
            // With OK, request code 1000 triggers a save and the clip list is not reloaded. Any
            // other code reloads the list.
            if (requestCode == 1000) {
                saveEdit();
            } else {
                // 编辑子界面返回，重新获取剪辑逻辑层数据，刷新页面，更新进度条
                mAudioClipInfoList = getPresenter().getAudioClipInfoList(false);

                // selectShowWave already binds clip 0 for the new list. The block below binds clip
                // 0 again: it submits the list, prepares playback, requests the wave, selects and
                // scrolls, and sets the single view's duration.
                selectShowWave();
                if (mAudioClipInfoList != null && mAudioClipInfoList.size() > 0) {
                    waveAdapter.submitList(mAudioClipInfoList);
                    clipInfo = mAudioClipInfoList.get(0);
                    getPresenter().initPlayAudioClip(clipInfo.id, false);
                    // Clip times are narrowed from long to int for the wave request.
                    requestWaveData((int) clipInfo.startTimeBaseFile, (int) clipInfo.endTimeBaseFile, clipInfo.filePath);

                    waveAdapter.setSelectPosition(0);
                    waveRecyclerView.scrollToPosition(0);
                    audioWaveView.setDuration(clipInfo.endTimeBaseFile - clipInfo.startTimeBaseFile);
                }
            }
        } else {
            // RESULT_CANCEL
            if (clipInfo != null) {
                // When a sub-screen does not return OK, nothing is reloaded. The same clip is
                // prepared again and playback moves back to the position last stored by
                // onPlayProgress.
                getPresenter().initPlayAudioClip(clipInfo.id, false);
                getPresenter().setPositionAsset(this.playPosition);
            }
        }

    }


    /**
     * Created on the first save with two or more clips and reused afterwards. Both button handlers
     * read this field to dismiss it.
     */
    public AlertDialog saveTypeDialog;
    public static final int SAVE_TYPE_MERGE = 0;
    public static final int SAVE_TYPE_KEEP = 1;

    /**
     * With two or more clips, the dialog lets the user choose merge, which exports true (one
     * file), or keep, which exports false. With zero or one clip it exports true at once and logs
     * "normal". For example, 3 clips bring up the dialog and 1 clip saves directly. Every path
     * shows the saving loader, which returnMainPage dismisses.
     */
    public final void saveEdit() {

        if (mAudioClipInfoList != null && mAudioClipInfoList.size() > 1) {

            if (saveTypeDialog == null) {
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_edit_save_type, null);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                builder.setView(view);
                view.findViewById(R.id.tv_merge).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveTypeDialog.dismiss();
                        showLoadingWithCancelable(getString(R.string.saving), false);
                        getPresenter().exportEditAudio(true);

                        // 200 marks a merged save in the metric, while the keep path reports 400.
                        boolean isReportMetric = FirebasePerformanceUtils.reportMetric(TAG, metricId, 200);
                        LogReportUtils.getInstance().report("audio_edit_save", "edit_type", "merge");
                        reportSaveEvent();
                        LogUtil.d(TAG, "MusicEditSuccess isReportMetric = " + isReportMetric);

                    }
                });
                view.findViewById(R.id.tv_keep).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isReportMetric = FirebasePerformanceUtils.reportMetric(TAG, metricId, 400);
                        LogUtil.d(TAG, "MusicEditSuccess isReportMetric = " + isReportMetric);

                        saveTypeDialog.dismiss();

                        showLoadingWithCancelable(getString(R.string.saving), false);
                        getPresenter().exportEditAudio(false);

                        LogReportUtils.getInstance().report("audio_edit_save", "edit_type", "keep");
                        reportSaveEvent();
                    }
                });

                saveTypeDialog = builder.create();
            }
            saveTypeDialog.show();
        } else {
            showLoadingWithCancelable(getString(R.string.saving), false);
            getPresenter().exportEditAudio(true);

            boolean isReportMetric = FirebasePerformanceUtils.reportMetric(TAG, metricId, 200);
            LogUtil.d(TAG, "MusicEditSuccess isReportMetric = " + isReportMetric);
            LogReportUtils.getInstance().report("audio_edit_save", "edit_type", "normal");
            reportSaveEvent();
        }

    }

    /**
     * Ends the value event that initData started, tagged with the current subscription state. It
     * is called once for each completed save choice.
     */
    public static void reportSaveEvent() {
        LogReportUtils.getInstance().reportValueEndEvent("value_edit_save", PayUtils.isSubscribed());
    }


    @Override
    public final void onMainSave() {

        // When the payment interceptor returns true it has taken over, so nothing is counted or
        // saved.
        if (PayInterceptorUtils.interceptEditSave(this)) {
            return;
        }

        InterceptUtils.getInstance().addInterceptTimes("saveEditInterceptTimesKey", this);
        // Each save that passes the interceptor adds 3 to the rating count.
        RateUtils.addRateCount(AudioEditMainActivity.this, 3);
        saveEdit();

    }


    /**
     * 点击编辑栏选项 进行操作
     */
    public void selectTab(int position) {

        // Positions follow the tab order, but the request codes don't: volume is 1010, pitch 1009
        // and speed 1011. Volume, pitch and speed share one sub-screen class and are told apart by
        // title and code. Positions outside 0..5 do nothing.
        if (position == 0) {
            // 点击剪切
            LogReportUtils.getInstance().report("click_edit_cut", null, null);
            toEditChildPage(position, CUT, 1006, AudioEditCutActivity.class);
        } else if (position == 1) {
            // 点击分割
            LogReportUtils.getInstance().report("click_edit_Split", null, null);
            toEditChildPage(position, SPLIT, 1007, AudioEditSplitActivity.class);
        } else if (position == 2) {
            // 点击拼接
            LogReportUtils.getInstance().report("click_edit_merge", null, null);
            toEditChildPage(position, MERGE, 1008, AudioEditMergeActivity.class);
        } else if (position == 3) {
            // 点击音量
            LogReportUtils.getInstance().report("click_edit_sound", null, null);
            toEditChildPage(position, VOLUME, 1010, AudioEditContentActivity.class);
        } else if (position == 4) {
            // 点击音高
            LogReportUtils.getInstance().report("click_edit_pitch", null, null);
            toEditChildPage(position, PITCH, 1009, AudioEditContentActivity.class);
        } else if (position == 5) {
            // 点击音速
            LogReportUtils.getInstance().report("click_edit_speed", null, null);
            toEditChildPage(position, SPEED, 1011, AudioEditContentActivity.class);
        }
    }

    /**
     * 页面跳转 - 编辑子界面
     *
     * @param position 按钮位置
     * @param title    标题
     * @param pageType 用于返回编辑子界面判断
     * @param cls      编辑子界面
     */
    @Override
    public void toEditChildPage(int position, String title, int pageType, Class<? extends BaseAudioEditActivity> cls) {
        // Without a clip list the editor closes instead of opening a sub-screen. With an empty
        // list, clipInfo may still be null and is passed on as it is.
        if (mAudioClipInfoList == null) {
            LogUtil.e(TAG, "mAudioClipInfoList is null, finish editor activity");
            finish();
            return;
        }
        // The page type comes back as requestCode in onActivityResult, where any OK code other
        // than 1000 reloads the list.
        show(this, clipInfo, title, pageType, cls);
    }

    //每次只显示一个音频的波形图
    @Override
    public void setCheckedInfo(AudioClipInfo info) {
        // Makes the chosen clip current, hands its file and range to the presenter for wave data,
        // and prepares that clip for playback.
        clipInfo = info;
        getPresenter().setClipWaveData(clipInfo.filePath, clipInfo.startTimeBaseFile, clipInfo.endTimeBaseFile);
        getPresenter().initPlayAudioClip(clipInfo.id, false);
    }

    @Override
    public AudioClipInfo getCurrentAudioClipInfo() {
        return clipInfo;
    }

    /**
     * Last progress seen by onPlayProgress. It is restored when a sub-screen returns without OK.
     */
    public long playPosition;

    @Override
    public void onPlayProgress(long currentPosition) {
        super.onPlayProgress(currentPosition);
        // The position is recorded only once the adapter exists, that is after initWidget.
        if (waveAdapter != null) {
            waveAdapter.setWaveProgress(currentPosition);
            playPosition = currentPosition;
        }
    }

    @Override
    public void onDraggable(long positionAdjustAsset) {
        // While a drag is in progress only the inherited waveContainer moves. The player is moved
        // once, in onDraggableFinish.
        waveContainer.setProcess(positionAdjustAsset);
    }


    @Override
    public void onDraggableFinish(long positionAdjustAsset) {
        getPresenter().setPositionAsset(positionAdjustAsset);
    }

    @Override
    public void onDraggableStart(AudioWaveTouchView view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy the metric is reported with 400, even if a save already reported it. Then the
        // metrics registered under TAG are removed.
        boolean isReportAtuo = FirebasePerformanceUtils.reportMetric(TAG, metricId, 400);
        FirebasePerformanceUtils.removeMetrics(TAG);
        LogUtil.d(TAG, "MusicEditDestroy isReportMetric = " + isReportAtuo);

    }

    @Override
    public void onRangeChanged(long currentRangeStart, long currentRangeEnd) {

    }

    @Override
    public void onRangeChangedFinish(long currentRangeStart, long currentRangeEnd) {

    }

    /**
     * Wraps one file range in a one-item request list for the presenter.
     */
    public final void requestWaveData(int start, int end, String filePath) {
        ArrayList<AudioWaveRequestInfo> waveRequestInfoList = new ArrayList<>();
        AudioWaveRequestInfo audioWaveRequestInfo = new AudioWaveRequestInfo();
        audioWaveRequestInfo.filePath = filePath;
        audioWaveRequestInfo.start = start;
        audioWaveRequestInfo.end = end;
        waveRequestInfoList.add(audioWaveRequestInfo);
        getPresenter().getWaveData(waveRequestInfoList);
    }

    /**
     * Always makes clip 0 current. With two or more clips the list view is used and clip 0 is
     * selected. With exactly one clip the single view is sized to end minus start, so a clip from
     * 2000 to 9000 gets 7000. In both cases clip 0 is prepared and its wave is requested. A null
     * or empty list changes nothing.
     */
    public void selectShowWave() {
        if (mAudioClipInfoList != null && mAudioClipInfoList.size() > 0) {
            clipInfo = mAudioClipInfoList.get(0);
            if (mAudioClipInfoList.size() > 1) {
                // 多文件拼接
                audioWaveView.setVisibility(View.GONE);
                waveRecyclerView.setVisibility(View.VISIBLE);

                waveAdapter.submitList(mAudioClipInfoList);
                waveAdapter.setSelectPosition(0);
                waveRecyclerView.scrollToPosition(0);
            } else {
                // 单文件各种操作
                audioWaveView.setVisibility(View.VISIBLE);
                waveRecyclerView.setVisibility(View.GONE);

                if (clipInfo != null) {
                    audioWaveView.setDuration(clipInfo.endTimeBaseFile - clipInfo.startTimeBaseFile);
                }
            }

            if (clipInfo != null) {
                getPresenter().initPlayAudioClip(clipInfo.id, false);
                requestWaveData((int) clipInfo.startTimeBaseFile, (int) clipInfo.endTimeBaseFile, clipInfo.filePath);
            }
        }
    }

    @Override
    public void callCurrentTime(long time) {
        // Moves the single-clip playhead. The view is null until initWidget runs.
        if (audioWaveView != null) {
            audioWaveView.setProcess(time);
        }
    }

    @Override
    public void pauseAudio() {
        // Pauses only when the player reports PLAY, so calling this while paused or stopped does
        // nothing.
        if (getPresenter().getPlayStatus() == HuaweiAudioEditor.State.PLAY) {
            getPresenter().pause();
        }
    }

    @Override
    public void returnMainPage(List<String> filePaths) {
        // Each exported path is saved as a wav record with the source's star status, or empty if
        // voiceInfo is null, and counted as a successful recording. Then OK is returned and the
        // screen closes. A null or empty list means the export failed: the loader closes, a toast
        // appears and the screen stays open.
        if (filePaths != null && filePaths.size() > 0) {
            for (String path : filePaths) {
                SaveFileUtils.saveAudioInfo(path, "wav", "",
                        voiceInfo != null ? voiceInfo.getStarStatus() : "");
                StarRatingHelpUtils.increaseRecordSuccessTimes();
            }
            setResult(RESULT_OK);
            dismissLoading();
            finish();
        } else {
            dismissLoading();
            ToastUtils.showShort(this, R.string.mk_file_failed);
        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // The tab stays selected after a sub-screen returns, so tapping it again must also open
        // the sub-screen.
        selectTab(tab.getPosition());
    }

    @Override
    public final boolean hasUnsavedChanges() {
        if (mAudioClipInfoList != null && mAudioClipInfoList.size() > 0) {
            return !mAudioClipInfoList.get(0).id.equals(firstClipId) || mAudioClipInfoList.size() > 1;
        }
        return false;
    }
}
