/*
 * Hosts one waveform view inside a layout and forwards every recording, playback and duration call
 * to it, doing nothing (or returning 0 or false) when no wave view exists. The recordType XML
 * attribute picks the recording or playback variant. Loading a saved file goes through the
 * presenter: initFilePath hands it the path for a duration lookup, and initFileDuration also
 * requests the volume samples. This class implements the contract callbacks initFileByDuration and
 * updateWaveData. The middle line and bottom view always share one visibility.
 */
package com.bravotor.vrd.widget.waveview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.view.BaseRelativeLayout;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.dialog.contract.WaveViewContainerPresenter;
import com.bravotor.vrd.entity.AudioWaveResponse;
import com.bravotor.vrd.widget.waveview.mvp.IWaveViewContainerContract;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WaveViewContainer extends BaseRelativeLayout implements IWaveViewContainerContract.IWaveViewContainerView {
    public LinearLayout waveContainer;
    public View middleLine, bottomView;
    public CommonWaveView waveView;
    public TypedArray styledAttributes;
    /**
     * Decides which wave view subclass initData2 creates. It also decides whether loading a file
     * parks the play position at the end (record) or the start (play). It defaults to TYPE_RECORD
     * when the attribute is absent.
     */
    public int recordType;  //类型 1 录音界面使用 2 播放界面使用
    public final static int TYPE_RECORD = 1;
    public final static int TYPE_PLAY = 2;

    @Override
    public final IPresenter createPresenter(Context context) {
        return new WaveViewContainerPresenter(context, this);
    }
    @Override
    public final void initAttributes(Context context, AttributeSet attrs) {
        // The typed array is recycled at the end of this method, so the field must not be read
        // after it returns.
        styledAttributes = context.obtainStyledAttributes(attrs, com.bravotor.vrd.R.styleable.WaveView);
        recordType = styledAttributes.getInt(com.bravotor.vrd.R.styleable.WaveView_recordType, TYPE_RECORD);
        String visibility = styledAttributes.getString(com.bravotor.vrd.R.styleable.WaveView_middleLineVisibility);
        // Only the exact string "gone" hides the lines; a missing attribute (null) or any other
        // value leaves them visible.
        setMiddleVisibility(TextUtils.equals(visibility, "gone") ? GONE : VISIBLE);
        styledAttributes.recycle();
    }

    @Override
    public void initWidget() {
        this.waveContainer = (LinearLayout) this.findViewById(R.id.wave_container);
        this.middleLine = this.findViewById(R.id.view_middle_line);
        this.bottomView = this.findViewById(R.id.view_bottom);
    }

    @Override
    public final void initData2() {
        // 添加波形view
        switch (recordType) {
            case TYPE_RECORD:
                waveView = new AudioRecordWaveView(getContext());
                break;
            case TYPE_PLAY:
                waveView = new AudioPlayWaveView(getContext());
                break;
        }
        if (waveView != null) {
            // Clears the container first so a repeated call does not stack a second wave view next
            // to the first.
            waveContainer.removeAllViews();
            waveContainer.addView(waveView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_wave_container_view;
    }

    public WaveViewContainer(Context context) {
        this(context, null);
    }

    public WaveViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public WaveViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchable(boolean touchable) {
        if (this.waveView != null) {
            this.waveView.setIsTouchable(touchable);
        }
    }

    public void setIsDrawTimeLine(boolean drawTimeLine) {
        if (this.waveView != null) {
            this.waveView.setIsDrawTimeLine(drawTimeLine);
        }
    }

    public void setListener(CommonWaveView.AudioWaveListener listener) {
        if (this.waveView != null) {
            this.waveView.setListener(listener);
        }
    }


    public void startRecord() {
        if (this.waveView != null) {
            this.waveView.startRecord();
        }
    }

    public void stopRecord() {
        if (this.waveView != null) {
            this.waveView.stopRecord();
        }
    }

    public void resumeRecord() {
        if (this.waveView != null) {
            this.waveView.resumeRecord();
        }
    }

    public void callBackVolumeData(int data) {
        if (this.waveView != null) {
            this.waveView.callBackVolumeData(data);
        }
    }

    public void callBackVolumeData(List<Integer> data) {
        if (this.waveView != null) {
            this.waveView.callBackVolumeData(data);
        }
    }

    public void recording(int len, int volume) {
        if (this.waveView != null) {
            this.waveView.recording(len, volume);
        }
    }

    public void destroy() {
        // Releases the wave view before calling onWillDestroy.
        this.release();
        this.onWillDestroy();
    }

    public void release() {
        if (this.waveView != null) {
            this.waveView.release();
        }

    }

    public CommonWaveView getCommonWaveView() {
        return waveView;
    }

    /**
     * 后去界面矩形框总时间
     */
    public int getDuration() {
        // Returns 0 when no wave view exists.
        if (this.waveView != null) {
            return this.waveView.getDuration();
        }
        return 0;
    }


    public void setDuration(int duration) {
        if (this.waveView != null) {
            this.waveView.setDuration(duration);
        }
    }

    public void setMiddleVisibility(int visibility){
        middleLine.setVisibility(visibility);
        bottomView.setVisibility(visibility);
    }


    /**
     * 继续录制时使用，继续显示之前的波形图
     *
     * @param duration 总时间
     */
    public void initTotalDuration(final int duration) {
        if (this.waveView != null) {
            waveView.continueRecordInitWave(duration);
            waveView.initDuration(duration);
        }
    }



    public void setPauseDrawFlag(boolean pauseDrawFlag) {
        if (this.waveView != null) {
            waveView.setPauseDrawFlag(pauseDrawFlag);
        }
    }

    public boolean getPauseDrawFlag() {
        if (this.waveView != null) {
            return waveView.getPauseDrawFlag();
        }
        return false;
    }

    public void setProcess(long process) {
        if (this.waveView != null) {
            this.waveView.setProcess(process);
        }
    }


    /**
     * Sets the duration and play position right away, then asks the presenter for the volume
     * samples of filePath. The cast relies on createPresenter returning a
     * WaveViewContainerPresenter.
     */
    public void initFileDuration(int duration, String filePath) {
        initFileByDuration(duration);
        ((WaveViewContainerPresenter) getPresenter()).receiveWaveData(filePath, recordType);
    }

    @Override
    public void initFileByDuration(final int duration) {
        setDuration(duration);
        initTotalDuration(duration);
        if (this.waveView != null) {
            // A recording view is parked at the end of the audio and a playback view at the start;
            // e.g. duration 8000 gives process 8000 for TYPE_RECORD and 0 for TYPE_PLAY.
            waveView.setProcess(recordType == TYPE_RECORD ? duration : 0);
        }
    }


    /**
     * Hands the file path and recordType to the presenter's duration lookup; nothing is set on the
     * wave view here.
     */
    public void initFilePath(final String filePath) {
        ((WaveViewContainerPresenter) getPresenter()).receiveFileDuration(filePath, recordType);
    }

    public int getCenterTime() {
        if (this.waveView != null) {
            return this.waveView.getCenterTime();
        }
        return 0;
    }

    @Override
    public void updateWaveData(AudioWaveResponse audioWaveResponse) {
        if (waveView != null && audioWaveResponse != null) {
            // A single response is added with maxVolume 0, unlike the overload below, which passes
            // the caller's maximum.
            waveView.addWaveData(audioWaveResponse.receivedVolumeObjects, 0);
        }
    }

    public void updateWaveData(CopyOnWriteArrayList<HAEAudioVolumeObject> volumeDataList, int maxVolume, int totalDuration) {
        // A null or empty sample list is ignored entirely, so duration and process stay as they
        // were.
        if (waveView == null || volumeDataList == null || volumeDataList.size() <= 0) {
            return;
        }
        setDuration(totalDuration);
        initTotalDuration(totalDuration);
        if (waveView != null) {
            waveView.setProcess(recordType == TYPE_RECORD ? totalDuration : 0);
            waveView.addWaveData(volumeDataList, maxVolume);
        }
    }

    @Override
    public void updateWaveData(List<AudioWaveResponse> waveResponseList) {
        if (waveView != null && waveResponseList != null && waveResponseList.size() > 0) {
            AudioWaveResponse waveResponse = waveResponseList.get(0);
            // Only the first response is read, and only when its process equals -2; every other
            // entry in the list is ignored.
            if (waveResponse != null && waveResponse.process == -2) {
                waveView.addWaveData(waveResponseList.get(0).receivedVolumeObjects, 0);
            }
        }
    }
}
