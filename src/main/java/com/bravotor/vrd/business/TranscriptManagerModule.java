/*
 * Turns request parameters into three audio jobs: text-to-speech through the Microsoft Speech SDK,
 * and voice changing and vocal/accompaniment separation through the Huawei audio editor SDK. Each
 * job reports back on the request with onSuccess, onFailure or onProgress. Listeners registered
 * under a String key are kept in requestMap, and token failures are reported to the one stored
 * under "TextToSpeechPresenter". Speech and changed-voice output are cached as wav files and then
 * passed to the injected AudioManagerModule for playback. The synthesizer, changer and separator
 * live in fields, so each start method stops the previous job first. onCreate must run before
 * registerLister, and setAudioManagerModule must be called before any playback happens.
 */
package com.bravotor.vrd.business;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack;
import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback;
import com.huawei.hms.audioeditor.sdk.HAEChangeVoiceFileCommon;
import com.huawei.hms.audioeditor.sdk.HAELocalAudioSeparationFile;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.AbstractLogicModule;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.communication.entity.TokenInfo;
import com.bravotor.plat.communication.util.NetWorkCommonUtils;
import com.bravotor.plat.communication.util.ParamUtils;
import com.bravotor.util.DataUtils;
import com.bravotor.util.EncryptionUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.business.transcript.TokenManager;
import com.bravotor.vrd.business.transcript.TranscriptManagerHelpUtils;
import com.bravotor.vrd.entity.AudioRequestInfo;
import com.bravotor.vrd.entity.SeparateAudioEntity;
import com.bravotor.vrd.entity.SpeakerEntity;
import com.bravotor.vrd.utils.CacheUtils;
import com.bravotor.vrd.utils.FileUtils;
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.PropertyId;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;

public class TranscriptManagerModule extends AbstractLogicModule {
    public static final String TAG = "TranscriptManagerModule";
    public AudioManagerModule audioManager;
    /**
     * Raw map from a listener's String key to the IRequest that registered it. It stays null until
     * onCreate runs.
     */
    public HashMap requestMap;
    /**
     * Cached Microsoft token; initMicrosoftKey fetches a new one when this is null or close to
     * expiry.
     */
    public TokenInfo tokenInfo;
    /**
     * Millisecond time taken just before the current token was requested, so network delay counts
     * toward the token's age.
     */
    public long tokenTime;//记录调用token的时间
    public SpeechConfig speechConfig;//基于语音服务认证信息的配置
    /**
     * Non-null only between startTTS creating a synthesizer and stopTTS or releaseTTS closing it.
     */
    public SpeechSynthesizer speechSynthesizer;//提供语音合成、获取有关合成的音频信息。
    /**
     * Replaced on every startChanger call and cancelled by stopChanger and releaseChargePlay.
     */
    public HAEChangeVoiceFileCommon voiceChanger;
    /**
     * Obtained lazily from HAELocalAudioSeparationFile.getInstance on the first separation, then
     * reused.
     */
    public HAELocalAudioSeparationFile audioSeparator;
    //-----------api
    public static final String SUB_FILE_CHANGER = "changer";
    public static final String GOOGLE_DRIVE_Type = "type";
    public static final String GOOGLE_DRIVE_PATH = "path";
    public static final String TYPE_CORRECT = "correct";//转写
    public static final String TYPE_TRANSLATE = "translate";//翻译
    public static final String TYPE_FORMAT = "format";//格式转换
    public static final String TYPE_REWRITE = "rewrite";//内容改写

    public static final String TAKE_AWAY = "takeaway";//要点
    public static final String SUMMARY = "summary";//摘要
    public static final String AI_TITLE = "ai-title";//主题
    public static final String TODO_LIST = "todo-lists";//行动项

    public TranscriptManagerModule() {
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // registerLister and initMicrosoftKey both use this map, so it must exist before either is
        // called.
        requestMap = new HashMap();
    }

    /**
     * request param ------ 监听的 key (String)
     */
    public void registerLister(IRequest request) throws BusinessLogicException {
        LogUtil.d(TAG, "registerLister enter");
        // Only the key type is checked. A second registration under the same key replaces the
        // first, and the null success result acknowledges the registration.
        if (!(request.getParam() instanceof String)) {
            throw new BusinessLogicException(0, "AccountLogicModule, registerLister param is not String");
        }
        requestMap.put((String) request.getParam(), request);
        onSuccess(request, null);
    }

