package com.bravotor.vrd.dialog.contract;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.bravotor.plat.businessframe.base.TypeMarker;

import java.util.concurrent.CopyOnWriteArrayList;

public interface IVoiceRecordContract$IVoiceRecordView extends TypeMarker<IVoiceRecordContract$IVoiceRecordPresenter> {
    /**
     * The list is a CopyOnWriteArrayList, so iterating it never throws
     * ConcurrentModificationException, even while entries are added.
     */
    void callbackWaveData(CopyOnWriteArrayList<HAEAudioVolumeObject> copyOnWriteArrayList);

    void callbackWaveDataFinish();

    void importVoiceInfoSuccess();

    void onPlayFailed();

    void onPlayFinished();

    void onPlayPrepare();

    void onPlayProgress(long j);

    void onPlayStart();

    void onPlayStopped();

    void setPlayPositionBack();

    void setProcess();

    void updateTranscriptText(String str);
}
