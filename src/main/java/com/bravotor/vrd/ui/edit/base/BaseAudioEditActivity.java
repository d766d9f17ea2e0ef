/*
 * Base for the audio editing screens. It reads clip info as JSON and an optional page name from
 * the launch bundle. It binds the wave views and play button to a presenter, and turns presenter
 * callbacks into play-button and waveform updates. The header check saves through onMainSave on
 * the "MAIN" page, and through saveChange on any other page. Many callbacks are empty so
 * subclasses can fill them in. Lifecycle order matters here: the presenter listener is registered
 * in onStart and dropped in onStop, and playback pauses in onPause.
 */
package com.bravotor.vrd.ui.edit.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.entity.AudioClipInfo;
import com.bravotor.vrd.entity.AudioWaveResponse;
import com.bravotor.vrd.utils.DialogUtil;
import com.bravotor.vrd.widget.waveview.AudioWaveTouchView;
import com.bravotor.vrd.widget.waveview.CommonWaveView;
import com.bravotor.vrd.widget.waveview.WaveViewContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseAudioEditActivity extends BaseActivity<IBaseAudioEditContract.IBaseAudioEditPresenter> implements
        IBaseAudioEditContract.IBaseAudioEditView,
        DialogUtil.OnConfirmListener,
        CommonWaveView.AudioWaveListener {
    public static final int CODE_REQUEST_PITCH_INFO = 1009;
    public static final int CODE_REQUEST_VOLUME_INFO = 1010;
    public static final int CODE_REQUEST_CUT_INFO = 1006;
    public static final int CODE_REQUEST_SPLIT_INFO = 1007;
    public static final int CODE_REQUEST_MERGE_INFO = 1008;
    public static final int CODE_REQUEST_PAY = 9001;
    public static final int CODE_REQUEST_SPEED_INFO = 1011;
    public static final String EDIT_PAGE_KEY = "EDIT_PAGE_KEY";
    public final static String DEFAULT_NUM_TEXT = "1";
    private static final String TAG = "BaseAudioEditActivity";
    public AudioWaveTouchView waveTouchView;
    public WaveViewContainer waveContainer;
    public MaterialButton playButton;
    public AudioClipInfo clipInfo;
    /**
     * Stays "MAIN" unless isBundleValid finds more than one entry in the bundle.
     */
    public String editPage = "MAIN";
    public List<AudioClipInfo> mAudioClipInfoList = new ArrayList<>();
    public final View.OnClickListener clickListener = v -> {
        int viewId = v.getId();
        if (viewId == R.id.btn_play_start) {
            LogReportUtils.getInstance().report("click_edit_play", null, null);
            // While playing, a tap pauses. Otherwise it resumes only when the progress is inside
            // the clip, that is, nonzero and below end minus start. For a clip from 2000 to 10000
            // the length is 8000. A progress of 3000 resumes, and 0 or 8000 plays from the start.
            if (getPresenter().getPlayStatus() == HuaweiAudioEditor.State.PLAY) {
                getPresenter().pause();
            } else {
                long process = getPresenter().getPlayProcess();
                if (process != 0 && process < clipInfo.endTimeBaseFile - clipInfo.startTimeBaseFile) {
                    getPresenter().resume();
                } else {
                    getPresenter().start();
                }
            }
        } else if (viewId == R.id.img_back_container) {
            LogReportUtils.getInstance().report("click_edit_back", null, null);
            onBackPressed();
        } else if (viewId == R.id.right_btn1) {
            LogReportUtils.getInstance().report("click_edit_save", "page", editPage);
            // The "MAIN" page routes to onMainSave, which is empty in this class. Every other
            // page, including a null editPage, saves through saveChange.
            if ("MAIN".equals(editPage)) {
                onMainSave();
            } else {
                saveChange();
            }
        }
    };

    @Override
    public void initData() {
        // Needs clipInfo from isBundleValid; if parsing failed it is null, and this call throws.
        getPresenter().enterSubEditorFunc(clipInfo.id);
    }

    @Override
    public void initWidget() {
        waveTouchView = findViewById(R.id.audio_touch_view);
        waveContainer = findViewById(R.id.audio_wave_view);
        playButton = findViewById(R.id.btn_play_start);
        // The null checks let subclasses whose layouts lack these views still use this method.
        if (waveContainer != null) {
            waveContainer.setListener(this);
        }
        if (playButton != null) {
            playButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean usesCustomTitleBar() {
        return true;
    }

    @Override
    public boolean shouldUseLightStatusBar() {
        return true;
    }

    /**
     * Uses the title-bar views of the parent class. Only titleView is null-checked, so the custom
     * title bar must exist before this is called.
     */
    public void setHeaderBar(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
        rightButton1.setIconResource(R.drawable.ic_header_check);
        rightButton1.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(clickListener);
        rightButton1.setOnClickListener(clickListener);

    }

    @Override
    public boolean isBundleValid(Bundle bundle) {
        if (bundle != null) {
            try {
                // show adds EDIT_PAGE_KEY only for a non-empty page, so the bundle size tells
                // whether it may be there. If another extra is present instead, editPage becomes
                // null.
                if (bundle.size() > 1) {
                    editPage = bundle.getString(EDIT_PAGE_KEY);
                }
                String historyJsonStr = bundle.getString("AUDIO_INFO_KEY");
                // A parse failure is printed and swallowed. clipInfo then stays as it was, and the
                // method still returns true.
                clipInfo = JsonUtil.getInstance().fromJson(historyJsonStr, AudioClipInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public static void show(Activity context, AudioClipInfo info, String editPage, int requestCode, Class<? extends BaseAudioEditActivity> cls) {
        Intent intent = new Intent(context, cls);
        if (!TextUtils.isEmpty(editPage)) {
            intent.putExtra(EDIT_PAGE_KEY, editPage);
        }
        // Sends a clone of info as JSON, so the new screen edits its own parsed copy.
        intent.putExtra("AUDIO_INFO_KEY", JsonUtil.getInstance().toJson(info.clone()));
        context.startActivityForResult(intent, requestCode);

    }

    @Override
    public void callbackWave(CopyOnWriteArrayList<HAEAudioVolumeObject> receivedVolumeObjects) {

    }

    @Override
    public void callCurrentTime(long process) {
        if (waveTouchView != null) {
            waveTouchView.setProcess(process);
        }
    }

    @Override
    public void callbackWaveData(CopyOnWriteArrayList<HAEAudioVolumeObject> objects) {


    }

    @Override
    public void callbackWaveDataFinish() {

    }

    @Override
    public void setCurrentTime(long currentTime) {
    }

    @Override
    public void onCutSuccess() {
    }

    /**
     * While playing, the icon shows pause and touch is turned off on both wave views, so dragging
     * cannot seek during playback.
     */
    @Override
    public void setBtnPlayState(boolean isPlay) {
        LogUtil.i(TAG, "setBtnPlayState---", isPlay);
        if (playButton != null) {
            playButton.setIconResource(isPlay ? R.drawable.ic_play_pause_b : R.drawable.ic_play_start_b);
        }
        if (waveTouchView != null) {
            waveTouchView.setTouchEnable(!isPlay);
        }

        if (waveContainer != null) {
            waveContainer.setTouchable(!isPlay);
        }
    }

    @Override
    public void setContentBtnPlayState(boolean isPlay) {
    }

    @Override
    public void dragToSpecifyPosition(int time) {
        getPresenter().setPositionAsset(time);
    }

    /**
     * Only the first response is drawn. The offset and length are cast from long to int: start
     * 2000 and end 10000 give offset 2000 and length 8000.
     */
    @Override
    public void callbackWave(List<AudioWaveResponse> res) {
        if (res != null && res.size() > 0) {
            waveContainer.updateWaveData(res.get(0).receivedVolumeObjects, (int) clipInfo.startTimeBaseFile, (int) (clipInfo.endTimeBaseFile - clipInfo.startTimeBaseFile));
        }
    }

    /**
     * Returns RESULT_OK with no data. The caller learns only that the presenter saved the edit.
     */
    public void saveChange() {
        getPresenter().saveCurrentEdit();
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void onMainSave() {

    }

    @Override
    public AudioClipInfo getCurrentAudioClipInfo() {
        return null;
    }

    @Override
    public void returnMainPage(List<String> names) {

    }

    @Override
    public void onBackPressed() {
        // hasUnsavedChanges is false here, so the base class always goes straight back. Subclasses
        // override it to get the exit dialog.
        if (hasUnsavedChanges()) {
            showBackDialog();
        } else {
            super.onBackPressed();
        }
    }

    public void showBackDialog() {
        DialogUtil.getExitDialog(this, this).show();
    }

    public boolean hasUnsavedChanges() {
        return false;
    }

    @Override
    public void onConfirm() {
        // Confirming the exit dialog closes the screen without saving.
        finish();
    }

    @Override
    public void onPlayProgress(long process) {
        // The container always tracks progress, but the touch view is updated only while it is
        // visible.
        if (waveContainer != null) {
            waveContainer.setProcess(process);
        }
        if (waveTouchView != null && waveTouchView.getVisibility() == View.VISIBLE) {
            waveTouchView.setProcess(process);
        }
    }

    @Override
    public void onInitAudioInfo() {
        setBtnPlayState(false);
    }

    @Override
    public void onPlayStopped() {
        // Stopping and finishing both reset the button and end the container's recording state. A
        // failure resets only the button.
        setBtnPlayState(false);
        if (waveContainer != null) {
            waveContainer.stopRecord();
        }
    }

    @Override
    public void onPlayFinished() {
        setBtnPlayState(false);
        if (waveContainer != null) {
            waveContainer.stopRecord();
        }
    }

    @Override
    public void onPlayFailed() {
        setBtnPlayState(false);
    }

    @Override
    public void setPlayPositionBack() {

    }


    @Override
    public void onTouching(boolean start) {
    }

    /**
     * This is final, so every subclass pauses playback here. The listener is dropped in onStop
     * and registered again in onStart.
     */
    @Override
    public final void onPause() {
        super.onPause();
        getPresenter().pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().unRegisterListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().registerListener();

    }
}