    /** Drops the listener under the request's key, only if it still belongs to the same callback. */
    public void unregisterLister(IRequest request) {
        Object key = request.getParam();
        // The entry is removed only if it holds the same callback instance, so a newer
        // registration under this key by another caller stays in place; a missing map or key does
        // nothing.
        Object old = requestMap == null ? null : requestMap.get(key);
        if (old instanceof BusinessRequest && request instanceof BusinessRequest
                && ((BusinessRequest) old).callback == ((BusinessRequest) request).callback) {
            requestMap.remove(key);
        }
    }

    public boolean isAWSSupport(IRequest request) {
        // The request is ignored; the answer comes entirely from
        // TranscriptManagerHelpUtils.getExtractorWay.
        return TranscriptManagerHelpUtils.getExtractorWay();
    }

    /**
     * 取消转写请求
     */
    public void cancelCorrectResult(IRequest request) {
        LogUtil.i(TAG, "cancelCorrectResult-----");
        NetWorkCommonUtils.getInstance().cancelTranscriptCorrect();
    }

    public void setAudioManagerModule(AudioManagerModule audioManager) {
        this.audioManager = audioManager;
    }

    public void initAwsKey(IRequest request) {
        LogUtil.i(TAG, "initAwsKey----");
        TokenManager.getInstance().initTokenInfo();
    }


    /**
     * Serializes audioRequestInfo to JSON and sets it on the same request object via setParameter
     * rather than building a new request. Returns null when the info is null or the request is not
     * a BusinessRequest.
     */
    public BusinessRequest getAudioPlayBusinessRequest(AudioRequestInfo audioRequestInfo, IRequest request) {
        BusinessRequest businessRequest = null;
        if (audioRequestInfo != null) {
            String json = JsonUtil.getInstance().toJson(audioRequestInfo);
            if (request instanceof BusinessRequest) {
                businessRequest = (BusinessRequest) request;
                businessRequest.setParameter(json);
            }
        }

        return businessRequest;
    }

