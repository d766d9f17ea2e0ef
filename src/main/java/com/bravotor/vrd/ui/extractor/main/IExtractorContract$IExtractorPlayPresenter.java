/*
 * The presenter side of extractor playback. It covers loading a VoiceInfo, start, resume and
 * pause, speed, absolute and relative seeks, and queries for the state, current position and end
 * times.
 */
package com.bravotor.vrd.ui.extractor.main;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.ExtendedPresenter;

public interface IExtractorContract$IExtractorPlayPresenter extends ExtendedPresenter<IExtractorContract$IExtractorPlayView> {
    void setSpeed(float speed);

    void start();

    void resume();

    void pause();

    void initVoiceInfo(VoiceInfo voiceInfo);

    HuaweiAudioEditor.State getCurrentState();

    long getPlayProcess();

    long getEndTime();

    void setPlayPosition(int msec);

    void seekForward(long time);

    void seekBack(long time);

    long getCurrentEndTime();
}
