/*
 * Drives text-to-speech for a view by sending requests to the audio manager business logic and
 * turning its callbacks into view updates. initialize must run first: it fetches the business API
 * and registers this presenter as a listener twice, with code 100 carrying the JSON of
 * listenerRequestInfo and with code 200 carrying TAG. destroy sends code 8 with the selected
 * speaker and then removes both registrations. startTTS and stopTTS send codes 6 and 7, and a code
 * 6 result comes back to onSuccess as a SpeakerEntity, while code 100 events carry play-status
 * JSON. Saving and sharing move or copy the generated audio on the async handler and report back
 * on the main thread.
 */
package com.bravotor.vrd.ui.texttospeech;

import android.content.Context;
import android.text.TextUtils;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.recorder.bean.Mp3Frame;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.recorder.utils.MP3Utils;
import com.bravotor.recorder.utils.SaveFileUtils;
import com.bravotor.recorder.utils.WavUtils;
import com.bravotor.util.DataUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.business.AudioManagerBusinessLogic;
import com.bravotor.vrd.entity.AudioPlayStatus;
import com.bravotor.vrd.entity.AudioRequestInfo;
import com.bravotor.vrd.entity.SpeakerEntity;
import com.bravotor.vrd.entity.VoiceChangeStatus;
import com.bravotor.vrd.utils.Constants;
import com.bravotor.vrd.utils.StarRatingHelpUtils;

import java.io.File;
import java.util.HashMap;

public class TextToSpeechPresenter extends BasePresenter<ITextToSpeechContract$ITextToSpeechView> implements ITextToSpeechContract$ITextToPresenter, ICallback {
    public static final String TAG = "TextToSpeechPresenter";
    /**
     * Null until initialize runs; destroy, startTTS and stopTTS all call through it, so they
     * depend on initialize having run.
     */
    public IBusinessLogicApi businessLogicApi;
    /**
     * Listener descriptor whose JSON form is the payload for both the code 100 registration and
     * its removal; initialize sets its tag to the same module string the constructor gives it.
     */
    public final AudioRequestInfo listenerRequestInfo = new AudioRequestInfo("TranscriptManagerModule");
    public final String audioManagerClassName = AudioManagerBusinessLogic.class.getName();
    /**
     * Maps the name that FileUtils.getOrgName returns for each TTS result file to that file's
     * cache path; a later result with the same name replaces the earlier path. In this class it is
     * only written in onSuccess.
     */
    public final HashMap savedResultPaths = new HashMap<>();

    public TextToSpeechPresenter(Context context, ITextToSpeechContract$ITextToSpeechView view) {
        super(context, view);
    }

