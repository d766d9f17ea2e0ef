package com.bravotor.vrd.dialog.contract;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;

/**
 * Presenter for the record dialog. Seek offsets are longs, while setPlayPosition takes an int.
 */
public interface IVoiceRecordContract$IVoiceRecordPresenter extends ExtendedPresenter<IVoiceRecordContract$IVoiceRecordView> {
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
