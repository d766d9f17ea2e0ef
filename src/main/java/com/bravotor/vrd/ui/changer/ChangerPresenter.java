/*
 * Drives the voice changer screen: it turns view actions into numbered BusinessRequests sent
 * through the business logic API under the AudioManagerBusinessLogic key, and handles the replies
 * in onSuccess by switching on the request code. initialize must run first, since it assigns
 * businessLogicApi and registers this presenter for code 100 playback status messages; destroy
 * sends a final request and then unregisters. Save and share export the selected voice to a WAV
 * file. They reuse an earlier export through exportedFileCache when the same result, pitch and
 * speed were exported before and that file still exists. Playback status messages update the
 * selected voice's displayed state, with a delayed stop that a later playing status can cancel.
 */
package com.bravotor.vrd.ui.changer;

import android.content.Context;
import android.text.TextUtils;

import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.recorder.utils.SaveFileUtils;
import com.bravotor.util.DataUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.business.AudioManagerBusinessLogic;
import com.bravotor.vrd.entity.AudioPlayStatus;
import com.bravotor.vrd.entity.AudioRequestInfo;
import com.bravotor.vrd.entity.SpeakerEntity;
import com.bravotor.vrd.entity.VoiceChangeStatus;
import com.bravotor.vrd.utils.StarRatingHelpUtils;

import java.io.File;
import java.util.HashMap;

import tasks.SaveVoiceResultTask;

/**
 * Acts as its own ICallback for every request it sends, so all replies arrive in onSuccess,
 * onFailure and onProgress below.
 */
public class ChangerPresenter extends BasePresenter<IChangerContract.IChangerView> implements IChangerContract.IChangerPresenter, ICallback {
    /**
     * Null until initialize runs; every request method dereferences it, so initialize has to be
     * called before any of them.
     */
    public IBusinessLogicApi businessLogicApi;
    /**
     * Key of the business module every request targets; the same value is used when registering
     * and unregistering the listener.
     */
    public final String businessModuleKey = AudioManagerBusinessLogic.class.getName();
    // exported file path, keyed by "<result cache path>_<pitch>_<speed>"
    public final HashMap<String, String> exportedFileCache = new HashMap<>();
    /**
     * Holds the delayed runnable that sets STOP after a status 1 message, so that a following
     * status 0 can cancel it before it fires.
     */
    public Runnable pendingPlayCheck;

    public ChangerPresenter(Context context, IChangerContract.IChangerView iView) {
        super(context, iView);
    }

