/*
 * Screen for cutting or trimming an audio clip. initData prepares playback and asks for waveform
 * data over the clip's file range, and callbackWave passes the first response's volume data to the
 * wave container. Playback progress moves the container's marker, and positions chosen in the
 * container seek playback through setPlayProcess. saveChange turns the container's clip-relative
 * positions into file times. A trim finishes the screen at once; a cut shows a loader and finishes
 * in onCutSuccess.
 */
package com.bravotor.vrd.ui.edit.cut;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.util.DisplayUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.entity.AudioClipRequestInfo;
import com.bravotor.vrd.entity.AudioWaveRequestInfo;
import com.bravotor.vrd.entity.AudioWaveResponse;
import com.bravotor.vrd.ui.edit.base.BaseAudioEditActivity;
import com.bravotor.vrd.widget.SegmentButton;
import com.bravotor.vrd.widget.waveview.cut.AudioEditWaveContainerView;

import java.util.ArrayList;
import java.util.List;

public class AudioEditCutActivity extends BaseAudioEditActivity implements AudioEditWaveContainerView.OnProcessListener {
    public static final String TAG = "AudioEditCutActivity";
    public AudioEditWaveContainerView cutWaveContainer;
    public SegmentButton typeButton;
    @Override
    public final IPresenter createPresenter(Context context) {
        return new AudioEditCutPresenter(context,this);
    }

    @Override
    public void callbackWave(List<AudioWaveResponse> responses) {
        if (responses != null && responses.size() > 0) {
            // Only the first response is used, and a null or empty list is ignored. The length is
            // end minus start, so a clip at 2000 to 7000 gives 5000, and the start offset is
            // passed as 2000.
            cutWaveContainer.initData((int) (clipInfo.endTimeBaseFile - clipInfo.startTimeBaseFile), responses.get(0).receivedVolumeObjects,DisplayUtils.getDeviceWidth(this),(int)clipInfo.startTimeBaseFile);
        }
    }

    @Override
    public final void initData() {
        super.initData();
        if (clipInfo != null) {
            getPresenter().initPlayAudioClip(clipInfo.id,false);
            List<AudioWaveRequestInfo> requestInfos = new ArrayList<>();
            AudioWaveRequestInfo audioWaveRequestInfo = new AudioWaveRequestInfo();
            audioWaveRequestInfo.filePath = clipInfo.filePath;
            audioWaveRequestInfo.start = clipInfo.startTimeBaseFile;
            audioWaveRequestInfo.end = clipInfo.endTimeBaseFile;
            requestInfos.add(audioWaveRequestInfo);
            getPresenter().getWaveData(requestInfos);
        }
    }

    @Override
    public final void initWidget() {
        super.initWidget();
        typeButton = findViewById(R.id.bt_type);
        cutWaveContainer = findViewById(R.id.audio_wave_container);
        setHeaderBar(getResources().getString(R.string.cut));
        typeButton.setListner(new SegmentButton.TypeChangeListner() {
            @Override
            public void change(int selectIndex) {
                // Segment index 0 selects type 1; any other index selects type 2.
                int type = 1;
                if (selectIndex != 0) {
                    type = 2;
                }
                cutWaveContainer.changeCutType(type);
            }
        });
        cutWaveContainer.setOnProcessListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_audio_edit_cut;
    }

    @Override
    public void onCutSuccess() {
        // Ends the cut path started in saveChange by hiding the loader and returning RESULT_OK.
        dismissLoading();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onPlayFinished() {
        super.onPlayFinished();
        if (cutWaveContainer != null) {
            // Puts the marker back at its starting position once playback ends.
            cutWaveContainer.initProcessPosition();
        }
    }

    @Override
    public void onPlayProgress(long currPosition) {
        if (cutWaveContainer == null) {
            return;
        }
        if (null != clipInfo) {
            cutWaveContainer.setPlayProcess((int) currPosition);
        }
    }

    @Override
    public void pausePlay() {
        // Only pauses while playing; any other state is left unchanged.
        if (getPresenter().getPlayStatus() == HuaweiAudioEditor.State.PLAY) {
            getPresenter().pause();
        }
    }

    @Override
    public final boolean hasUnsavedChanges() {
        // Counts as unchanged only when the selection starts at 0 and its end, shifted by the clip
        // start, reaches the clip's file end. For example, with a clip at 2000 to 7000, a
        // container end of 5000 gives 7000, so this returns false.
        if (cutWaveContainer.getStartPositionTime() == 0 && (cutWaveContainer.getEndPositionTime() + clipInfo.startTimeBaseFile) == clipInfo.endTimeBaseFile) {
            return false;
        }
        return true;
    }

    @Override
    public void saveChange() {
        if (hasUnsavedChanges()) {
            AudioClipRequestInfo audioClipRequestInfo = new AudioClipRequestInfo();
            audioClipRequestInfo.audioClipId = clipInfo.id;
            audioClipRequestInfo.filePath = clipInfo.filePath;
            // Container positions are relative to the clip, so the clip start is added: a
            // selection of 1000 to 3000 on a clip starting at 2000 becomes 3000 to 5000 in the
            // file.
            audioClipRequestInfo.startTimeBaseFile = cutWaveContainer.getStartPositionTime() + clipInfo.startTimeBaseFile;
            audioClipRequestInfo.endTimeBaseFile = cutWaveContainer.getEndPositionTime() + clipInfo.startTimeBaseFile;
            // A trim returns RESULT_OK and finishes without waiting. A cut shows a non-cancelable
            // loader and waits for onCutSuccess.
            if (cutWaveContainer.isTrim()) {
                getPresenter().trimOrCutClipInfo(audioClipRequestInfo, cutWaveContainer.isTrim());
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                showLoadingWithCancelable("", false);
                getPresenter().cutClipInfo(audioClipRequestInfo);
            }
        } else {
            ToastUtils.showShort(this, R.string.audio_not_changed);
        }
    }

    @Override
    public void setPlayProcess(int progress) {
        if (null != clipInfo) {
            getPresenter().setPositionAsset(progress);
        }
    }
}
