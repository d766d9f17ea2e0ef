/*
 * Declares the playback and waveform callbacks that an audio listener implements, along with a
 * PlayStatus holder that tracks playback through prepare, init, start, pause and finish. The
 * interface field playStatus is implicitly public static final, so all implementers and callers
 * share one PlayStatus object, and any of them can change its state.
 */
package com.bravotor.vrd.business;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.bravotor.util.log.LogUtil;

import java.util.concurrent.CopyOnWriteArrayList;

public interface AudioManagerCallback {
    /**
     * 播放状体
     */
    class PlayStatus {
        public static final String TAG = "PlayStatus";
        public static final int PREPARE = 0; //准备状态
        public static final int INIT = 1; //初始化状态
        public static final int START = 2; //播放状态
        public static final int PAUSE = 3; //暂停状态
        public static final int FINISH = 4; //结束状态

        public static final int DEFAULT = -1; //默认状态
        /**
         * value starts at DEFAULT (-1), so before any transition none of isPrepare, isInit or
         * isStart is true; finished is tracked separately from value.
         */
        public int value = DEFAULT;
        public boolean finished = false;
        /**
         * No state transition changes position; it holds whatever setPosition last stored.
         */
        public long position = 0L;

        public boolean isPrepare() {
            return value == PREPARE;
        }

        public boolean isInit() {
            return value == INIT;
        }

        public boolean isStart() {
            return value == START;
        }

        /**
         * pause() leaves finished alone, so after finish() and then pause(), value is PAUSE but
         * isPause is false while isFinish stays true.
         */
        public boolean isPause() {
            return !finished && value == PAUSE;
        }

        /**
         * Reads the finished flag rather than value; only prepare, init and start clear that flag.
         */
        public boolean isFinish() {
            return finished;
        }

        public void prepare() {
            LogUtil.d(TAG, "prepare");
            value = PREPARE;
            finished = false;
        }

        public void init() {
            LogUtil.d(TAG, "init");
            value = INIT;
            finished = false;
        }

        public void start() {
            LogUtil.d(TAG, "start");
            value = START;
            finished = false;
        }

        public void pause() {
            LogUtil.d(TAG, "pause");
            value = PAUSE;
        }

        public void finish() {
            LogUtil.d(TAG, "finish");
            value = FINISH;
            finished = true;
        }

        public int getValue() {
            return value;
        }

        public long getPosition() {
            return position;
        }

        public void setPosition(long position) {
            this.position = position;
        }
    }


    PlayStatus playStatus = new PlayStatus();

    /**
     * 开始播放回调
     */
    void onPlayStart();

    /**
     * 准备播放回调
     */
    void onPlayPrepare();

    /**
     * 暂停播放回调
     */
    void onPlayStopped();

    /**
     * 播放完成回调
     */
    void onPlayFinished();

    /**
     * 加载音频失败
     */
    void onPlayFailed();

    /**
     * 获得播放进度
     */
    void onPlayProgress(long position);

    /**
     * 分析波形数据
     */
    void callbackWaveData(CopyOnWriteArrayList<HAEAudioVolumeObject> list);

    /**
     * 分析波形数据完成
     */
    void callbackWaveDataFinish();

    /**
     * 设置整个音频文件播放时间
     */
    void initAudioInfo();

    /**
     * 设置播放进度
     */
    void setProcess();

}
