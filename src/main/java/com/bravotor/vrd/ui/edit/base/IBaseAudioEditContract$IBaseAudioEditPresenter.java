package com.bravotor.vrd.ui.edit.base;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.vrd.entity.AudioClipInfo;
import com.bravotor.vrd.entity.AudioClipRequestInfo;
import com.bravotor.vrd.entity.AudioWaveRequestInfo;

import java.util.List;

/**
 * Presenter side of the base audio edit contract.
 */
public interface IBaseAudioEditContract$IBaseAudioEditPresenter extends ExtendedPresenter<IBaseAudioEditContract$IBaseAudioEditView> {

    /**
     * One request entry is built per path. With no paths, an empty request list is sent. Returns
     * null when the business call fails.
     */
    List<AudioClipInfo> initAudioClipInfo(boolean isTemp, String... fileList);

    List<AudioClipInfo> removeAudioClip(String id);

    List<AudioClipInfo> getAudioClipInfoList(boolean isTemp);

    /**
     * In the base presenter this delegates to initAudioClipInfo.
     */
    List<AudioClipInfo> initData(boolean isTemp, String... fileList);

    /**
     * 删除所选发音片段
     */
    List<AudioClipInfo> removeSelectClipById(String id);

    /**
     * 分割音频
     */
    List<AudioClipInfo> splitAudio(String filePath, long splitPos);

    /**
     * 合并发音片段
     */
    List<AudioClipInfo> mergeAudioClip(List<String> mergeList, String fadeStartAndEnd);

    /**
     * The base presenter stores the first argument as the clip id and the flag as the temp flag.
     */
    void initPlayAudioClip(String clipPath, boolean isInit);

    void cutClipInfo(AudioClipRequestInfo requestInfo);

    List<String> audioClipInfoToList(AudioClipInfo audioClipInfo);

    void enterSubEditorFunc(String clipId);

    void exitsEdit();

    void exportEditAudio(boolean noSave);

    /**
     * Requests waveforms for whole files.
     */
    void setWaveData(List<String> audioPathList);

    /**
     * Requests a waveform for the start..end range of one file.
     */
    void setClipWaveData(String audioPath, long start, long end);

    void setPositionAsset(long processTime);

    /**
     * Service 返回数据注册监听
     */
    void registerListener();

    void unRegisterListener();

    void start();

    void resume();

    void pause();

    /**
     * 0 when the query fails.
     */
    long getPlayProcess();

    /**
     * IDLE when the query fails.
     */
    HuaweiAudioEditor.State getPlayStatus();

    void setEditContentMsg(AudioClipRequestInfo.ChangeAttrType changeAttrType, float data, int formValue);

    void setApplyAll(AudioClipRequestInfo.ChangeAttrType changeAttrType, boolean isCheck);

    void saveCurrentEdit();

    void getWaveData(List<AudioWaveRequestInfo> requestInfo);

    /**
     * true sends request code 2007, false sends 2008.
     */
    void trimOrCutClipInfo(AudioClipRequestInfo requestInfo,boolean isTrim);

}
