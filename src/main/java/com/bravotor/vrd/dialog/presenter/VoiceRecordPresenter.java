/*
 * Bridges a playback dialog view to the audio manager business logic, which every call addresses
 * through managerClassName; most requests carry JSON serialized from one shared AudioRequestInfo.
 * Commands go out either synchronously through syncSet and syncGet or asynchronously through set
 * and get, whose replies arrive in onSuccess on the handler passed with the request, where they
 * are dispatched to the view by request code. The constructor builds the reusable control request
 * and calls initialize, which fetches the API and registers this presenter for play status pushes.
 * destroy releases the player and then unregisters. Recording state is read and written through
 * the RecorderHelper singleton.
 */
package com.bravotor.vrd.dialog.presenter;

import android.content.Context;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.business.AudioManagerBusinessLogic;
import com.bravotor.vrd.business.AudioManagerBusinessLogic.GetRequestCode;
import com.bravotor.vrd.business.AudioManagerBusinessLogic.RegisterRequestCode;
import com.bravotor.vrd.business.AudioManagerBusinessLogic.SetRequestCode;
import com.bravotor.vrd.business.AudioManagerBusinessLogic.SyncGetRequestCode;
import com.bravotor.vrd.business.AudioManagerBusinessLogic.SyncSetRequestCode;
import com.bravotor.vrd.dialog.VoiceRecordDialog;
import com.bravotor.vrd.dialog.contract.IVoiceRecordContract;
import com.bravotor.vrd.entity.AudioPlayStatus;
import com.bravotor.vrd.entity.AudioPlayStatus.PlayStatusCode;
import com.bravotor.vrd.entity.AudioRequestInfo;
import com.bravotor.vrd.utils.CacheUtils;

public class VoiceRecordPresenter extends BasePresenter<VoiceRecordDialog> implements ICallback, IVoiceRecordContract.IVoiceRecordPresenter {
    /**
     * Assigned in initialize, which the constructor calls, so it is set before any other method
     * runs; every request below goes through it.
     */
    public IBusinessLogicApi businessLogicApi;
    /**
     * Routing key passed with every call on businessLogicApi.
     */
    public final String managerClassName = AudioManagerBusinessLogic.class.getName();
    /**
     * Single mutable payload shared by all requests: setters write into it and each request
     * serializes its state at that moment, so a speed, volume or seek value set once is still
     * present in later requests. TAG is a compile-time constant, so this forward reference to it
     * is legal and sees its value.
     */
    public final AudioRequestInfo requestInfo = new AudioRequestInfo(TAG);
    /**
     * Reused for start, pause, resume and release by swapping its request code. Its JSON is taken
     * once in the constructor, so later changes to requestInfo, such as the file path from
     * initVoiceInfo, are not in its payload.
     */
    public final BusinessRequest controlRequest;
    private static final String TAG = "VoiceRecordPresenter";


    public VoiceRecordPresenter(Context context, VoiceRecordDialog presenterView) {
        super(context, presenterView);
        controlRequest = new BusinessRequest(SyncSetRequestCode.SYNC_AUDIO_START, JsonUtil.getInstance().toJson(requestInfo), null, this);
        // Must run here because every later method dereferences businessLogicApi.
        initialize();
    }

