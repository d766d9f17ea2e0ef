package com.bravotor.vrd.ui.edit.base;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.vrd.entity.AudioClipInfo;
import com.bravotor.vrd.entity.AudioWaveResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * View callbacks driven by the presenter's results and play status updates.
 */
public interface IBaseAudioEditContract$IBaseAudioEditView extends TypeMarker<IBaseAudioEditContract$IBaseAudioEditPresenter> {

    /**
     * Called after a pause request returns without throwing.
     */
    void onPlayStopped();

    /**
     * Called together with setCurrentTime, with the same value, for status code 0.
     */
    void onPlayProgress(long process);

    void onPlayFinished();

    void onPlayFailed();

    void setPlayPositionBack();

    /**
     * Receives the result of wave request 3002.
     */
    void callbackWave(List<AudioWaveResponse> data);

    void callbackWave(CopyOnWriteArrayList<HAEAudioVolumeObject> response_list);

    /**
     * Receives volume chunks for status code 4. The argument may be null.
     */
    void callbackWaveData(CopyOnWriteArrayList<HAEAudioVolumeObject> response_list);

    /**
     * Set to true after a start or resume request returns without throwing.
     */
    void setBtnPlayState(boolean isPlaying);

    AudioClipInfo getCurrentAudioClipInfo();

    void onInitAudioInfo();

    /**
     *  设置 内容页的 Play按钮的状态 是播放还是暂停状态
     */
    void setContentBtnPlayState(boolean isPlaying);

    void returnMainPage(List<String> outFileList);

    void setCurrentTime(long process);

    void onCutSuccess();

    /**
     * Called for status code 5, after the volume chunks.
     */
    void callbackWaveDataFinish();
}