    /**
     * Playback steps run in order: import, optional speed and pitch, then start. A
     * BusinessLogicException from any step is printed and skips the remaining steps, and nothing
     * runs without an audioManager.
     */
    public final void startAudioPlayback(IRequest request, AudioRequestInfo audioRequestInfo, boolean setSpeedAndPitch) {
        BusinessRequest businessRequest = getAudioPlayBusinessRequest(audioRequestInfo, request);
        if (audioManager != null) {
            try {
                audioManager.importIntegration(businessRequest);
                if (setSpeedAndPitch) {
                    audioManager.setSpeedAndPitch(businessRequest);
                }
                audioManager.start(businessRequest);
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * request param 需要带的参数 --List<VoiceInfo>
     */
    public boolean deleteTranscriptionCache(IRequest request) throws BusinessLogicException {
        // A null param also fails the instanceof test. The list is copied, and every element is
        // taken as a VoiceInfo whose file path names the extractor cache to delete. An empty list
        // deletes nothing, and the method returns true whenever it does not throw.
        if (request.getParam() == null || !(request.getParam() instanceof List)) {
            throw new BusinessLogicException(0, "integratedAmazon, deleteTranscriptionCache param is null or error");
        }
        ArrayList<VoiceInfo> list = new ArrayList((List<VoiceInfo>) request.getParam());
        if (!list.isEmpty()) {
            // 删除缓存
            for (VoiceInfo voiceInfo : list) {
                CacheUtils.deleteExtractorCacheFile(voiceInfo.getFilePath());
            }
        }
        return true;
    }


    //initMicrosoftKey
    public void initMicrosoftKey() {
        long nowTime = System.currentTimeMillis();//请求前的时间
        // Example: with expire 600 the token is fetched again once compareTimeToSecond reports 598
        // seconds or more. The two-second margin keeps a nearly expired token from being used, and
        // a null tokenInfo short-circuits to a fetch.
        if (tokenInfo == null || (int) DataUtils.compareTimeToSecond(tokenTime, nowTime) >= tokenInfo.expire - 2) {//这里提前2秒保证有效性
            tokenInfo = NetWorkCommonUtils.getInstance().getMSToken(ParamUtils.MST);
            tokenTime = nowTime;
        }
        // Cleared every call so that a failed fetch or a failed config leaves it null, which is
        // the signal startTTS checks.
        speechConfig = null;
        if (tokenInfo != null) {
            try {
                speechConfig = SpeechConfig.fromAuthorizationToken(tokenInfo.token, tokenInfo.region);
            } catch (Error | Exception e) {
                IRequest request = (IRequest) requestMap.get("TextToSpeechPresenter");
                onSuccess(request, "Failure");
            }
        } else {
            LogUtil.d(TAG, "get mst key failed");
            IRequest request = (IRequest) requestMap.get("TextToSpeechPresenter");
            onSuccess(request, "Failure");
        }
    }

    /**
     * On a cache miss this synthesizes into a wav file, and SynthesisEventHandler handles
     * completion. On a hit it fills in the cached path and plays the file at once, without
     * changing speed or pitch.
     */
    public void startTTS(IRequest request) throws BusinessLogicException {
        if (request.getParam() == null || !(request.getParam() instanceof SpeakerEntity) || ((SpeakerEntity) request.getParam()).audioRequestInfo == null) {
            onFailure(request, -1, "params error");
            return;
        }
        SpeakerEntity ttsEntity = (SpeakerEntity) request.getParam();
        // Pauses any playback and closes the previous synthesizer before the field is overwritten
        // by a new one.
        stopTTS(request);
        String cachePath = FileUtils.getCacheFilePath("tts");
        // The cache name is the URL-encoded MD5 of the text plus the voice
        // name, so the same text with the same voice reuses one file.
        File outputFile = new File(cachePath, URLEncoder.encode(EncryptionUtils.MD5Encrypt(ttsEntity.originContent)) + "_" + ttsEntity.speakerStyle + ".wav");
        if (!outputFile.exists()||outputFile.length()<=0) {
            //1.初始化凭证
            initMicrosoftKey();
            if (speechConfig != null) {
                //2.合成语音请求

                //设置合成语音
                speechConfig.setSpeechSynthesisVoiceName(ttsEntity.speakerStyle);
                //让它启动语言ID，以在合成语音中切换语言
                AutoDetectSourceLanguageConfig config = AutoDetectSourceLanguageConfig.fromOpenRange();
                //启用听写模式。
                speechConfig.enableDictation();
                //确定优先级,这指定设置以控制 Speech 服务如何检测
                speechConfig.setProperty(PropertyId.SpeechServiceConnection_ContinuousLanguageIdPriority, "Accuracy");
                // 使用配置的设置和输出文件创建语音合成器的实例。
                AudioConfig audioConfig = AudioConfig.fromWavFileOutput(outputFile.getAbsolutePath());
                try {
                    // 创建实现speech_synthesizer的实例。
                    speechSynthesizer = new SpeechSynthesizer(speechConfig, config, audioConfig);

                    //注册以在合成完成时进行通知
                    speechSynthesizer.SynthesisCompleted.addEventListener(new SynthesisEventHandler(this, request, ttsEntity, outputFile));

                    //开始从文本合成语音，合成的音频写入输出文件
                    speechSynthesizer.StartSpeakingText(ttsEntity.originContent);
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(request, -1, e.getMessage());
                }
            } else {
                onFailure(request, -1, "mSpeechConfig is null");
            }
        } else {
            // Cache hit: export, result and playback paths all point to the existing file.
            String absolutePath = outputFile.getAbsolutePath();
            ttsEntity.exportCacheFilePath = absolutePath;
            ttsEntity.resultCacheFilePath = absolutePath;
            ttsEntity.audioRequestInfo.setFilePath(absolutePath);
            onSuccess(request, ttsEntity);
            startAudioPlayback(request, ttsEntity.audioRequestInfo, false);
        }
    }

    /**
     * Pauses playback only in the PLAY or SEEK state, then cancels synthesis. It blocks the
     * calling thread in a spin loop until the cancel future is done, and only then closes the
     * synthesizer and clears the field.
     */
    public void stopTTS(IRequest request) {
        if (request.getParam() == null || !(request.getParam() instanceof SpeakerEntity) || ((SpeakerEntity) request.getParam()).audioRequestInfo == null) {
            onFailure(request, -1, "params error");
            return;
        }
        SpeakerEntity ttsEntity = (SpeakerEntity) request.getParam();
        if (audioManager != null && ttsEntity.audioRequestInfo != null) {
            BusinessRequest businessRequest = getAudioPlayBusinessRequest(ttsEntity.audioRequestInfo, request);
            if (audioManager.getCurrentState(businessRequest) == HuaweiAudioEditor.State.PLAY || audioManager.getCurrentState(businessRequest) == HuaweiAudioEditor.State.SEEK) {
                audioManager.pause(businessRequest);
            }
        }
        if (speechSynthesizer != null) {
            LogUtil.e(TAG, "stopSpeak   ");
            // 取消正在进行的语音合成，并等待其结束。
            Future future = speechSynthesizer.StopSpeakingAsync();
            while (future != null && !future.isDone()) {
            }
            speechSynthesizer.close();
            speechSynthesizer = null;
        }

    }

    /**
     * Same as stopTTS, except that playback is paused and released without checking state, which
     * frees the player rather than just pausing it.
     */
    public void releaseTTS(IRequest request) {
        if (request.getParam() == null || !(request.getParam() instanceof SpeakerEntity) || ((SpeakerEntity) request.getParam()).audioRequestInfo == null) {
            onFailure(request, -1, "params error");
            return;
        }
        SpeakerEntity ttsEntity = (SpeakerEntity) request.getParam();
        if (audioManager != null && ttsEntity.audioRequestInfo != null) {
            BusinessRequest businessRequest = getAudioPlayBusinessRequest(ttsEntity.audioRequestInfo, request);
            audioManager.pause(businessRequest);
            audioManager.release(businessRequest);
        }
        if (speechSynthesizer != null) {
            LogUtil.e(TAG, "stopSpeak   ");
            // 取消正在进行的语音合成，并等待其结束。
            Future future = speechSynthesizer.StopSpeakingAsync();
            while (future != null && !future.isDone()) {
            }
            speechSynthesizer.close();
            speechSynthesizer = null;
        }

    }

    /**
     * speakerStyle must be a VoiceTypeCommon constant name, otherwise valueOf throws
     * IllegalArgumentException. Here originContent is used as the input audio path, whereas in
     * startTTS it is the text to speak.
     */
    public void startChanger(IRequest request) throws BusinessLogicException {
        if (request.getParam() == null || !(request.getParam() instanceof SpeakerEntity) || ((SpeakerEntity) request.getParam()).audioRequestInfo == null) {
            onFailure(request, -1, "params error");
            return;
        }
        SpeakerEntity changerEntity = (SpeakerEntity) request.getParam();
        stopChanger(request);
        voiceChanger = new HAEChangeVoiceFileCommon();
        voiceChanger.changeVoiceType(VoiceTypeCommon.valueOf(changerEntity.speakerStyle));
        String cachePath = FileUtils.getCacheFilePath(SUB_FILE_CHANGER);
        // Example: style S with cache directory D gives D/S.wav, one file per voice type, so
        // changing a different source with the same style reuses the earlier output.
        String desPath = cachePath + "/" + changerEntity.speakerStyle + ".wav";
        changerEntity.audioRequestInfo.setFilePath(desPath);
        changerEntity.audioRequestInfo.setId(TAG);
        File desFile = new File(desPath);
        changerEntity.resultCacheFilePath = desPath;
        // Unlike the TTS cache, any existing file is reused, whatever its size.
        if (!desFile.exists()) {
            voiceChanger.applyAudioFile(changerEntity.originContent, cachePath, changerEntity.speakerStyle, new ChangeSoundCallback() {
                @Override
                public void onSuccess(String path) {
                    LogUtil.d(TAG, "onSuccess=== ", path);
                    // The path the SDK reports replaces the expected desPath before success is
                    // sent and playback starts with speed and pitch applied.
                    changerEntity.resultCacheFilePath = path;
                    TranscriptManagerModule.this.onSuccess(request, changerEntity);
                    startAudioPlayback(request, changerEntity.audioRequestInfo, true);
                }

                @Override
                public void onProgress(int progress) {

                }

                // Cancel is only logged; a failure is reported to the request.
                @Override
                public void onFail(int errorCode) {
                    LogUtil.d(TAG, "errorCode===", errorCode);
                    TranscriptManagerModule.this.onFailure(request, errorCode, String.valueOf(errorCode));
                }

                @Override
                public void onCancel() {
                    LogUtil.d(TAG, "onCancel");
                }
            });
        } else {
            onSuccess(request, changerEntity);
            startAudioPlayback(request, changerEntity.audioRequestInfo, true);
        }
    }

    //修改当前正在播放音频的速度和音调
    public void changeSpeedAndPitchPlaying(IRequest request) {
        if (audioManager != null && request.getParam() != null && request.getParam() instanceof SpeakerEntity && ((SpeakerEntity) request.getParam()).audioRequestInfo != null) {
            SpeakerEntity changerEntity = (SpeakerEntity) request.getParam();
            BusinessRequest businessRequest = getAudioPlayBusinessRequest(changerEntity.audioRequestInfo, request);
            audioManager.setSpeedAndPitch(businessRequest);
        } else {
            onFailure(request, -1, "params error");
        }
    }

    /**
     * Cancels any running change and pauses playback. A bad param skips the pause without
     * reporting failure.
     */
    public void stopChanger(IRequest request) {
        if (voiceChanger != null) {
            voiceChanger.cancel();
        }
        if (audioManager != null && request.getParam() != null && request.getParam() instanceof SpeakerEntity && ((SpeakerEntity) request.getParam()).audioRequestInfo != null) {
            SpeakerEntity changerEntity = (SpeakerEntity) request.getParam();
            BusinessRequest businessRequest = getAudioPlayBusinessRequest(changerEntity.audioRequestInfo, request);
            audioManager.pause(businessRequest);
        }
    }

    /**
     * Deleting the whole directory discards every cached style, so the next startChanger for any
     * style regenerates its file.
     */
    public void clearChangerCache(IRequest request) {
        String cachePath = FileUtils.getCacheFilePath(SUB_FILE_CHANGER);
        if (com.bravotor.util.FileUtils.isFileExists(cachePath)) {
            com.bravotor.util.FileUtils.deleteFile(cachePath);
        }
    }

    /**
     * Like stopChanger, but the player is also released after the pause.
     */
    public void releaseChargePlay(IRequest request) {
        LogUtil.d(TAG, "releaseChargePlay====");
        if (voiceChanger != null) {
            voiceChanger.cancel();
        }
        if (request.getParam() != null && request.getParam() instanceof SpeakerEntity && ((SpeakerEntity) request.getParam()).audioRequestInfo != null && audioManager != null) {
            BusinessRequest businessRequest = getAudioPlayBusinessRequest(((SpeakerEntity) request.getParam()).audioRequestInfo, request);
            audioManager.pause(businessRequest);
            audioManager.release(businessRequest);
        }
    }


    //*****************************-人声伴奏分离-start*****************************

    public void startSeparateAudio(IRequest request) throws BusinessLogicException {
        // A null request is caught here too, though onFailure then receives null.
        if (request == null || !(request.getParam() instanceof SeparateAudioEntity) || ((SeparateAudioEntity) request.getParam()).audioRequestInfo == null) {
            onFailure(request, -1, "params error");
            return;
        }
        stopSeparateAudio(request);
        //保留人声、伴奏
        ArrayList<String> list = new ArrayList<>();
        list.add("vocals");
        list.add("accomp");
        SeparateAudioEntity separateAudio = (SeparateAudioEntity) request.getParam();
        String inAudioPath = separateAudio.audioRequestInfo.getFilePath();
        LogUtil.d(TAG, "path==", inAudioPath);
        String cachePath = FileUtils.getCacheFilePath("separation");
        // The output directory is deleted and recreated on every run, so earlier separation
        // results are lost.
        com.bravotor.util.FileUtils.deleteFile(cachePath);
        File desDir = new File(cachePath);
        com.bravotor.util.FileUtils.createOrExistsDir(desDir);
        if (audioSeparator == null) {
            audioSeparator = HAELocalAudioSeparationFile.getInstance();
        }
        audioSeparator.setInstruments(list);
        // onResult fills one stem path and sends progress. onFinish sets both paths again from the
        // full list and sends success, and a cancel is ignored.
        audioSeparator.startSeparationTask(inAudioPath, cachePath, "separation_audio", new AudioSeparationCallBack() {
            @Override
            public void onResult(SeparationBean result) {
                if ("vocals".equals(result.instrument)) {
                    separateAudio.vocalPath = result.getOutAudioPath();
                } else if ("accomp".equals(result.instrument)) {
                    separateAudio.bgMusicPath = result.getOutAudioPath();
                }
                TranscriptManagerModule.this.onProgress(request, separateAudio);
            }

            /**
             * 操作失败。
             *
             * @param errorCode 错误码。
             */
            @Override
            public void onFail(int errorCode) {
                LogUtil.d(TAG, "errorCode===", errorCode);
                TranscriptManagerModule.this.onFailure(request, errorCode, String.valueOf(errorCode));
            }

            @Override
            public void onFinish(List<SeparationBean> result) {
                LogUtil.i(TAG, "Separate onFinish===");
                for (SeparationBean bean : result) {
                    if ("vocals".equals(bean.getInstrument())) {
                        separateAudio.vocalPath = bean.getOutAudioPath();
                    } else if ("accomp".equals(bean.getInstrument())) {
                        separateAudio.bgMusicPath = bean.getOutAudioPath();
                    }
                }
                TranscriptManagerModule.this.onSuccess(request, separateAudio);
            }

            @Override
            public void onCancel() {
            }
        });

    }

    /**
     * Cancels every task on the shared separator; it does nothing before the first separation.
     */
    public void stopSeparateAudio(IRequest request) {
        if (audioSeparator != null) {
            audioSeparator.cancelAllTasks();
        }
    }
    //*****************************-人声伴奏分离-end*****************************
}
