/*
 * Presenter that turns audio-editor screen actions into numbered business requests and routes the
 * replies back to the view. Synchronous calls (syncGet/syncSet) return clip lists, playback
 * position and state directly. Asynchronous calls (get/set and the registered listener) answer
 * later through onSuccess, which switches on the request code. Most requests carry the shared
 * clipRequestInfo, whose isTemp, audioClipId, filePath and process fields keep the values from the
 * last call that set them. registerListener must run before playback status, wave chunks or finish
 * and failure events can reach the view, and unRegisterListener detaches it.
 */
package com.bravotor.vrd.ui.edit.base;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.business.AudioEditBusinessLogic;
import com.bravotor.vrd.business.AudioManagerBusinessLogic;
import com.bravotor.vrd.entity.AudioClipInfo;
import com.bravotor.vrd.entity.AudioClipRequestInfo;
import com.bravotor.vrd.entity.AudioPlayStatus;
import com.bravotor.vrd.entity.AudioWaveRequestInfo;
import com.bravotor.vrd.entity.AudioWaveResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the sub-page type sent with every clip request and the editor type used as the
 * listener key; both abstract methods are called from base-class code.
 */
public abstract class BaseAudioEditPresenter extends BasePresenter<IBaseAudioEditContract.IBaseAudioEditView>
        implements IBaseAudioEditContract.IBaseAudioEditPresenter, ICallback {
    public final String editLogicClassName = AudioEditBusinessLogic.class.getName();
    /**
     * Reused by initAudioClipInfo; cleared on each call, so it only holds the requests from the
     * latest call.
     */
    public final ArrayList<AudioClipRequestInfo> clipRequestList = new ArrayList<>();
    /**
     * Single mutable request shared by most calls, and wrapped by mBusinessRequest below. A field
     * set here stays set for later requests that don't overwrite it.
     */
    public final AudioClipRequestInfo clipRequestInfo = new AudioClipRequestInfo();
    public final String audioEditLogicName = AudioEditBusinessLogic.class.getName();
    public final String audioManagerLogicName = AudioManagerBusinessLogic.class.getName();
    /**
     * Obtained once at construction; the false argument is passed to the manager unchanged.
     */
    public final IBusinessLogicApi businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
    public final ArrayList<AudioWaveRequestInfo> waveRequestList = new ArrayList<>();
    public final ArrayList<String> filePathList = new ArrayList<>();
    /**
     * Declared after clipRequestInfo so that field is already assigned when this request captures
     * it. start, pause, resume, getPlayProcess and getPlayStatus each change its request code and
     * resend it, so it always carries the current clipRequestInfo contents.
     */
    public final BusinessRequest mBusinessRequest = new BusinessRequest(1015, clipRequestInfo, null, getMainHandler(), this);

    public BaseAudioEditPresenter(Context context, IBaseAudioEditContract.IBaseAudioEditView view) {
        super(context, view);
        // getSubPageType runs from the base constructor, before any subclass field initialisers,
        // so implementations must not depend on subclass fields.
        clipRequestInfo.subPageType = getSubPageType();
    }

    @Override
    public List<AudioClipInfo> initAudioClipInfo(boolean isTemp, String... filePath_List) {
        // Each path gets a fresh request object copying subPageType and isTemp, so list entries
        // don't share state. clipRequestInfo.filePath ends up holding the last path. With no paths
        // an empty list is still sent.
        clipRequestInfo.isTemp = isTemp;
        clipRequestList.clear();
        for (String s : filePath_List) {
            clipRequestInfo.filePath = s;
            AudioClipRequestInfo info = new AudioClipRequestInfo();
            info.subPageType = clipRequestInfo.subPageType;
            info.isTemp = isTemp;
            info.filePath = s;
            clipRequestList.add(info);
        }
        BusinessRequest request = new BusinessRequest(2005, clipRequestList, null, getMainHandler(), this);
        List<AudioClipInfo> audioClipInfoList = null;
        try {
            Object response = businessLogicApi.syncGet(audioEditLogicName, request);
            // A BusinessLogicException is printed and null is returned, so callers must handle a
            // null list.
            audioClipInfoList = (List<AudioClipInfo>) response;
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
        return audioClipInfoList;
    }

    @Override
    public List<AudioClipInfo> removeAudioClip(String id) {
        List<AudioClipInfo> clipInfoList = null;
        return clipInfoList;
    }

    @Override
    public List<AudioClipInfo> initData(boolean isTemp, String... filePath_List) {
        return initAudioClipInfo(isTemp, filePath_List);
    }

    @Override
    public List<AudioClipInfo> getAudioClipInfoList(boolean isTemp) {
        // Clip lists are read from the temporary or saved set depending on isTemp; the flag stays
        // on clipRequestInfo for later requests.
        clipRequestInfo.isTemp = isTemp;
        BusinessRequest request = new BusinessRequest(2006, clipRequestInfo, null, getMainHandler(), this);
        List<AudioClipInfo> audioClipInfoList = null;
        try {
            Object response = businessLogicApi.syncGet(audioEditLogicName, request);
            audioClipInfoList = (List<AudioClipInfo>) response;
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
        return audioClipInfoList;
    }

    @Override
    public List<AudioClipInfo> removeSelectClipById(String clipId) {
        // Sets the shared audioClipId, which later play and enter-editor requests reuse unless
        // they set it again.
        clipRequestInfo.audioClipId = clipId;
        BusinessRequest request = new BusinessRequest(2011, clipRequestInfo, null, getMainHandler(), this);
        List<AudioClipInfo> clipInfoList = null;
        try {
            Object response = businessLogicApi.syncGet(audioEditLogicName, request);
            clipInfoList = (List<AudioClipInfo>) response;
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
        return clipInfoList;
    }

    @Override
    public List<AudioClipInfo> splitAudio(String filePath, long splitPos) {
        return null;
    }

    @Override
    public List<AudioClipInfo> mergeAudioClip(List<String> mergeList, String fadeStartAndEnd) {
        return null;
    }

    @Override
    public void trimOrCutClipInfo(AudioClipRequestInfo requestInfo, boolean trimOrCut) {
        // true sends code 2007 and false sends 2008. The call is synchronous and its response is
        // ignored.
        BusinessRequest businessRequest = new BusinessRequest(trimOrCut ? 2007 : 2008, requestInfo, null, getMainHandler(), this);
        try {
            businessLogicApi.syncGet(audioEditLogicName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initPlayAudioClip(String clipId, boolean isTemp) {
        // Sent with the asynchronous set, so this returns before the clip is prepared.
        clipRequestInfo.audioClipId = clipId;
        clipRequestInfo.isTemp = isTemp;
        BusinessRequest businessRequest = new BusinessRequest(1013, clipRequestInfo, null, getMainHandler(), this);
        try {
            businessLogicApi.set(audioEditLogicName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cutClipInfo(AudioClipRequestInfo requestInfo) {
        // Asynchronous: completion arrives in onSuccess under code 9, which calls onCutSuccess on
        // the view.
        BusinessRequest businessRequest = new BusinessRequest(9, requestInfo, null, getMainHandler(), this);
        try {
            businessLogicApi.set(audioEditLogicName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<String> audioClipInfoToList(AudioClipInfo audioClipInfo) {
        // The shared list is cleared and returned, so a list from an earlier call is overwritten
        // by the next call.
        filePathList.clear();
        filePathList.add(audioClipInfo.filePath);
        return filePathList;
    }

    @Override
    public void enterSubEditorFunc(String audioClipId) {
        clipRequestInfo.audioClipId = audioClipId;
        BusinessRequest businessRequest = new BusinessRequest(1010, clipRequestInfo, null, getMainHandler(), this);
        try {
            // Synchronous, so the business logic has switched clips before this method returns.
            businessLogicApi.syncSet(audioEditLogicName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        // Subclass exit logic runs before the base presenter is torn down.
        exitsEdit();
        super.destroy();
    }

    @Override
    public void exitsEdit() {

    }

    public abstract AudioClipRequestInfo.SubPageType getSubPageType();

    public abstract String getEditorType();

    @Override
    public void exportEditAudio(boolean noSave) {

    }

    @Override
    public void setWaveData(List<String> audioPathList) {
        // One request per path with only filePath set, so each covers the whole file. For two
        // paths the list holds two entries, in input order.
        waveRequestList.clear();
        for (int i = 0; i < audioPathList.size(); i++) {
            AudioWaveRequestInfo requestInfo = new AudioWaveRequestInfo();
            requestInfo.filePath = audioPathList.get(i);
            waveRequestList.add(requestInfo);
        }
        getWaveData(waveRequestList);
    }

    @Override
    public void setClipWaveData(String audioPath, long start, long end) {
        // Same shared list as setWaveData, but with a single entry limited to the start..end
        // range.
        waveRequestList.clear();
        AudioWaveRequestInfo requestInfo = new AudioWaveRequestInfo();
        requestInfo.filePath = audioPath;
        requestInfo.start = start;
        requestInfo.end = end;
        waveRequestList.add(requestInfo);
        getWaveData(waveRequestList);
    }

    @Override
    public void getWaveData(List<AudioWaveRequestInfo> audioPathList) {
        BusinessRequest businessRequest = new BusinessRequest(3002, audioPathList, null, getMainHandler(), this);
        try {
            // Asynchronous get on the audio-manager logic; the waveform list comes back in
            // onSuccess under code 3002.
            businessLogicApi.get(audioManagerLogicName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPositionAsset(long processTime) {
        // Stores the seek position on the shared request; the business logic answers
        // asynchronously with code 8, which triggers setPlayPositionBack.
        clipRequestInfo.process = processTime;
        BusinessRequest businessRequest = new BusinessRequest(8, clipRequestInfo, null, getMainHandler(), this);
        try {
            businessLogicApi.set(audioEditLogicName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册service->onSuccess 回调
     */
    @Override
    public void registerListener() {
        // Listener identity is the logic class name, code 100 and the editor type, so
        // unRegisterListener builds the same request to remove it.
        BusinessRequest businessRequest = new BusinessRequest(100, getEditorType(), null, getMainHandler(), this);
        try {
            businessLogicApi.registerListener(editLogicClassName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unRegisterListener() {
        BusinessRequest businessRequest = new BusinessRequest(100, getEditorType(), null, getMainHandler(), this);
        try {
            businessLogicApi.unregisterListener(editLogicClassName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object response, IRequest request) {
        // Replies are matched only by request code; codes not listed here are ignored.
        int requestCode = request.getRequestCode();
        switch (requestCode) {
            case 3002:
                // On a list reply the wave data is handed over first, then the loading indicator
                // is hidden, then the view is told the audio info is ready.
                if (response instanceof List) {
                    getPresenterView().callbackWave((List<AudioWaveResponse>) response);
                    dismissLoading();
                    getPresenterView().onInitAudioInfo();
                }
                break;
            case 100:
                // Listener events arrive as JSON strings parsed into PlayStatusInfo. Status 0
                // reports progress, 4 delivers wave chunks, 2 finish, 3 failure and 5 end of wave
                // data; other statuses are dropped.
                if (response != null && response instanceof String) {
                    String playStatus = (String) response;
                    AudioPlayStatus.PlayStatusInfo statusInfo = JsonUtil.getInstance().fromJson(
                            playStatus, AudioPlayStatus.PlayStatusInfo.class);
                    switch (statusInfo.statusCode) {
                        case 0:
                            getPresenterView().onPlayProgress(statusInfo.process);
                            getPresenterView().setCurrentTime(statusInfo.process);
                            break;
                        case 4:
                            LogUtil.i("BaseAudioEditPresenter", "onSuccess===", "PLAY_WAVE = " +
                                    (statusInfo.receivedVolumeObjects == null ? "null" : statusInfo.receivedVolumeObjects.size()));
                            getPresenterView().callbackWaveData(statusInfo.receivedVolumeObjects);
                            break;
                        case 2:
                            LogUtil.w("BaseAudioEditPresenter", "onSuccess===", "PLAY_FINISH");
                            getPresenterView().onPlayFinished();
                            break;
                        case 3:
                            LogUtil.e("BaseAudioEditPresenter", "onSuccess===", "PLAY_FAILED");
                            getPresenterView().onPlayFailed();
                            break;
                        case 5:
                            getPresenterView().callbackWaveDataFinish();
                            break;
                    }
                }
                break;
            case 8:
                getPresenterView().setPlayPositionBack();
                break;
            case 9:
                getPresenterView().onCutSuccess();
                break;
        }
    }

    @Override
    public void onProgress(Object progress, IRequest request) {

    }

    @Override
    public void onFailure(int errorCode, String errorMsg, IRequest request) {

    }

    @Override
    public void start() {
        // The play button is set only when syncSet completes without throwing; on an exception the
        // view is left unchanged.
        mBusinessRequest.setRequestCode(1014);
        try {
            businessLogicApi.syncSet(audioEditLogicName, mBusinessRequest);
            getPresenterView().setBtnPlayState(true);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resume() {
        // Same pattern as start, with resume's request code on the shared request.
        mBusinessRequest.setRequestCode(1016);
        try {
            businessLogicApi.syncSet(audioEditLogicName, mBusinessRequest);
            getPresenterView().setBtnPlayState(true);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        // onPlayStopped is called only if the pause request succeeded.
        mBusinessRequest.setRequestCode(1015);
        try {
            businessLogicApi.syncSet(audioEditLogicName, mBusinessRequest);
            getPresenterView().onPlayStopped();
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getPlayProcess() {
        mBusinessRequest.setRequestCode(2013);
        try {
            // The response is cast to Long and unboxed. A business exception yields 0.
            return (Long) businessLogicApi.syncGet(audioEditLogicName, mBusinessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public HuaweiAudioEditor.State getPlayStatus() {
        mBusinessRequest.setRequestCode(2012);
        try {
            // On a business exception the state falls back to IDLE, so callers can't tell a
            // failure from an idle player.
            return (HuaweiAudioEditor.State) businessLogicApi.syncGet(audioEditLogicName, mBusinessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
        return HuaweiAudioEditor.State.IDLE;
    }

    @Override
    public void setEditContentMsg(AudioClipRequestInfo.ChangeAttrType changeAttrType, float data, int formValue) {

    }

    @Override
    public void setApplyAll(AudioClipRequestInfo.ChangeAttrType changeAttrType, boolean isCheck) {

    }

    @Override
    public void saveCurrentEdit() {
        // Sends the shared clipRequestInfo as it stands, with whatever clip id and flags the
        // latest calls left on it.
        BusinessRequest businessRequest = new BusinessRequest(1011, clipRequestInfo, null, getMainHandler(), this);
        try {
            businessLogicApi.syncSet(audioEditLogicName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }
}
