/*
 * Drives playback of one audio file for a vocal-remove view through the business logic registered
 * under managerTag. initialize must run first: it fetches businessApi and registers a play-status
 * listener, and building that request also creates the request info and its id. initData then
 * imports the file asynchronously. Playback, seeking and the synchronous getters all send that
 * same request info as JSON. Status pushes to onSuccess update playStateCode and are passed on to
 * the view, and destroy pauses, releases and unregisters, in that order.
 */
package com.bravotor.vrd.widget.VocalRemove;

import android.content.Context;

import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.business.AudioManagerBusinessLogic;
import com.bravotor.vrd.business.AudioManagerBusinessLogic.RegisterRequestCode;
import com.bravotor.vrd.business.AudioManagerBusinessLogic.SetRequestCode;
import com.bravotor.vrd.business.AudioManagerBusinessLogic.SyncGetRequestCode;
import com.bravotor.vrd.business.AudioManagerBusinessLogic.SyncSetRequestCode;
import com.bravotor.vrd.entity.AudioPlayStatus;
import com.bravotor.vrd.entity.AudioPlayStatus.PlayStatusCode;
import com.bravotor.vrd.entity.AudioRequestInfo;

public class VocalRemoveViewPresenter extends BasePresenter<IVocalRemoveViewContract.IVocalRemoveViewView>
        implements IVocalRemoveViewContract.IVocalRemoveViewPresenter, ICallback
{
    /**
     * Assigned in initialize; every other request method dereferences it, so initialize must run
     * first.
     */
    public IBusinessLogicApi businessApi;
    /**
     * Every request is routed to the business logic registered under this class name.
     */
    public final String managerTag = AudioManagerBusinessLogic.class.getName();
    /**
     * Shared request payload, created lazily by getAudioRequestInfo. initData and setPlayMills
     * mutate it, so each later request carries the file path and last play position stored here.
     */
    public AudioRequestInfo audioRequestInfo;
    //默认播放结束状态
    public int playStateCode = PlayStatusCode.PLAY_FINISH;

    public VocalRemoveViewPresenter(Context context, IVocalRemoveViewContract.IVocalRemoveViewView presenterView) {
        super(context, presenterView);
    }


    @Override
    public void initData(String filePath) {
        // Reuses the object created in initialize, so the import carries the same id the listener
        // was registered with.
        audioRequestInfo = getAudioRequestInfo();
        audioRequestInfo.setFilePath(filePath);

        // Asks the business logic not to produce wave data for this import.
        audioRequestInfo.setNeedWave(false);

        // 请求码 0：导入音频信息
        BusinessRequest setVoiceInfoRequest = new BusinessRequest(SetRequestCode.SET_VOICE_INFO, JsonUtil.getInstance().toJson(audioRequestInfo),
                null, getMainHandler(), this);
        // Success arrives in onSuccess under SET_VOICE_INFO, which calls importVoiceInfoSuccess. A
        // BusinessLogicException is only printed, and the view gets no callback.
        try {
            businessApi.set(managerTag, setVoiceInfoRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCurrentPlayStateCode() {
        return playStateCode;
    }

    /**
     * Creates the request info on first use, with an id taken from the current time in
     * milliseconds. For example, 123456 becomes "123456". Later calls return the same object, so
     * the id stays fixed while the field is kept.
     */
    public final AudioRequestInfo getAudioRequestInfo(){
        if(audioRequestInfo == null){
            String id = String.valueOf(System.currentTimeMillis());
            audioRequestInfo = new AudioRequestInfo(2);
            audioRequestInfo.setId(id);
        }
        return audioRequestInfo;
    }

    /**
     * Sets businessApi and registers the status listener. Serializing getAudioRequestInfo here
     * creates the request info, so the listener and all later requests share one id.
     */
    @Override
    public void initialize() {
        playStateCode = PlayStatusCode.PLAY_FINISH;

        businessApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
        // 请求码 100：播放状态监听
        BusinessRequest registerListenerRequest = new BusinessRequest(RegisterRequestCode.REGISTER_LISTENER,
                JsonUtil.getInstance().toJson(getAudioRequestInfo()), null, getMainHandler(), this);


        try {
            businessApi.registerListener(managerTag, registerListenerRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }


    /**
     * Dispatches on the finished request's code. A listener push is a JSON string of
     * PlayStatusInfo. Only the four handled status codes change playStateCode, and any other code
     * is ignored. The view is skipped when none is attached.
     */
    @Override
    public void onSuccess(Object result, IRequest request) {
        int requestCode = request.getRequestCode();
        switch (requestCode){
            case RegisterRequestCode.REGISTER_LISTENER:
                if(result instanceof String){
                    String playStatusInfoString = (String)result;
                    AudioPlayStatus.PlayStatusInfo playStatusInfo = JsonUtil.getInstance()
                            .fromJson(playStatusInfoString, AudioPlayStatus.PlayStatusInfo.class);
                    int statusCode = playStatusInfo.statusCode;
                    switch (statusCode){
                        case PlayStatusCode.PLAY_PROCESS:
                            this.playStateCode = PlayStatusCode.PLAY_PROCESS;
                            if(getPresenterView() != null){
                                getPresenterView().onPlayProgress(playStatusInfo.process);
                            }
                            break;
                        case PlayStatusCode.PLAY_STOP:
                            playStateCode = PlayStatusCode.PLAY_STOP;
                            if(getPresenterView() != null){
                                getPresenterView().onPlayStopped();
                            }
                            break;
                        case PlayStatusCode.PLAY_FINISH:
                            playStateCode = PlayStatusCode.PLAY_FINISH;
                            if(getPresenterView() != null){
                                getPresenterView().onPlayFinished();
                            }
                            break;
                        case PlayStatusCode.PLAY_FAILED:
                            playStateCode = PlayStatusCode.PLAY_FAILED;
                            if(getPresenterView() != null){
                                getPresenterView().onPlayFailed();
                            }
                            break;
                    }

                }

                break;
            // Reply to initData's import request.
            case SetRequestCode.SET_VOICE_INFO:
                if(getPresenterView() != null){
                    getPresenterView().importVoiceInfoSuccess();
                }
                break;
            // After a position set succeeds, the new position is read back synchronously through
            // getPlayProcess instead of being taken from the request.
            case SetRequestCode.SET_PLAY_CURRENT_MILLS:
                LogUtil.d("VocalRemoveViewPresenter","SYNC_PLAY_POSITION...");
                if(getPresenterView() != null){
                    getPresenterView().onPlayProgressSetSuccess(getPlayProcess());
                }
                break;
        }

    }

    /**
     * Failures are neither passed to the view nor reflected in playStateCode.
     */
    @Override
    public void onFailure(int errorCode, String info, IRequest request) {

    }

    @Override
    public void onProgress(Object progress, IRequest request) {

    }


    /**
     * 获取当前结束时间
     */
    public long getCurrentEndTime() {
        // The synchronous result is unboxed to long. Any exception, including from a null or
        // non-Long result, is caught and 0 is returned.
        long endTime = 0;
        try {
            BusinessRequest businessRequest = new BusinessRequest(SyncGetRequestCode.GET_CURRENT_END_TIME, getAudioRequestInfoString(), null, this);
            endTime = (long) businessApi.syncGet(managerTag, businessRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endTime;
    }

    /**
     * Serializes the current request info, creating it first if needed.
     */
    public String getAudioRequestInfoString(){
        return JsonUtil.getInstance().toJson(getAudioRequestInfo());
    }

    /**
     * 获取音频的结束时间
     */
    public long getEndTime() {
        // Same contract as getCurrentEndTime: 0 on any failure.
        long endTime = 0;
        try {
            BusinessRequest businessRequest = new BusinessRequest(SyncGetRequestCode.GET_END_TIME, getAudioRequestInfoString(), null, this);
            endTime = (long) businessApi.syncGet(managerTag, businessRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endTime;
    }

    /**
     * 获取音频播放进度
     */
    public long getPlayProcess() {
        // Same contract as getCurrentEndTime. setPlayMills' success path relies on this value for
        // the view.
        long playProcress = 0;

        try {
            BusinessRequest businessRequest = new BusinessRequest(SyncGetRequestCode.GET_PLAY_PROCESS, getAudioRequestInfoString(), null, this);
            playProcress = (long) businessApi.syncGet(managerTag, businessRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playProcress;
    }

    /**
     * 获取音频起点
     */
    public long getStartTime() {
        // Same contract as getCurrentEndTime: 0 on any failure.
        long startPlayTime = 0;

        try {
            BusinessRequest businessRequest = new BusinessRequest(SyncGetRequestCode.GET_START_TIME, getAudioRequestInfoString(), null, this);
            startPlayTime = (long) businessApi.syncGet(managerTag, businessRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return startPlayTime;
    }

    /**
     * 播放音频
     */
    public void playAudio() {
        // The view gets onPlayStart as soon as syncSet returns, without waiting for a listener
        // push. playStateCode changes only when a status arrives in onSuccess.
        try {
            BusinessRequest businessRequest = new BusinessRequest(SyncSetRequestCode.SYNC_AUDIO_START,
                    JsonUtil.getInstance().toJson(getAudioRequestInfo()), null, getMainHandler(), this);
            businessApi.syncSet(managerTag, businessRequest);

            getPresenterView().onPlayStart();
        } catch (BusinessLogicException e) {
            e.printStackTrace();
            // playStateCode is left as it was (1 or 2), so the play button can retry.
            if(getPresenterView() != null){
                getPresenterView().onPlayFailed();
            }
        }
    }

    /**
     * 暂停音频
     */
    public void pauseAudio() {
        // Does not notify the view itself; the view learns of a stop only through a PLAY_STOP push
        // handled in onSuccess.
        try {
            BusinessRequest businessRequest = new BusinessRequest(SyncSetRequestCode.SYNC_AUDIO_PAUSE,
                    JsonUtil.getInstance().toJson(getAudioRequestInfo()), null, this);
            businessApi.syncSet(managerTag, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike playAudio, it does not notify the view on success or on failure.
     */
    public void resumeAudio() {
        try {
            BusinessRequest businessRequest = new BusinessRequest(SyncSetRequestCode.SYNC_AUDIO_RESUME,
                    JsonUtil.getInstance().toJson(getAudioRequestInfo()), null, this);
            businessApi.syncSet(managerTag, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }


    /**
     * 释放资源
     */
    @Override
    public void destroy() {
        // Pauses only if request info exists. Release runs either way, and getAudioRequestInfo
        // would create the info for it if none existed.
        if(audioRequestInfo!=null){
            pauseAudio();
        }
        try {
            BusinessRequest businessRequest = new BusinessRequest(SyncSetRequestCode.SYNC_PLAY_RELEASE,
                    JsonUtil.getInstance().toJson(getAudioRequestInfo()), null, this);
            businessApi.syncSet(managerTag, businessRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The unregister request carries the fixed string "VocalRemoveViewPresenter" as its
        // payload, not the request-info JSON used at registration.
        BusinessRequest businessRequest = new BusinessRequest(RegisterRequestCode.REGISTER_LISTENER, "VocalRemoveViewPresenter", null,
                getMainHandler(), this);

        try {
            businessApi.unregisterListener(managerTag, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
        // Base cleanup runs last, after every request above has been sent.
        super.destroy();
    }

    /**
     * 设置播放位置（毫秒）
     */
    public void setPlayMills(int playMills) {
        // Stores the target position on the shared request info, so later payloads also carry it.
        // The reply is handled in onSuccess under SET_PLAY_CURRENT_MILLS.
        AudioRequestInfo requestInfo = getAudioRequestInfo();
        requestInfo.setPlayMills(playMills);
        try {
            BusinessRequest businessRequest = new BusinessRequest(SetRequestCode.SET_PLAY_CURRENT_MILLS, JsonUtil.getInstance().toJson(requestInfo),
                    null, getMainHandler(), this);
            this.businessApi.set(managerTag,businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

}