    @Override
    public void destroy() {
        // Code 8 is sent only while a view is still attached, because the selected speaker comes
        // from the view; the listener removal below runs either way.
        if (super.getPresenterView() != null) {
            SpeakerEntity selectChangeVoiceEntity = super.getPresenterView().getSelectChangeVoiceEntity(false);
            String audioManagerClassName = this.audioManagerClassName;
            BusinessRequest businessRequest = new BusinessRequest(8, selectChangeVoiceEntity, null, super.getMainHandler(), this);
            try {
                this.businessLogicApi.set(audioManagerClassName, businessRequest);
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }
        // Same JSON as the registration, so the listener is found under its tag and removed.
        BusinessRequest unregisterRequest = new BusinessRequest(100, JsonUtil.getInstance().toJson(this.listenerRequestInfo), null, super.getMainHandler(), this);
        try {
            this.businessLogicApi.unregisterListener(this.audioManagerClassName, unregisterRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
        try {
            this.businessLogicApi.unregisterListener(this.audioManagerClassName, new BusinessRequest(200, TAG, null, super.getMainHandler(), this));
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
        super.destroy();
    }

    @Override
    public void initialize() {
        this.businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
        // The tag is set before serialising because destroy rebuilds this same JSON to find the
        // registration again.
        this.listenerRequestInfo.setListenerTag("TranscriptManagerModule");
        String json = JsonUtil.getInstance().toJson(this.listenerRequestInfo);
        String className = this.audioManagerClassName;
        // This registration replies through the async handler, while every other request in this
        // class uses the main handler, which is why onSuccess posts its view updates for code 100.
        BusinessRequest businessRequest = new BusinessRequest(100, json, null, super.getAsyncHandler(), this);
        try {
            this.businessLogicApi.registerListener(className, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
        // Also registers under "TextToSpeechPresenter" (code 200), the key the speech module
        // reports token failures to.
        super.getAsyncHandler().post(() -> {
            try {
                this.businessLogicApi.registerListener(className, new BusinessRequest(200, TAG, null, super.getMainHandler(), this));
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onFailure(int code, String message, IRequest iRequest) {
        // Only a failed code 6 request, the one startTTS sends, reaches the view as a TTS error;
        // failures with any other request code are ignored.
        if (iRequest.getRequestCode() == 6) {
            if (super.getPresenterView() != null) {
                super.getPresenterView().onTTSError();
            }
        }
    }

    @Override
    public void onProgress(Object obj, IRequest iRequest) {}

    @Override
    public void onSuccess(Object obj, IRequest iRequest) {
        // Code 6 results drop to the SpeakerEntity branch below, code 100 results are play-status
        // JSON, and any other code returns without effect.
        int requestCode = iRequest.getRequestCode();
        if (requestCode != 6) {
            if (requestCode != 100) {
                return;
            }
            if (obj instanceof String) {
                AudioPlayStatus.PlayStatusInfo playStatusInfo = JsonUtil.getInstance().fromJson((String) obj, AudioPlayStatus.PlayStatusInfo.class);
                int statusCode = playStatusInfo.statusCode;
                // Status 0 with process 0 marks the selected speaker as playing; status 0 with any
                // other process, other status codes, or a null main handler change nothing.
                if (statusCode == 0) {
                    if (playStatusInfo.process == 0 && super.getMainHandler() != null) {
                        // The view is checked again inside the runnable because it may detach
                        // before the posted code runs.
                        super.getMainHandler().post(() -> {
                            if (getPresenterView() != null) {
                                getPresenterView().setSelectVoiceChangeStatus(VoiceChangeStatus.PLAYING);
                            }
                        });
                        return;
                    }
                } else if (statusCode == 1) {
                    if (super.getMainHandler() != null) {
                        // A stop of the selected speaker's file shows that speaker as stopped.
                        super.getMainHandler().post(() -> {
                            SpeakerEntity entity = getPresenterView() == null ? null : getPresenterView().getSelectChangeVoiceEntity(false);
                            if (entity != null && TextUtils.equals(entity.audioRequestInfo.getFilePath(), playStatusInfo.audioPath)) {
                                getPresenterView().setSelectVoiceChangeStatus(VoiceChangeStatus.STOP);
                            }
                        });
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // A code 6 result is accepted only as a SpeakerEntity with audioRequestInfo set while a
        // view is attached; any other object, or a null audioRequestInfo, falls through to the
        // mismatch log.
        if (obj instanceof SpeakerEntity) {
            SpeakerEntity speakerEntity = (SpeakerEntity) obj;
            if (speakerEntity.audioRequestInfo != null && super.getPresenterView() != null) {
                String orgName = FileUtils.getOrgName(speakerEntity.resultCacheFilePath);
                this.savedResultPaths.put(orgName, speakerEntity.resultCacheFilePath);
                if (super.getPresenterView() != null) {
                    super.getPresenterView().onTTSSuccess(speakerEntity);
                    return;
                }
                return;
            }
        }
        LogUtil.e(TAG, "Changer Error, Result data not match");
    }

    @Override
    public void saveVoiceToApp(String filePath) {
        LogUtil.d(TAG, "saveVoiceToApp: filePath = " + filePath);
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        LogUtil.d(TAG, "saveVoiceToApp: file.exists() = " + file.exists());
        if (file.exists()) {
            // The copy is named from the current time in yyyyMMddHHmmss form plus .wav, so names
            // have one-second resolution.
            String fileName = DataUtils.convertDateTimeToYMD(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".wav";
            File savedFile = new File(Constants.RecordFilePath + File.separator + fileName);
            LogUtil.d(TAG, "saveVoiceToApp: savedFile = " + savedFile.getAbsolutePath());
            // A failed copy reports false to the view and leaves the database and counters
            // untouched.
            if (!com.blankj.utilcode.util.FileUtils.copy(file, savedFile)) {
                super.getPresenterView().onSaveVoiceToApp(false);
                return;
            }
            VoiceInfo voiceInfo = new VoiceInfo();
            voiceInfo.setFilePath(savedFile.getAbsolutePath());
            voiceInfo.setOriginalFilePath(savedFile.getAbsolutePath());
            int titleFormat = SharedPreferencesUtils.getInt(VrdApplication.getInstance(), "RECORD_TITLE_FORMAT", 1);
            // Title format 0, read with default 1, uses the copied file name; any other value uses
            // the untitled string followed by the success-count text from StarRatingHelpUtils.
            String name = titleFormat == 0 ? savedFile.getName() : VrdApplication.getInstance().getResources().getString(R.string.untitled_voice_file) + StarRatingHelpUtils.getRecordSuccessTimesString();
            voiceInfo.setTitle(name);
            voiceInfo.setTime(System.currentTimeMillis());
            voiceInfo.setRecordSeconds(FileUtils.getDuration(savedFile.getAbsolutePath()));
            // Format codes are 0 for MP3 and 2 for WAV; the WAV check runs second, so a file
            // matching both ends with the WAV values, and a file matching neither gets no format
            // or audio fields set here.
            if (MP3Utils.isMp3File(savedFile)) {
                voiceInfo.setFormat(0);
                Mp3Frame firstFrame = MP3Utils.getFirstFrame(savedFile);
                if (firstFrame != null) {
                    voiceInfo.setCodeRate(firstFrame.getBitRate());
                    voiceInfo.setSamplingRate(firstFrame.getSampleRate());
                    voiceInfo.setChannelCount(firstFrame.getChannelCount());
                }
            }
            if (WavUtils.isWavFile(savedFile)) {
                voiceInfo.setFormat(2);
                WavUtils.WavHeader wavHeader = WavUtils.getWavHeader(savedFile);
                // For WAV the code-rate field takes the header's sample bits rather than a bit
                // rate.
                voiceInfo.setCodeRate(wavHeader.sampleBits);
                voiceInfo.setSamplingRate(wavHeader.sampleRate);
                voiceInfo.setChannelCount(wavHeader.channels);
            }
            // The row, the recent-path record and the success count are written only on the
            // copy-success path, before the view hears true.
            VoiceInfoDaoUtilsStore.getInstance().saveVoiceInfo(voiceInfo);
            StarRatingHelpUtils.saveRecentlySavedVoicePath(savedFile.getAbsolutePath());
            StarRatingHelpUtils.increaseRecordSuccessTimes();
            super.getPresenterView().onSaveVoiceToApp(true);
        }
    }

    @Override
    public void startSaveAudio(SpeakerEntity speakerEntity) {
        String string = super.getContext().getString(R.string.saving);
        showLoading(string);
        super.getAsyncHandler().post(() -> {
            // Runs only when the exported file exists: it moves to a timestamped .wav in the
            // record save path under the save name, and the result reaches the view 200 ms later.
            if (speakerEntity != null && speakerEntity.exportCacheFilePath != null && new File(speakerEntity.exportCacheFilePath).exists()) {
                String recordPath = RecorderHelper.getInstance().getRecordSavePath() + File.separator + DataUtils.convertDateTimeToYMD(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".wav";
                FileUtils.moveData(new File(speakerEntity.exportCacheFilePath), new File(recordPath));
                boolean result = SaveFileUtils.saveAudioInfoByFilePath(recordPath, "wav", speakerEntity.saveFileName);
                // The success count rises whatever saveAudioInfoByFilePath returns, and that
                // returned value is what the view receives after the 200 ms delay.
                StarRatingHelpUtils.increaseRecordSuccessTimes();
                runRunnableInMainDelay(() -> getPresenterView().onSaveVoiceToApp(result), 200);
            } else {
                runRunnableInMain(() -> {
                    dismissLoading();
                    getPresenterView().onSaveVoiceToApp(false);
                });
            }
        });
    }

    @Override
    public void startShareAudio(SpeakerEntity speakerEntity) {
        String string = super.getContext().getString(R.string.vrd_loading);
        showLoading(string);
        super.getAsyncHandler().post(() -> {
            // Copies the exported cache file next to itself under the save name (e.g. memo.wav),
            // then shares the copy from the main thread.
            if (speakerEntity != null && speakerEntity.exportCacheFilePath != null
                    && new File(speakerEntity.exportCacheFilePath).exists()) {
                File cacheFile = new File(speakerEntity.exportCacheFilePath);
                File exportFile = new File(cacheFile.getParentFile(), speakerEntity.saveFileName + ".wav");
                exportFile.deleteOnExit();
                if (FileUtils.copy(cacheFile, exportFile)) {
                    runRunnableInMainDelay(() -> getPresenterView().showShareDialog(exportFile.getAbsolutePath()), 200);
                    return;
                }
            }
            runRunnableInMain(this::dismissLoading);
        });
    }

    @Override
    public void startTTS(SpeakerEntity speakerEntity) {
        String className = this.audioManagerClassName;
        BusinessRequest businessRequest = new BusinessRequest(6, speakerEntity, null, super.getMainHandler(), this);
        try {
            this.businessLogicApi.set(className, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopTTS(SpeakerEntity speakerEntity) {
        String className = this.audioManagerClassName;
        BusinessRequest businessRequest = new BusinessRequest(7, speakerEntity, null, super.getMainHandler(), this);
        try {
            this.businessLogicApi.set(className, businessRequest);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }
}
