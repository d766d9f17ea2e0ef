/*
 * Defines the two halves of a recording and playback contract. The presenter offers start, pause,
 * resume, seeking, speed, volume, recording status, noise reduction and transcription. The view
 * receives wave data, playback events and transcript text. Each side names the other through the
 * type arguments of ExtendedPresenter and TypeMarker.
 */
package com.bravotor.vrd.dialog.contract;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.base.TypeMarker;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import java.util.concurrent.CopyOnWriteArrayList;

public interface IVoiceRecordContract {

    interface IVoiceRecordPresenter extends ExtendedPresenter<IVoiceRecordView> {
        void deleteTTSCache(String fileName);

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

        void seekBack(long seekProcess);

        void seekForward(long seekProcess);

        void setPlayPosition(int process);

        void setRecordingStatus(int status);

        void setSpeed(float speed);

        void setVolume(float volume);

        void start();

        /**
         * Takes audio both as 16-bit samples and as bytes, with a single length argument shared by
         * both.
         */
        void transcript(short[] data, byte[] wavData, int length);
    }

    interface IVoiceRecordView extends TypeMarker<IVoiceRecordPresenter> {
        /**
         * Wave data comes as a CopyOnWriteArrayList, which can be iterated while other threads add
         * to it without a ConcurrentModificationException.
         */
        void callbackWaveData(CopyOnWriteArrayList<HAEAudioVolumeObject> waveData);

        void callbackWaveDataFinish();

        void importVoiceInfoSuccess();

        void onPlayFailed();

        void onPlayFinished();

        void onPlayPrepare();

        void onPlayProgress(long process);

        void onPlayStart();

        void onPlayStopped();

        void setPlayPositionBack();

        void setProcess();

        void updateTranscriptText(String text);
    }
}
