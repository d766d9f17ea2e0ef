/*
 * Runs audio playback for list items through one process-wide presenter that talks to the business
 * logic registered under managerTag. initVoiceInfo loads an item into the single reused request
 * info, rebuilds the play request from it, registers the status listener and imports the file.
 * start, pause, resume and releasePlayManager resend that play request with a different code.
 * Seeks and position sets reply asynchronously, while the getters query synchronously and fall
 * back to defaults on failure. Listener pushes and replies reach whichever view was last bound,
 * and sendPlayNotification queues a notification refresh on the async handler.
 */
package com.bravotor.vrd.widget.audioplay;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.business.AudioManagerBusinessLogic;
import com.bravotor.vrd.business.AudioManagerBusinessLogic.RegisterRequestCode;
import com.bravotor.vrd.business.AudioManagerBusinessLogic.SetRequestCode;
import com.bravotor.vrd.business.AudioManagerBusinessLogic.SyncGetRequestCode;
import com.bravotor.vrd.business.AudioManagerBusinessLogic.SyncSetRequestCode;
import com.bravotor.vrd.entity.AudioPlayStatus;
import com.bravotor.vrd.entity.AudioPlayStatus.PlayStatusCode;
import com.bravotor.vrd.entity.AudioRequestInfo;
import com.bravotor.vrd.widget.main.MainListItemHelpUtils;

