/*
 * Declares the contract of one audio play item as nested interfaces. The presenter, an
 * ExtendedPresenter typed by the view, covers start, pause, resume, seeking by a time, jumping to
 * a position, volume, speed, noise reduction and release, and reports its state as
 * HuaweiAudioEditor.State. The view, a TypeMarker typed by the presenter, receives import, start,
 * progress, stop, finish and failure callbacks.
 */
package com.bravotor.vrd.widget.audioplay;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.base.TypeMarker;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;

public interface IAudioPlayItemContract {

    /**
     *
     * 厚层 接口
     *
     * */
    interface IAudioPlayItemPresenter extends ExtendedPresenter<IAudioPlayItemView> {

    	/**
    	 * 播放 开始
    	 */
    	void start();

    	/**
    	 * 播放 暂停
    	 */
    	void pause();

    	/**
    	 * 播放 暂停后重新开始
    	 */
    	void resume();

    	/**
    	 * 播放 初始信息接口
    	 *
    	 * @param info
    	 */
    	void initVoiceInfo(VoiceInfo info,String tag);

    	/**
    	 * fastForward 播放 快进
    	 */
    	void seekForward(long time);

    	/**
    	 * fastRewind 播放 快退
    	 */
    	void seekBack(long time);

    	long getCurrentEndTime();

    	void setVolume(float volume);

    	/**
    	 * 获取 当前播放音量
    	 */
    	float getVolume();

    	/**
    	 * 播放长度
    	 */
    	long getEndTime();

    	/***
    	 * 当前播放状态
    	 * @return
    	 */
        HuaweiAudioEditor.State getCurrentState();

    	VoiceInfo getVoiceInfo();

    	void releasePlayManager();

    	boolean isRecording();
    	/**
    	 * 发送播放状态
    	 */
        void sendPlayNotification();

    	void noiseReduction();

    	void noiseReductionStop();


    	/**
    	 * 跳转进度播放
    	 *
    	 * @param progress
    	 */
    	void setPlayPosition(int progress);

    	/**
    	 * Returns a long, while setPlayPosition takes an int progress.
    	 */
    	long getPlayProcess();


    	void setSpeed(float speed);
    }

    /**
     *
     * 前层 接口
     *
     * */
    interface IAudioPlayItemView extends TypeMarker<IAudioPlayItemPresenter> {


    	void importVoiceInfoSuccess();

    	void onPlayStart();

    	void onPlayFinished();

    	/**
    	 * Progress arrives as a long, the same type getPlayProcess returns.
    	 */
    	void onPlayProgress(long progress);

    	void onPlayStopped();

    	void onPlayFailed();

    	void setPlayPositionBack();
    }
}
