package com.bravotor.vrd.dialog.contract;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.base.TypeMarker;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import java.util.concurrent.CopyOnWriteArrayList;

public interface IVoiceRecordContract {

    /**
     * Presenter for the record dialog. Seek offsets are longs, while setPlayPosition takes an int.
     */
    interface IVoiceRecordPresenter extends ExtendedPresenter<IVoiceRecordView> {
        void deleteTTSCache(String str);

        long getCurrentEndTime();

        long getEndTime();

        long getPlayProcess();

        int getRecordingStatus();

        boolean isRecording();

        void noiseReduction();

        void noiseReductionStop();

        void pause();

        void releasePlayManager();

        void resume();

        void seekBack(long j);

        void seekForward(long j);

        void setPlayPosition(int i);

        void setRecordingStatus(int i);

        void setSpeed(float f);

        void setVolume(float f);

        void start();

        /**
         * Takes both a short array and a byte array together with an int.
         */
        void transcript(short[] sArr, byte[] bArr, int i);
    }

    interface IVoiceRecordView extends TypeMarker<IVoiceRecordPresenter> {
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
}