public class AudioPlayItemPresenter extends BasePresenter<IAudioPlayItemContract.IAudioPlayItemView>
        implements IAudioPlayItemContract.IAudioPlayItemPresenter, ICallback {
    /**
     * Singleton built with the application context and no view. getAudioPlayPresenter rebinds its
     * view, so callbacks always go to the view set last.
     */
    public final static AudioPlayItemPresenter instance = new AudioPlayItemPresenter(VrdApplication.getInstance());
    /**
     * Fetched when the field is initialized, so initialize has nothing to set up before requests.
     */
    public final IBusinessLogicApi businessApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
    public final String managerTag = AudioManagerBusinessLogic.class.getName();
    /**
     * One request info reused for every item. initVoiceInfo overwrites the id, path and noise
     * flag, and the seek, speed, volume and position setters mutate it before each request.
     */
    public final AudioRequestInfo audioRequestInfo = new AudioRequestInfo("AudioPlayItemPresenter");
    /**
     * Final and fixed at 1, so isRecording returns true.
     */
    public final int recordingFlag = 1;

    public VoiceInfo voiceInfo;
    // 请求码 1000：开始播放
    public BusinessRequest playRequest = new BusinessRequest(SyncSetRequestCode.SYNC_AUDIO_START, JsonUtil.getInstance().toJson(audioRequestInfo),
            null, this);
    /** 监听器标识 */
    public final String listenerTag;

    public AudioPlayItemPresenter(Context context) {
        super(context, null);
        listenerTag = "AudioPlayItemPresenter";
    }

    public AudioPlayItemPresenter(Context context, IAudioPlayItemContract.IAudioPlayItemView presenterView) {
        super(context, presenterView);
        listenerTag = "AudioPlayItemPresenter";
    }

    /**
     * Rebinds the shared instance's view and returns it. Any earlier view stops receiving
     * callbacks.
     */
    public static AudioPlayItemPresenter getAudioPlayPresenter(IAudioPlayItemContract.IAudioPlayItemView presenterView) {
        instance.setPresenterView(presenterView);
        return instance;
    }

    @Override
    public void initialize() {
    }

    /**
     * Order matters. Fields are set first, then playRequest is rebuilt from them, then the
     * listener tag is added, and only then are registration and import sent. Because playRequest
     * is serialized before setListenerTag, its payload lacks the tag on the first call. Later
     * calls include it, since the same object keeps the tag.
     */
    @Override
    public void initVoiceInfo(VoiceInfo voiceInfo, String id) {
        LogUtil.d("AudioPlayItemPresenter", "initVoiceInfo");
        this.voiceInfo = voiceInfo;

        audioRequestInfo.setId(id);
        audioRequestInfo.setFilePath(voiceInfo.getFilePath());
        // Noise reduction is on only when the stored flag equals 1. Any other value, including 0,
        // turns it off.
        audioRequestInfo.setNoiseDown(voiceInfo.getIsNoiseReduction() == 1);
        //是否需要波形值
        audioRequestInfo.setNeedWave(false);

        playRequest = new BusinessRequest(SyncSetRequestCode.SYNC_AUDIO_START, JsonUtil.getInstance().toJson(audioRequestInfo), null, this);

        //注册监听
        LogUtil.d("AudioPlayItemPresenter", "registerListener = " + JsonUtil.getInstance().toJson(audioRequestInfo));
        audioRequestInfo.setListenerTag(listenerTag);
        BusinessRequest registerListenerRequest = new BusinessRequest(RegisterRequestCode.REGISTER_LISTENER,
                JsonUtil.getInstance().toJson(audioRequestInfo), null, getMainHandler(), this);

        try {
            businessApi.registerListener(managerTag, registerListenerRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }

        // The import reply arrives in onSuccess as SET_VOICE_INFO, which calls
        // importVoiceInfoSuccess on the view.
        BusinessRequest setVoiceInfoRequest = new BusinessRequest(SetRequestCode.SET_VOICE_INFO,
                JsonUtil.getInstance().toJson(audioRequestInfo), null, getMainHandler(), this);
        try {
            businessApi.set(managerTag, setVoiceInfoRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void noiseReduction() {
        try {
            // Sent synchronously with no handler, carrying the current request info. Errors are
            // only printed.
            BusinessRequest request = new BusinessRequest(SyncSetRequestCode.SYNC_NOISE_REDUCTION, JsonUtil.getInstance().toJson(audioRequestInfo),
                    null, null, this);
            businessApi.syncSet(managerTag, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void noiseReductionStop() {
        try {
            // Same shape as noiseReduction, with the stop code.
            BusinessRequest request = new BusinessRequest(SyncSetRequestCode.SYNC_NOISE_REDUCTION_STOP, JsonUtil.getInstance().toJson(audioRequestInfo),
                    null, null, this);
            businessApi.syncSet(managerTag, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public VoiceInfo getVoiceInfo() {
        return voiceInfo;
    }

    @Override
    public boolean isRecording() {
        return recordingFlag == 1;
    }

    @Override
    public void onFailure(int errorCode, String info, IRequest request) {

    }

    /**
     * The view is called without null checks, so a view must be bound through
     * getAudioPlayPresenter before any reply or push arrives.
     */
    @Override
    public void onSuccess(Object result, IRequest request) {
        switch (request.getRequestCode()) {
            case SetRequestCode.SET_VOICE_INFO:
                LogUtil.d("AudioPlayItemPresenter", "onSuccess===", "SET_VOICE_INFO");
                getPresenterView().importVoiceInfoSuccess();
                break;
            // Both seek codes have no break and fall through to SET_PLAY_CURRENT_MILLS, so every
            // seek and every position set ends in setPlayPositionBack.
            case SetRequestCode.SET_AUDIO_SEEK_BACK:
            case SetRequestCode.SET_AUDIO_SEEK_FORWARD:
                LogUtil.d("AudioPlayItemPresenter", "onSuccess===", "SET_AUDIO_SEEK_BACK|SET_AUDIO_SEEK_FORWARD");
                // 跳转后同样回调播放位置
            case SetRequestCode.SET_PLAY_CURRENT_MILLS:
                getPresenterView().setPlayPositionBack();
                break;
            case RegisterRequestCode.REGISTER_LISTENER:
                // Only string results are parsed as PlayStatusInfo. Wave and stop statuses are
                // only logged, so the view learns of a stop from pause itself.
                if (result != null && result instanceof String) {
                    String playStatusInfoString = (String) result;
                    AudioPlayStatus.PlayStatusInfo playStatusInfo = JsonUtil.getInstance().fromJson(playStatusInfoString, AudioPlayStatus.PlayStatusInfo.class);
                    switch (playStatusInfo.statusCode) {
                        case PlayStatusCode.PLAY_WAVE_FINISH:
                            LogUtil.i("AudioPlayItemPresenter", "onSuccess===", "PLAY_WAVE_FINISH");
                            break;
                        case PlayStatusCode.PLAY_WAVE:
                            LogUtil.i("AudioPlayItemPresenter", "onSuccess===", "PLAY_WAVE");
                            break;
                        case PlayStatusCode.PLAY_PROCESS:
                            getPresenterView().onPlayProgress(playStatusInfo.process);
                            break;
                        case PlayStatusCode.PLAY_STOP:
                            LogUtil.d("AudioPlayItemPresenter", "onSuccess===", "PLAY_STOP");
                            break;
                        case PlayStatusCode.PLAY_FINISH:
                            LogUtil.w("AudioPlayItemPresenter", "onSuccess===", "PLAY_FINISH");
                            getPresenterView().onPlayFinished();
                            break;
                        case PlayStatusCode.PLAY_FAILED:
                            LogUtil.e("AudioPlayItemPresenter", "onSuccess===", "PLAY_FAILED");
                            getPresenterView().onPlayFailed();
                            break;
                    }
                }
                break;
            default:
                LogUtil.d("AudioPlayItemPresenter", "onSuccess===", "default");
                break;
        }
    }

    @Override
    public void onProgress(Object progress, IRequest request) {

    }

    /**
     * Only unregisters the listener, identified by the request-info JSON that carries listenerTag.
     * The player is released separately through releasePlayManager.
     */
    @Override
    public void destroy() {
        LogUtil.d("AudioPlayItemPresenter", "unRegisterListener");
        BusinessRequest businessRequest = new BusinessRequest(RegisterRequestCode.REGISTER_LISTENER, JsonUtil.getInstance().toJson(audioRequestInfo),
                null, getMainHandler(), this);

        try {
            businessApi.unregisterListener(managerTag, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void releasePlayManager() {
        // Reuses playRequest with the release code. The code stays SYNC_PLAY_RELEASE until start,
        // pause or resume sets another.
        LogUtil.d("AudioPlayItemPresenter", "releasePlayManager");
        try {
            playRequest.setRequestCode(SyncSetRequestCode.SYNC_PLAY_RELEASE);
            businessApi.syncSet(managerTag, playRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The caller's code picks the direction, and the distance goes into the shared info's
     * millSeconds. For example, seekForward(5000) sends SET_AUDIO_SEEK_FORWARD with millSeconds
     * 5000, and success ends in setPlayPositionBack.
     */
    public final void sendSeekRequest(int seekForwardOrBack, long millSeconds) {
        audioRequestInfo.setMillSeconds(millSeconds);
        BusinessRequest setPositionRequest = new BusinessRequest(seekForwardOrBack,
                JsonUtil.getInstance().toJson(audioRequestInfo), null, getMainHandler(), this);
        try {
            businessApi.set(managerTag, setPositionRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronous read. The Object result is unboxed to long, and any exception, including from a
     * null result, gives 0.
     */
    @Override
    public long getCurrentEndTime() {
        long time = 0;
        try {
            time = (long) businessApi.syncGet(managerTag, new BusinessRequest(SyncGetRequestCode.GET_CURRENT_END_TIME, JsonUtil.getInstance().toJson(audioRequestInfo), null, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public HuaweiAudioEditor.State getCurrentState() {
        // Falls back to IDLE when the call or the cast throws. A null result passes the cast and
        // is returned as null.
        HuaweiAudioEditor.State state = HuaweiAudioEditor.State.IDLE;
        try {
            state = (HuaweiAudioEditor.State) businessApi.syncGet(managerTag, new BusinessRequest(SyncGetRequestCode.GET_CURRENT_STATE, JsonUtil.getInstance().toJson(audioRequestInfo), null, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    @Override
    public long getEndTime() {
        // Same contract as getCurrentEndTime: 0 on any failure.
        long endTime = 0;
        try {
            endTime = (long) businessApi.syncGet(managerTag, new BusinessRequest(SyncGetRequestCode.GET_END_TIME, JsonUtil.getInstance().toJson(audioRequestInfo), null, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endTime;
    }

    @Override
    public long getPlayProcess() {
        // Same contract as getCurrentEndTime: 0 on any failure.
        long playProcress = 0;
        try {
            playProcress = (long) businessApi.syncGet(managerTag, new BusinessRequest(SyncGetRequestCode.GET_PLAY_PROCESS, JsonUtil.getInstance().toJson(audioRequestInfo), null, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playProcress;
    }

    @Override
    public float getVolume() {
        // The result is unboxed to float, so a null or non-Float result is caught and 0.0f is
        // logged and returned.
        float volume = 0.0f;
        try {
            volume = (float) businessApi.syncGet(managerTag, new BusinessRequest(SyncGetRequestCode.GET_AUDIO_VOLUME, JsonUtil.getInstance().toJson(audioRequestInfo), null, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.i("AudioPlayItemPresenter","volume = " + volume);
        return volume;
    }

    //设置音频的播放位置(毫秒)
    @Override
    public void setPlayPosition(int playMills) {
        // The position persists on the shared request info, and the reply is handled in onSuccess
        // under SET_PLAY_CURRENT_MILLS.
        LogUtil.d("AudioPlayItemPresenter", "setPlayPosition = " + playMills);
        try {
            audioRequestInfo.setPlayMills(playMills);
            BusinessRequest businessRequest = new BusinessRequest(SetRequestCode.SET_PLAY_CURRENT_MILLS, JsonUtil.getInstance().toJson(audioRequestInfo),
                    null, getMainHandler(), this);
            this.businessApi.set(managerTag, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * 后退：单位毫秒
     */
    @Override
    public void seekBack(long millSeconds) {
        LogUtil.d("AudioPlayItemPresenter", "seekBack");
        sendSeekRequest(SetRequestCode.SET_AUDIO_SEEK_BACK, millSeconds);
    }

    /**
     * 前进：单位毫秒
     */
    @Override
    public void seekForward(long millSeconds) {
        LogUtil.d("AudioPlayItemPresenter", "seekForward");
        sendSeekRequest(SetRequestCode.SET_AUDIO_SEEK_FORWARD, millSeconds);
    }

    /**
     * 启动播放
     */
    @Override
    public void start() {
        // onPlayStart fires right after syncSet returns. If syncSet throws a
        // BusinessLogicException, the view is not told.
        LogUtil.d("AudioPlayItemPresenter", "start");
        try {
            playRequest.setRequestCode(SyncSetRequestCode.SYNC_AUDIO_START);
            businessApi.syncSet(managerTag, playRequest);

            getPresenterView().onPlayStart();
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停播放
     */
    @Override
    public void pause() {
        // The view gets onPlayStopped here, because a PLAY_STOP push is only logged in onSuccess.
        LogUtil.d("AudioPlayItemPresenter", "pause");
        try {
            playRequest.setRequestCode(SyncSetRequestCode.SYNC_AUDIO_PAUSE);
            businessApi.syncSet(managerTag, playRequest);

            getPresenterView().onPlayStopped();
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resume() {
        // Tells the view onPlayStart once the synchronous resume returns, just as start does.
        LogUtil.d("AudioPlayItemPresenter", "resume");
        try {
            playRequest.setRequestCode(SyncSetRequestCode.SYNC_AUDIO_RESUME);
            this.businessApi.syncSet(managerTag, playRequest);

            getPresenterView().onPlayStart();
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSpeed(float speed) {
        // Stored on the shared request info, so later requests built from it include the speed.
        // playRequest keeps its older snapshot.
        LogUtil.d("AudioPlayItemPresenter", "setSpeed");
        try {
            audioRequestInfo.setSpeed(speed);
            businessApi.syncSet(managerTag, new BusinessRequest(SyncSetRequestCode.SYNC_AUDIO_SPEED, JsonUtil.getInstance().toJson(audioRequestInfo), null, this));
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVolume(float volume) {
        // Same pattern as setSpeed: the volume persists on the shared request info for later
        // payloads.
        LogUtil.d("AudioPlayItemPresenter", "setVolume");
        try {
            audioRequestInfo.setVolume(volume);
            businessApi.syncSet(managerTag, new BusinessRequest(SyncSetRequestCode.SYNC_AUDIO_VOLUME, JsonUtil.getInstance().toJson(audioRequestInfo), null, this));
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**发送通知栏状态消息*/
    public final Runnable notificationRunnable = new Runnable() {
        @Override
        public void run() {
            MainListItemHelpUtils.getInstance().updatePlayNotification();
        }
    };

    /**
     * Removes any pending notificationRunnable before posting, so a burst of calls leaves at most
     * one queued update. Without an async handler nothing is posted.
     */
    @Override
    public void sendPlayNotification(){
        if(getAsyncHandler() != null){
            getAsyncHandler().removeCallbacks(notificationRunnable);
            getAsyncHandler().post(notificationRunnable);
        }
    }

}
