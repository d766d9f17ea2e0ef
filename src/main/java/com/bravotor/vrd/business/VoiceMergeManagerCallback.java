/*
 * Defines callbacks a voice-merge player uses to report waveform data and playback events,
 * together with a shared playback-state holder. Because an interface field is implicitly public
 * static final, playStatus is one PlayStatus instance shared by every implementer and caller. Its
 * fields are plain, unsynchronized values.
 */
package com.bravotor.vrd.business;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;

import java.util.concurrent.CopyOnWriteArrayList;

public interface VoiceMergeManagerCallback {

    PlayStatus playStatus = new PlayStatus();

    /**
     * status starts at DEFAULT (-1) and finished is a separate flag: only finish sets it, init and
     * start clear it, and pause leaves it. Example: finish then pause gives status PAUSE with
     * isPause false and isFinish true.
     */
    class PlayStatus {
        public static final int DEFAULT = -1;
        public static final int INIT = 0;
        public static final int START = 1;
        public static final int PAUSE = 2;
        public static final int FINISH = 3;

        public int status = DEFAULT;
        public boolean finished = false;
        /**
         * Nothing here resets position; init, start and finish leave it as it was.
         */
        public long position = 0L;

        public int getValue() {
            return status;
        }

        public void init() {
            status = INIT;
            finished = false;
        }

        public boolean isInit() {
            return status == INIT;
        }

        public void start() {
            status = START;
            finished = false;
        }

        public boolean isStart() {
            return status == START;
        }

        public void pause() {
            status = PAUSE;
        }

        public boolean isPause() {
            return !finished && status == PAUSE;
        }

        public void finish() {
            status = FINISH;
            finished = true;
        }

        public boolean isFinish() {
            return finished;
        }


        /**
         * 播放进度
         */
        public long getPosition() {
            return position;
        }

        public void setPosition(long position) {
            this.position = position;
        }
    }

    /**
     * 加载音频轨道数据
     */
    void callbackOriginalWaveData(CopyOnWriteArrayList<HAEAudioVolumeObject> list);

    /**
     * Counterpart to callbackOriginalWaveData for the imported track, carrying a thread-safe list
     * of volume points.
     */
    void callbackImportWaveData(CopyOnWriteArrayList<HAEAudioVolumeObject> list);

    /**
     * 开始播放
     */
    void onPlayStart();

    /**
     * 播放停止
     */
    void onPlayStopped();

    /**
     * 播放失败
     */
    void onPlayFailed();

    /**
     * 播放过程
     */
    void onPlayProgress(long position);

    /**
     * 播放完成
     */
    void onPlayFinished();

    /**
     * 初始化数据
     */
    void setProcess();

    void initAudioInfo();
}