    @Override
    public void setPlayPosition(int process) {
        LogUtil.d(TAG, "setPlayPosition = " + process);
        try {
            requestInfo.setPlayMills(process);
            // Asynchronous: the reply returns on the main handler to onSuccess under
            // SET_PLAY_CURRENT_MILLS, which calls setPlayPositionBack only when the recorder
            // status is 3.
            businessLogicApi.set(managerClassName, new BusinessRequest(SetRequestCode.SET_PLAY_CURRENT_MILLS, JsonUtil.getInstance().toJson(requestInfo), null, getMainHandler(), this));
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getPlayProcess() {
        try {
            // The Object result is cast to Long and unboxed, so a null or a non-Long result such
            // as an Integer throws inside the try. Catching Exception turns any such failure into
            // 0, which callers cannot tell apart from a real zero.
            return (long) businessLogicApi.syncGet(managerClassName, new BusinessRequest(SyncGetRequestCode.GET_PLAY_PROCESS, JsonUtil.getInstance().toJson(requestInfo), null, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public long getCurrentEndTime() {
        try {
            // Same pattern as getPlayProcess: any failure, including a bad cast, yields 0.
            return (long) businessLogicApi.syncGet(managerClassName, new BusinessRequest(SyncGetRequestCode.GET_CURRENT_END_TIME, JsonUtil.getInstance().toJson(requestInfo), null, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public long getEndTime() {
        try {
            // Same pattern as getPlayProcess: any failure, including a bad cast, yields 0.
            return (long) businessLogicApi.syncGet(managerClassName, new BusinessRequest(SyncGetRequestCode.GET_END_TIME, JsonUtil.getInstance().toJson(requestInfo), null, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void noiseReduction() {
        // Uses the current requestInfo, so the file path from initVoiceInfo and any speed or
        // volume set earlier travel with it.
        BusinessRequest businessRequest = new BusinessRequest(SyncSetRequestCode.SYNC_NOISE_REDUCTION, JsonUtil.getInstance().toJson(requestInfo), null, null, this);
        try {
            businessLogicApi.syncSet(managerClassName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void noiseReductionStop() {
        // Same payload and call path as noiseReduction; only the request code differs.
        BusinessRequest businessRequest = new BusinessRequest(SyncSetRequestCode.SYNC_NOISE_REDUCTION_STOP, JsonUtil.getInstance().toJson(requestInfo), null, null, this);
        try {
            businessLogicApi.syncSet(managerClassName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by seekBack and seekForward: stores the offset in requestInfo, then sends it
     * asynchronously. onSuccess for either seek code refreshes the view and resumes playback when
     * the recorder status is 3.
     */
    public final void sendSeekRequest(int code, long seekProcess) {
        requestInfo.setMillSeconds(seekProcess);
        BusinessRequest seekRequest = new BusinessRequest(code, JsonUtil.getInstance().toJson(requestInfo), null, getMainHandler(), this);
        try {
            businessLogicApi.set(managerClassName, seekRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSpeed(float speed) {
        LogUtil.d(TAG, "setSpeed");
        try {
            // Stored in requestInfo before serializing, so this speed also goes along with every
            // later request built from requestInfo.
            requestInfo.setSpeed(speed);
            businessLogicApi.syncSet(managerClassName, new BusinessRequest(SyncSetRequestCode.SYNC_AUDIO_SPEED, JsonUtil.getInstance().toJson(requestInfo), null, this));
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVolume(float volume) {
        LogUtil.d(TAG, "setVolume");
        try {
            // Like setSpeed, the volume stays in requestInfo for later requests.
            requestInfo.setVolume(volume);
            businessLogicApi.syncSet(managerClassName, new BusinessRequest(SyncSetRequestCode.SYNC_AUDIO_VOLUME, JsonUtil.getInstance().toJson(requestInfo), null, this));
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void start() {
        LogUtil.d(TAG, "start");
        try {
            // The shared controlRequest must get its code before each send, otherwise it would
            // repeat whichever command was sent last.
            controlRequest.setRequestCode(SyncSetRequestCode.SYNC_AUDIO_START);
            businessLogicApi.syncSet(managerClassName, controlRequest);
            // Reached only when syncSet returned without throwing, so the view is not told about a
            // start that failed with BusinessLogicException.
            getPresenterView().onPlayStart();
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        LogUtil.d(TAG, "pause");
        try {
            controlRequest.setRequestCode(SyncSetRequestCode.SYNC_AUDIO_PAUSE);
            businessLogicApi.syncSet(managerClassName, controlRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resume() {
        LogUtil.d(TAG, "resume");
        try {
            controlRequest.setRequestCode(SyncSetRequestCode.SYNC_AUDIO_RESUME);
            businessLogicApi.syncSet(managerClassName, controlRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void releasePlayManager() {
        LogUtil.d(TAG, "releasePlayManager");
        try {
            controlRequest.setRequestCode(SyncSetRequestCode.SYNC_PLAY_RELEASE);
            // Catches any Exception, unlike pause and resume, so destroy, which calls this first,
            // still goes on to unregister.
            businessLogicApi.syncSet(managerClassName, controlRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void seekBack(long seekProcess) {
        LogUtil.d(TAG, "seekBack");
        sendSeekRequest(SetRequestCode.SET_AUDIO_SEEK_BACK, seekProcess);
    }

    @Override
    public void seekForward(long seekProcess) {
        LogUtil.d(TAG, "seekForward");
        sendSeekRequest(SetRequestCode.SET_AUDIO_SEEK_FORWARD, seekProcess);
    }

    @Override
    public void transcript(short[] data, byte[] wavData, final int length) {

    }

    @Override
    public boolean isRecording() {
        // Delegates to the RecorderHelper singleton rather than keeping recording state in this
        // presenter.
        return RecorderHelper.getInstance().isRecording();
    }

    @Override
    public void deleteTTSCache(String fileName) {
        // Deletion runs on the async handler so the file work stays off the calling thread;
        // fileName is captured as effectively final.
        getAsyncHandler().post(new Runnable() {
            @Override
            public void run() {
                CacheUtils.deleteExtractorCacheFile(fileName);
            }
        });
    }

    public void releaseWaveData() {
        // Carries no requestInfo payload and replies on the async handler. onSuccess names no case
        // for this code, so a reply reaches only the default log.
        BusinessRequest businessRequest = new BusinessRequest(GetRequestCode.GET_RELEASE_WAVE_DATA_HIGH_PERFORM, null, null, getAsyncHandler(), this);
        try {
            businessLogicApi.get(managerClassName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getRecordingStatus() {
        return RecorderHelper.getInstance().getRecordingStatus();
    }

    @Override
    public void setRecordingStatus(int status) {
        LogUtil.i(TAG, "setRecordingStatus==", status);
        RecorderHelper.getInstance().setRecordingStatus(status);
    }

    @Override
    public void initialize() {
        // Fetched first because the registration below and all later calls use it.
        businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
        //注册
        LogUtil.d(TAG, "registerListener" + " = " + JsonUtil.getInstance().toJson(requestInfo));
        // The log above prints requestInfo before the tag is set. The tag is then part of the
        // registration JSON and of the unregister request in destroy.
        requestInfo.setListenerTag(TAG);
        // Registered with the main handler, so play status pushes arrive in onSuccess there under
        // the REGISTER_LISTENER code.
        BusinessRequest businessRequest = new BusinessRequest(RegisterRequestCode.REGISTER_LISTENER, JsonUtil.getInstance().toJson(requestInfo), null, getMainHandler(), this);
        try {
            businessLogicApi.registerListener(managerClassName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }

    }

    public void initVoiceInfo(VoiceInfo voiceInfo) {
        LogUtil.d(TAG, "initVoiceInfo");
        String filePath = voiceInfo.getFilePath();
        requestInfo.setFilePath(filePath);
        // Only the value 1 turns noise reduction on; 0 or any other value, such as 2, gives false.
        requestInfo.setNoiseDown(voiceInfo.getIsNoiseReduction() == 1);
        // Set on every import, overriding any earlier value left in the shared requestInfo.
        requestInfo.setNeedWave(false);
        // The reply reaches onSuccess under SET_VOICE_INFO, which tells the view the import
        // succeeded.
        BusinessRequest businessRequest = new BusinessRequest(SetRequestCode.SET_VOICE_INFO, JsonUtil.getInstance().toJson(requestInfo), null, getMainHandler(), this);
        try {
            businessLogicApi.set(managerClassName, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object data, IRequest request) {
        int requestCode = request.getRequestCode();

        switch (requestCode) {
            case RegisterRequestCode.REGISTER_LISTENER:
                // Status pushes arrive as JSON strings; any other data type is ignored.
                if (data instanceof String) {
                    String playProgressJson = (String) data;
                    AudioPlayStatus.PlayStatusInfo statusInfo = JsonUtil.getInstance().fromJson(playProgressJson, AudioPlayStatus.PlayStatusInfo.class);
                    // Example: a push with statusCode PLAY_PROCESS and process 1500 calls
                    // onPlayProgress(1500). The two wave codes and any code without a case change
                    // nothing in the view.
                    switch (statusInfo.statusCode) {
                        case PlayStatusCode.PLAY_STOP:
                            LogUtil.d(TAG, "onSuccess===", "PLAY_STOP");
                            getPresenterView().onPlayStopped();
                            break;
                        case PlayStatusCode.PLAY_FAILED:
                            LogUtil.e(TAG, "onSuccess===", "PLAY_FAILED");
                            getPresenterView().onPlayFailed();
                            break;
                        case PlayStatusCode.PLAY_PROCESS:
                            getPresenterView().onPlayProgress(statusInfo.process);
                            break;
                        case PlayStatusCode.PLAY_FINISH:
                            LogUtil.w(TAG, "onSuccess===", "PLAY_FINISH");
                            getPresenterView().onPlayFinished();
                            break;
                        case PlayStatusCode.PLAY_WAVE:
                            LogUtil.i(TAG, "onSuccess===", "PLAY_WAVE");
                            break;
                        case PlayStatusCode.PLAY_WAVE_FINISH:
                            LogUtil.i(TAG, "onSuccess===", "PLAY_WAVE_FINISH");
                            break;
                    }
                }
                break;
            case SetRequestCode.SET_VOICE_INFO:
                LogUtil.d(TAG, "onSuccess===", "SET_VOICE_INFO");
                getPresenterView().importVoiceInfoSuccess();
                break;
            case SetRequestCode.SET_PLAY_CURRENT_MILLS:
                LogUtil.i(TAG, "onSuccess===", "SET_PLAY_POSITION");
                int recordingStatus = RecorderHelper.getInstance().getRecordingStatus();
                // Only status 3 triggers the view callback; any other status just logs.
                if (recordingStatus == 3) {
                    getPresenterView().setPlayPositionBack();
                }
                break;
            case SetRequestCode.SET_AUDIO_SEEK_BACK:
            case SetRequestCode.SET_AUDIO_SEEK_FORWARD:
                LogUtil.d(TAG, "onSuccess===", "SET_AUDIO_SEEK_BACK|SET_AUDIO_SEEK_FORWARD");
                getPresenterView().setProcess();
                // The seek reply updates the view position first, then restarts playback through
                // the synchronous resume call when the recorder status is 3.
                if (RecorderHelper.getInstance().getRecordingStatus() == 3) {
                    resume();
                }
                break;
            default:
                LogUtil.d(TAG, "onSuccess===", "default");
                break;
        }
    }

    @Override
    public void onFailure(int errorCode, String msg, IRequest request) {

    }

    @Override
    public void onProgress(Object data, IRequest request) {
        switch (request.getRequestCode()) {

        }
    }

    @Override
    public void destroy() {
        // Release comes before unregistering, and releasePlayManager swallows any Exception, so a
        // failure there does not skip the unregister below.
        releasePlayManager();
        LogUtil.d(TAG, "unRegisterListener");
        // Unregistration reuses the REGISTER_LISTENER code and the current requestInfo JSON, which
        // still carries the listener tag set in initialize.
        BusinessRequest unRegisterBusinessRequest = new BusinessRequest(
                RegisterRequestCode.REGISTER_LISTENER, JsonUtil.getInstance().toJson(requestInfo), null, getMainHandler(), this);
        try {
            businessLogicApi.unregisterListener(managerClassName, unRegisterBusinessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }
}
