/*
 * Pairs the audio editor's presenter with its view. The presenter builds and edits a list of
 * AudioClipInfo clips by removing, splitting, merging, cutting and trimming them, plays them,
 * fetches wave data, applies attribute changes and exports the result. The view receives playback
 * progress, wave data and button states, and returns to the main page with the output files. Each
 * side names the other through ExtendedPresenter's and TypeMarker's type arguments.
 */
package com.bravotor.vrd.ui.edit.base;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.vrd.entity.AudioClipInfo;
import com.bravotor.vrd.entity.AudioClipRequestInfo;
import com.bravotor.vrd.entity.AudioWaveRequestInfo;
import com.bravotor.vrd.entity.AudioWaveResponse;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface IBaseAudioEditContract {

    interface IBaseAudioEditPresenter extends ExtendedPresenter<IBaseAudioEditView> {

        /**
         * fileList is varargs, so a call with no paths passes an empty array. isTemp is also taken
         * by initData and getAudioClipInfoList.
         */
        List<AudioClipInfo> initAudioClipInfo(boolean isTemp, String... fileList);

        List<AudioClipInfo> removeAudioClip(String id);

        List<AudioClipInfo> getAudioClipInfoList(boolean isTemp);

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

        void initPlayAudioClip(String clipPath, boolean isInit);

        /**
         * Takes a request object; trimOrCutClipInfo takes the same type plus a flag that chooses
         * trim or cut.
         */
        void cutClipInfo(AudioClipRequestInfo requestInfo);

        List<String> audioClipInfoToList(AudioClipInfo audioClipInfo);

        void enterSubEditorFunc(String clipId);

        void exitsEdit();

        void exportEditAudio(boolean noSave);

        void setWaveData(List<String> audioPathList);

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

        long getPlayProcess();

        HuaweiAudioEditor.State getPlayStatus();

        /**
         * Sends one attribute change as a float plus an int; setApplyAll takes the same attribute
         * type.
         */
        void setEditContentMsg(AudioClipRequestInfo.ChangeAttrType changeAttrType, float data, int formValue);

        void setApplyAll(AudioClipRequestInfo.ChangeAttrType changeAttrType, boolean isCheck);

        void saveCurrentEdit();

        void getWaveData(List<AudioWaveRequestInfo> requestInfo);

        void trimOrCutClipInfo(AudioClipRequestInfo requestInfo,boolean isTrim);

    }

    interface IBaseAudioEditView extends TypeMarker<IBaseAudioEditPresenter> {

        void onPlayStopped();

        void onPlayProgress(long process);

        void onPlayFinished();

        void onPlayFailed();

        void setPlayPositionBack();

        /**
         * callbackWave is overloaded on the list type, so Java picks the overload from the
         * argument's static type, and a plain null argument would fail to compile as ambiguous.
         */
        void callbackWave(List<AudioWaveResponse> data);

        void callbackWave(CopyOnWriteArrayList<HAEAudioVolumeObject> response_list);

        void callbackWaveData(CopyOnWriteArrayList<HAEAudioVolumeObject> response_list);

        void setBtnPlayState(boolean isPlaying);

        AudioClipInfo getCurrentAudioClipInfo();

        void onInitAudioInfo();

        /**
         *  设置 内容页的 Play按钮的状态 是播放还是暂停状态
         */
        void setContentBtnPlayState(boolean isPlaying);

        void returnMainPage(List<String> outFileList);

        void setCurrentTime(long process);

        void onCutSuccess();

        void callbackWaveDataFinish();
    }
}
