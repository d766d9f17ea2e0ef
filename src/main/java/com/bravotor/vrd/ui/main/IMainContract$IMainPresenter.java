/*
 * Presenter side of the main screen contract, paired with IMainContract$IMainView. It loads
 * history, deleted and keyword-search lists of VoiceInfo and drives playback (start, pause,
 * resume, seek, speed, volume, position and time queries). It also recycles, restores or deletes
 * lists in the database, registers and removes AudioManagerCallback listeners, and uploads an
 * audio file by Uri.
 */
package com.bravotor.vrd.ui.main;

import android.net.Uri;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.vrd.business.AudioManagerCallback;

import java.util.List;

public interface IMainContract$IMainPresenter extends ExtendedPresenter<IMainContract$IMainView> {
    void getDeleteData();

    void getHistoryData();

    void getSearchData(String keyWord);

    long getStartTime();

    long getEndTime();

    long getCurrentEndTime();

    long getPlayProcess();

    void seekForward(long time);

    void seekBack(long time);

    void resume();

    void pause();

    void start();

    void setSpeed(float speed);

    void setPlayPosition(float speed);

    void setVolume(float volume);

    void recycleDataFromDb(List<VoiceInfo> list);

    void initData();

    void restoreDataFromDb(List<VoiceInfo> list);

    void deleteDataFromDb(List<VoiceInfo> list);

    void addAudioManagerCallback(AudioManagerCallback audioManagerCallback);

    void removeAudioManagerCallback(AudioManagerCallback audioManagerCallback);

    void removeAllAudioManagerCallback();

    void uploadAudioFile(Uri audioUri);
}