    @Override
    public void destroy() {
        try {
            if (getPresenterView() != null) {
                // Sends code 15 with the currently selected voice; this has its own catch-all
                // block so a failure here still lets unregistering and super.destroy run.
                businessLogicApi.set(businessModuleKey, new BusinessRequest(15, getPresenterView().getSelectChangeVoiceSuccessEntity(), null, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Same JSON as the registration in initialize, so the listener is found and removed.
            businessLogicApi.unregisterListener(businessModuleKey, new BusinessRequest(100, JsonUtil.getInstance().toJson(new AudioRequestInfo("TranscriptManagerModule")), null, getMainHandler(), this));
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
        super.destroy();
    }

    @Override
    public void initialize() {
        businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
        try {
            AudioRequestInfo audioRequestInfo = new AudioRequestInfo("TranscriptManagerModule");
            // Registers for code 100 messages on the async handler; they arrive in onSuccess,
            // where the status is parsed and view updates are posted to the main handler.
            businessLogicApi.registerListener(businessModuleKey, new BusinessRequest(100, JsonUtil.getInstance().toJson(audioRequestInfo), null, getAsyncHandler(), this));
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
        // init
        try {
            // Code 17 carries no payload, and onSuccess has no case for its reply.
            businessLogicApi.set(businessModuleKey, new BusinessRequest(17, null, null, getMainHandler(), this));
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startSpeakerStyle(SpeakerEntity speakerEntity) {
        try {
            // Code 9 passes the entity itself; onSuccess hands the reply to the view only if it is
            // a SpeakerEntity with a non-null audioRequestInfo.
            businessLogicApi.set(businessModuleKey, new BusinessRequest(9, speakerEntity, null, getMainHandler(), this));
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopSpeakStyle(SpeakerEntity speakerEntity) {
        try {
            businessLogicApi.set(businessModuleKey, new BusinessRequest(10, speakerEntity, null, getMainHandler(), this));
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * Exports the changed voice as a WAV file; onSuccess code 13 then moves it into the recordings
     * folder. With saveFileName "voice", the export goes to <changer cache dir>/voice_<pitch>_<speed>.wav.
     */
    @Override
    public void startSaveAudio(SpeakerEntity speakerEntity) {
        LogUtil.d("ChangerPresenter", "startSaveAudio");
        // The export path is recomputed on every call, so a change of pitch or speed targets a
        // different file name.
        speakerEntity.exportCacheFilePath = com.bravotor.vrd.utils.FileUtils.getCacheFilePath("changer") + File.separator + speakerEntity.saveFileName + "_" + speakerEntity.audioRequestInfo.getPitch() + "_" + speakerEntity.audioRequestInfo.getSpeed() + ".wav";
        // The cache key is built from resultCacheFilePath, pitch and speed. Entries are added only
        // when resultCacheFilePath is non-empty, so an empty path never gets a hit.
        String path = exportedFileCache.get(speakerEntity.resultCacheFilePath + "_" + speakerEntity.audioRequestInfo.getPitch() + "_" + speakerEntity.audioRequestInfo.getSpeed());
        AudioRequestInfo audioRequestInfo = new AudioRequestInfo("TranscriptManagerModule");
        audioRequestInfo.setNeedPoll(true);
        audioRequestInfo.setPitch(speakerEntity.audioRequestInfo.getPitch());
        audioRequestInfo.setSpeed(speakerEntity.audioRequestInfo.getSpeed());
        audioRequestInfo.setNeedWave(false);
        audioRequestInfo.setFilePath(speakerEntity.exportCacheFilePath);
        // The request is built even on a cache hit, because onSuccess reads its request code, 13,
        // to choose the save branch.
        BusinessRequest businessRequest = new BusinessRequest(13, JsonUtil.getInstance().toJson(audioRequestInfo), null, getAsyncHandler(), this);

        // reuse an already exported file if it still exists
        if (!TextUtils.isEmpty(path) && FileUtils.isFileExists(path)) {
            // Posted rather than called directly, so the save branch runs later on the async
            // handler instead of inside this call; no loading indicator is shown on this path.
            getAsyncHandler().post(() -> onSuccess(path, businessRequest));
        } else {
            try {
                showLoading(getContext().getString(R.string.vrd_loading));
                businessLogicApi.set(businessModuleKey, businessRequest);
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startShareAudio(SpeakerEntity speakerEntity) {
        // Same export path and cache lookup as startSaveAudio, but the request uses code 14, so
        // onSuccess opens the share dialog instead of saving the file as a recording.
        speakerEntity.exportCacheFilePath = com.bravotor.vrd.utils.FileUtils.getCacheFilePath("changer") + File.separator + speakerEntity.saveFileName + "_" + speakerEntity.audioRequestInfo.getPitch() + "_" + speakerEntity.audioRequestInfo.getSpeed() + ".wav";
        String path = exportedFileCache.get(speakerEntity.resultCacheFilePath + "_" + speakerEntity.audioRequestInfo.getPitch() + "_" + speakerEntity.audioRequestInfo.getSpeed());
        AudioRequestInfo audioRequestInfo = new AudioRequestInfo("TranscriptManagerModule");
        audioRequestInfo.setNeedPoll(true);
        audioRequestInfo.setPitch(speakerEntity.audioRequestInfo.getPitch());
        audioRequestInfo.setSpeed(speakerEntity.audioRequestInfo.getSpeed());
        audioRequestInfo.setNeedWave(false);
        audioRequestInfo.setFilePath(speakerEntity.exportCacheFilePath);
        BusinessRequest businessRequest = new BusinessRequest(14, JsonUtil.getInstance().toJson(audioRequestInfo), null, getMainHandler(), this);

        // reuse an already exported file if it still exists
        if (!TextUtils.isEmpty(path) && FileUtils.isFileExists(path)) {
            getAsyncHandler().post(() -> onSuccess(path, businessRequest));
        } else {
            try {
                showLoading(getContext().getString(R.string.vrd_loading));
                businessLogicApi.set(businessModuleKey, businessRequest);
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void stopSaveAudio() {
        try {
            // Code 11 carries no payload, and onSuccess has no case for its reply.
            businessLogicApi.set(businessModuleKey, new BusinessRequest(11, null, null, getAsyncHandler(), this));
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopShareAudio() {
        try {
            // Code 12 carries no payload, and onSuccess has no case for its reply.
            businessLogicApi.set(businessModuleKey, new BusinessRequest(12, null, null, getAsyncHandler(), this));
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the selected voice's audioRequestInfo to JSON and sends it as code 1000 through
     * syncSet. It does nothing when no voice is selected or the voice has no request info.
     * onSuccess also calls it on status 2.
     */
    public void playAudio() {
        SpeakerEntity speakerEntity = getPresenterView().getSelectChangeVoiceSuccessEntity();
        if (speakerEntity != null && speakerEntity.audioRequestInfo != null) {
            String json = JsonUtil.getInstance().toJson(speakerEntity.audioRequestInfo);
            BusinessRequest businessRequest = new BusinessRequest(1000, json, null, getMainHandler(), this);
            try {
                businessLogicApi.syncSet(businessModuleKey, businessRequest);
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same checks and payload as playAudio, sent with code 1001.
     */
    public void pauseAudio() {
        SpeakerEntity speakerEntity = getPresenterView().getSelectChangeVoiceSuccessEntity();
        if (speakerEntity != null && speakerEntity.audioRequestInfo != null) {
            String json = JsonUtil.getInstance().toJson(speakerEntity.audioRequestInfo);
            BusinessRequest businessRequest = new BusinessRequest(1001, json, null, getMainHandler(), this);
            try {
                businessLogicApi.syncSet(businessModuleKey, businessRequest);
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Code 16 sends the whole entity; a null entity is ignored.
     */
    public void setSpeedAndPitchPlaying(SpeakerEntity speakerEntity) {
        if (speakerEntity != null) {
            BusinessRequest businessRequest = new BusinessRequest(16, speakerEntity, null, getMainHandler(), this);
            try {
                businessLogicApi.set(businessModuleKey, businessRequest);
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Progress reports are ignored.
     */
    @Override
    public void onProgress(Object o, IRequest iRequest) {

    }

    /**
     * Failures are not passed on to the view.
     */
    @Override
    public void onFailure(int code, String msg, IRequest iRequest) {

    }

    @Override
    public void onSuccess(Object o, IRequest iRequest) {
        // Dispatches on the code of the request that produced this result; codes without a case
        // below are ignored.
        switch (iRequest.getRequestCode()) {
            case 9: {
                LogUtil.d("ChangerPresenter", "onSuccess=== SET_CHANGER = " + o);
                SpeakerEntity speakerEntity = null;
                // The cast is assigned inside the condition so the audioRequestInfo check can use
                // it; any mismatch, including a detached view, only logs an error.
                if (o instanceof SpeakerEntity && (speakerEntity = (SpeakerEntity) o).audioRequestInfo != null && getPresenterView() != null) {
                    getPresenterView().onVoiceChangeSuccess(speakerEntity);
                } else {
                    LogUtil.e("ChangerPresenter", "Changer Error, Result data not match");
                }
                break;
            }
            // playback status update
            case 100:
                if (o instanceof String) {
                    String json = (String) o;
                    AudioPlayStatus.PlayStatusInfo playStatus = JsonUtil.getInstance().fromJson(json, AudioPlayStatus.PlayStatusInfo.class);
                    // Only status codes 0, 1 and 2 are acted on; any other value falls through
                    // without effect.
                    switch (playStatus.statusCode) {
                        case 0:
                            if (getMainHandler() != null) {
                                // A status 0 cancels any STOP still waiting from an earlier status
                                // 1, so a quick stop followed by play leaves the view showing
                                // PLAYING.
                                if (pendingPlayCheck != null) {
                                    getMainHandler().removeCallbacks(pendingPlayCheck);
                                    pendingPlayCheck = null;
                                }
                                getMainHandler().post(() -> getPresenterView().setSelectVoiceChangeStatus(VoiceChangeStatus.PLAYING));
                            }
                            break;
                        case 1:
                            if (getMainHandler() != null) {
                                SpeakerEntity speakerEntity = getPresenterView().getSelectChangeVoiceSuccessEntity();
                                // Only a status for the selected voice's file changes the view; a
                                // status 1 for any other path is ignored. The STOP update waits
                                // 200 ms so that a following status 0 can cancel it.
                                if (speakerEntity != null && TextUtils.equals(speakerEntity.audioRequestInfo.getFilePath(), playStatus.audioPath)) {
                                    runRunnableInMainDelay(pendingPlayCheck = () -> getPresenterView().setSelectVoiceChangeStatus(VoiceChangeStatus.STOP), 200);
                                }
                            }
                            break;
                        case 2:
                            // Status 2 starts playback of the selected voice again through
                            // playAudio.
                            playAudio();
                            break;
                    }
                }
                break;
            case 14: {
                if (o instanceof String && getPresenterView() != null) {
                    SpeakerEntity speakerEntity = getPresenterView().getSelectChangeVoiceSuccessEntity();
                    // The returned path replaces the precomputed export path. It is cached only
                    // when resultCacheFilePath is non-empty; for example, if getPitch() and
                    // getSpeed() render as 3 and 1, the key is resultCacheFilePath followed by
                    // "_3_1".
                    speakerEntity.exportCacheFilePath = (String) o;
                    if (!TextUtils.isEmpty(speakerEntity.resultCacheFilePath)) {
                        exportedFileCache.put(speakerEntity.resultCacheFilePath + "_" + speakerEntity.audioRequestInfo.getPitch() + "_" + speakerEntity.audioRequestInfo.getSpeed(), speakerEntity.exportCacheFilePath);
                    }
                    LogUtil.d("ChangerPresenter", "onSuccess=== SET_CHARGE_SHARE_FILE = " + speakerEntity.exportCacheFilePath);
                    // The share dialog opens after 200 ms, and only if the view is still attached
                    // at that moment.
                    runRunnableInMainDelay(() -> {
                        if (getPresenterView() != null) {
                            getPresenterView().showShareDialog(speakerEntity.exportCacheFilePath);
                        }
                    }, 200);
                }
                break;
            }
            case 13:
                if (o instanceof String && getPresenterView() != null) {
                    SpeakerEntity speakerEntity = getPresenterView().getSelectChangeVoiceSuccessEntity();

                    // Cached under the same key rule as the share branch before the file is handed
                    // to moveData, so a later export with equal settings looks up this path.
                    speakerEntity.exportCacheFilePath = (String) o;
                    if (!TextUtils.isEmpty(speakerEntity.resultCacheFilePath)) {
                        exportedFileCache.put(speakerEntity.resultCacheFilePath + "_" + speakerEntity.audioRequestInfo.getPitch() + "_" + speakerEntity.audioRequestInfo.getSpeed(), speakerEntity.exportCacheFilePath);
                    }
                    LogUtil.d("ChangerPresenter", "onSuccess=== SET_CHARGE_SAVE_FILE = " + speakerEntity.exportCacheFilePath);
                    // The saved copy is named by the current time in yyyyMMddHHmmss form, so two
                    // saves within the same second produce the same target path.
                    String savePath = RecorderHelper.getInstance().getRecordSavePath() + File.separator + DataUtils.convertDateTimeToYMD(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".wav";
                    FileUtils.moveData(new File(speakerEntity.exportCacheFilePath), new File(savePath));
                    // Registers the saved file's info with the new path, the type "wav" and
                    // saveFileName; its boolean result goes to SaveVoiceResultTask.
                    boolean isSuccess = SaveFileUtils.saveAudioInfoByFilePath(savePath, "wav", speakerEntity.saveFileName);
                    // The counter is increased whatever isSuccess turns out to be.
                    StarRatingHelpUtils.increaseRecordSuccessTimes();
                    runRunnableInMainDelay(new SaveVoiceResultTask(this, isSuccess), 200);
                }
                break;

        }

    }
}
