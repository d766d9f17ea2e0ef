/*
 * Runs one recording through a staged transcription. It first tries a locally cached result.
 * Otherwise it converts the audio to a compressed mono WAV, uploads that in chunks to get a server
 * file id, then creates a server task and polls it until sentences come back. processStage
 * branches on the stage field, and advanceTo sets the next stage and re-enters it, so the steps
 * chain through SDK and HTTP callbacks rather than a loop. Every step reads shared mutable state:
 * stage, cache, s3FileId, the stopped and transcripting flags, and a weakly held callback.
 * startTranscript has to run first to set the cache paths and that callback. Results reach the
 * page through TranscriptStatusCallback and are written back to the cache files and time counters.
 */
package com.bravotor.vrd.business.transcript;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioTransformConfig;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.plat.communication.config.Constants;
import com.bravotor.plat.communication.entity.AgentTaskInfo;
import com.bravotor.plat.communication.entity.AgentTaskResponse;
import com.bravotor.plat.communication.entity.TranscriptVertexInfo;
import com.bravotor.plat.communication.googlebilling.entity.StatusInfo;
import com.bravotor.plat.communication.http.HttpManager;
import com.bravotor.plat.communication.http.core.HiRequest;
import com.bravotor.plat.communication.http.core.HiResponse;
import com.bravotor.plat.communication.http.core.HttpException;
import com.bravotor.plat.communication.http.core.ICallback;
import com.bravotor.plat.communication.request.CommonResponseInfo;
import com.bravotor.plat.communication.request.NetWorkApi;
import com.bravotor.plat.communication.util.ChunkUploadUtils;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.plat.communication.util.SettingConfigUtil;
import com.bravotor.recorder.bean.LanguageInfo;
import com.bravotor.util.DeviceUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.entity.extractor.ExtractorCache;
import com.bravotor.vrd.entity.extractor.ExtractorRename;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;
import com.bravotor.vrd.ui.extractor.online.TranscriptParam;
import com.bravotor.vrd.utils.VadCheckUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 逐字稿管理类
 */
public class AiTranscriptManager {
    public static final String TAG = "-----" + "AiTranscriptManager";
    public static final int HTTP_NO_CACHE_CODE = 5000;     //http返回此code，需检查服务器文件是否存在
    public static final int HTTP_S3ID_INVLID_CODE = 5001;  //http返回此code，意味着S3文件Id失效，要重新上传文件获取S3文件Id
    /**
     * Chooses which of the two result files is read and written (transcriptCachePath or
     * offlineCachePath) and which type token parses it; it is also sent to the server and to
     * events as is_speaker 1 or 0.
     */
    public boolean speakerDetect;
    public String languageCode;
    public String audioPath;
    /**
     * When non-empty at the conversion stage, conversion and upload are both skipped and the task
     * is created at once; the server's invalid-id reply sets it back to null so the next pass
     * converts and uploads again.
     */
    public String s3FileId;
    /**
     * Output of the conversion and input of the upload. Because the conversion stage skips
     * straight to upload when this file exists, it is deleted after a successful upload and after
     * a failed or cancelled conversion.
     */
    public String compressedPath;
    public String transcriptCachePath;
    public String offlineCachePath;//转写结果本地缓存文件地址
    public int action = 0;//标记来自哪一个窗口调用

    /**
     * Held weakly so a running transfer does not keep a closed page alive. Every use re-reads
     * get() and checks for null. It is cleared on stop, failure and delivered result, so callbacks
     * that arrive later reach no page.
     */
    public WeakReference<TranscriptStatusCallback> callbackRef;
    public LanguageInfo languageInfo;
    public ExtractorCache cache;//缓存和接口拿到的结果
    public ExtractorCache loadedCache;//本地读取的缓存
    /**
     * Set from the create_task reply; pollTaskResult reads its task id, so it must be filled
     * before the first poll.
     */
    public AgentTaskInfo taskInfo;
    public int stage = TranscriptStatus.TRAN_LOAD_CACHE;//标记当前处于哪个阶段，
    /**
     * Read once per start from PayUtils. Only the values 2 and 3 trigger the time accounting in
     * handleTranscriptResult and the timeReport call in saveCache.
     */
    public int skuType;
    /**
     * Conversion settings: 32000 bits per second, one channel, 16000 samples per second, applied
     * to the transform config before the SDK call.
     */
    public final int bitRate = 32 * 1000;
    public final int channels = 1; // 单通道
    public final int sampleRate = 16 * 1000;
    /**
     * Loaded from preferences at each start. A skuType 3 result adds the time charged this run to
     * it and writes the sum back under the same key.
     */
    public long unReportNewTime = 0;
    /**
     * Posts the three-second retries of checkFileExist and pollTaskResult on the main thread;
     * posted runnables are not removed on stop, which is why those methods test stopped first.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Tested at the top of processStage, checkFileExist and pollTaskResult, so chained stages and
     * pending delayed retries end once stopTranscript has run.
     */
    public boolean stopped = false;
    /** True from startTranscript until the run is stopped, fails or delivers its result. */
    public volatile boolean transcripting = false;
    /**
     * Start of the page visit; reportEvent sends the seconds elapsed since it as page_use_time.
     */
    public long pageStartTime = 0;

    /**
     * All setup happens in init; a null language info yields a manager with only an empty cache.
     */
    public AiTranscriptManager(LanguageInfo languageInfo) {
        init(languageInfo);
    }

    /** The manager of the latest start (an idle one before any), for a page that opens later. */
    public static volatile AiTranscriptManager sInstance;
    /**
     * Exposed through getTranscriptParam only while a run is active.
     */
    public TranscriptParam transcriptParam;
    /** ChunkUploadUtils holds its listener weakly; this keeps it until the upload answers. */
    public ChunkUploadUtils.UploadListener uploadListener;

    /**
     * Creates a manager with null language info when none has been stored. Such a manager cannot
     * start, because startTranscript and getChatKey read languageInfo.
     */
    public static AiTranscriptManager getInstance() {
        if (sInstance == null) {
            sInstance = new AiTranscriptManager(null);
        }
        return sInstance;
    }

    public boolean isTranscripting() {
        return transcripting;
    }

    /** The param of the running transcription; null when none runs. */
    public TranscriptParam getTranscriptParam() {
        return transcripting ? transcriptParam : null;
    }

    /**
     * Calls getExtractorSentenceList first so cache and its list exist before languageCode is
     * copied into the cache. With null language info the path, file id, language and speaker
     * fields stay null or false.
     */
    public void init(LanguageInfo languageInfo) {
        getExtractorSentenceList();
        if (cache != null) {
            cache.funcVersion = 1;
        }
        if (languageInfo != null) {
            this.languageInfo = languageInfo;
            // The same code is kept on the manager for requests and on the cache so it is saved
            // with the result.
            languageCode = cache.languageCode = languageInfo.languageCode;
            audioPath = languageInfo.voiceInfo.getFilePath();
            s3FileId = languageInfo.voiceInfo.getS3FileId();
            speakerDetect = this.languageInfo.isSpeakerDetect;
        }
    }

    /**
     * 开始逐字稿转写
     */
    public void startTranscript(TranscriptStatusCallback callback) {
        LogUtil.d(TAG, "startTranscript");
        callbackRef = new WeakReference<>(callback);
        // Both flags are reset so a manager that was stopped earlier can run again.
        stopped = false;
        transcripting = true;
        unReportNewTime = SharedPreferencesUtils.getInt(Constants.getInstance().getContext(), "UN_REPORT_NEW_TIME", 0);
        // Each start begins at the cache load, whatever stage an earlier run reached.
        stage = TranscriptStatus.TRAN_LOAD_CACHE;
        // Paths are derived only from a non-empty audio path; with an empty one processStage
        // returns before any stage runs.
        if (!TextUtils.isEmpty(audioPath)) {
            compressedPath = TranscriptManagerHelpUtils.getAudioCompressCachePath(audioPath, "(compress).wav");
            transcriptCachePath = TranscriptManagerHelpUtils.getTranscriptTextCachePath(audioPath);
            offlineCachePath = TranscriptManagerHelpUtils.getOfflineTranscriptTextCachePath(audioPath);
            TranscriptManagerHelpUtils.getTranscriptCorrectCachePath(audioPath);
        }
        if (callbackRef.get() != null) {
            callbackRef.get().startTranscript(action);
        }
        skuType = PayUtils.getSKUType();
        // Set before the first reportEvent so page_use_time counts from this call.
        pageStartTime = System.currentTimeMillis();
        // Needs a manager built with non-null language info; retries and first runs are told apart
        // only in the reported event name.
        if (languageInfo.isRetry) {
            reportEvent("gemini_transcript_retry", null);
        } else {
            reportEvent("gemini_transcript_page_init", null);
        }
        processStage();
    }

    /**
     * What is cancelled depends on the stage reached. Conversion is cancelled in the audio SDK.
     * Upload shuts down the chunk uploader. At the server stage the partial cache is saved and the
     * tagged requests are cancelled. At the cache load stage nothing is pending. callbackRef must
     * already exist, so this follows startTranscript.
     */
    public void stopTranscript() {
        stopped = true;
        transcripting = false;
        // Cleared before cancelling, so the onCancel and failure callbacks the cancellation
        // triggers find no listener.
        callbackRef.clear();
        if (stage == TranscriptStatus.TRAN_CONVER_FILE) {
            //进度取消
            HAEAudioExpansion.getInstance().cancelTransformAudio();
        } else if (stage == TranscriptStatus.TRAN_UPLOAD_FILE) {
            ChunkUploadUtils.getInstance().shutdown();
        } else if (stage == TranscriptStatus.TRAN_SOCKET_TRAN) {
            LogUtil.d(TAG, "stopTranscript-----TRAN_SOCKET_TRAN");
            // Marks the result as browsed and writes whatever is held so far before the requests
            // are dropped.
            saveCache();
            cancelSendMessage();
        }
        reportEvent("gemini_transcript_back", "");
    }

    /**
     * 获取当前已经有的缓存
     */
    public ExtractorCache getExtractorCache() {
        return cache;
    }

    /**
     * 获取当前已经有的转录内容缓存
     */
    public List<ExtractorSentence> getExtractorSentenceList() {
        if (cache == null) {
            cache = new ExtractorCache();
        }
        if (cache.data == null) {
            cache.data = new ArrayList<>();
        }
        return cache.data;
    }

    /**
     * 更新Action
     */
    public void updateAction(int action) {
        this.action = action;
    }

    /**
     * 获取语言编码
     */
    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * 单个修改转录中的说话人
     */
    public ExtractorSentence changeSpeakerSingle(ExtractorSentence sentence) {
        List<ExtractorSentence> transcriptList = getExtractorSentenceList();
        if (transcriptList != null && !transcriptList.isEmpty()) {
            int size = transcriptList.size();
            ExtractorSentence originalSentence;
            for (int i = 0; i < size; i++) {
                originalSentence = transcriptList.get(i);
                if (originalSentence.startTime == sentence.startTime) {
                    originalSentence.speakerName = sentence.speakerName;
                    return originalSentence;
                }
            }
        }
        return null;
    }

    /**
     * 全部修改转录中的说话人
     */
    public List<ExtractorSentence> changeSpeakerMultiple(ExtractorRename rename) {
        List<ExtractorSentence> transcriptList = getExtractorSentenceList();
        if (rename != null && transcriptList != null && !transcriptList.isEmpty()) {
            int size = transcriptList.size();
            ExtractorSentence sentence;
            // Mode 0 compares the original speakerLabel from the server, so every sentence of that
            // label takes the new name even if it was renamed singly before; any other mode
            // compares the current speakerName.
            if (rename.renameMode == 0) {
                for (int i = 0; i < size; i++) {
                    sentence = transcriptList.get(i);
                    if (sentence != null && TextUtils.equals(sentence.speakerLabel, rename.oldName)) {
                        sentence.speakerName = rename.newName;
                    }
                }
            } else {
                for (int i = 0; i < size; i++) {
                    sentence = transcriptList.get(i);
                    if (sentence != null && TextUtils.equals(sentence.speakerName, rename.oldName)) {
                        sentence.speakerName = rename.newName;
                    }
                }
            }
        }
        return transcriptList;
    }

    /**
     * 转录内容写入缓存中
     */
    public void saveExtractorCacheBySentence(ExtractorSentence currSentence) {
        if (cache != null && cache.data != null && currSentence != null) {
            for (ExtractorSentence sentence : cache.data) {
                // A match needs both start and end time, and only the first match changes. The
                // whole cache is then written to the file the load stage reads for speakerDetect.
                if (sentence.startTime == currSentence.startTime && sentence.endTime == currSentence.endTime) {
                    sentence.transcript = currSentence.transcript;
                    sentence.insertImages = currSentence.insertImages;
                    break;
                }

            }
            TranscriptManagerHelpUtils.saveTranscriptResult(cache, speakerDetect ? transcriptCachePath : offlineCachePath, cache.isComplete);
        }
    }

    /**
     * Deletes both result files, not only the one speakerDetect selects, so the next cache load
     * finds nothing and moves on to conversion. Paths are recomputed from audioPath rather than
     * taken from fields, so this works before startTranscript. The compressed audio and s3FileId
     * are left alone, so conversion or upload may still be skipped.
     */
    public void clearTranscriptCache(boolean clearLanguage, int status) {
        if (clearLanguage) {
            TranscriptManagerHelpUtils.clearExtractorLanguageCode(audioPath);
        }
        cache = null;
        loadedCache = null;
        String tranTextPath = TranscriptManagerHelpUtils.getTranscriptTextCachePath(audioPath);
        String offlineTextPath = TranscriptManagerHelpUtils.getOfflineTranscriptTextCachePath(audioPath);
        if (FileUtils.isFileExists(tranTextPath)) {
            FileUtils.deleteFile(tranTextPath);
        }
        if (FileUtils.isFileExists(offlineTextPath)) {
            FileUtils.deleteFile(offlineTextPath);
        }
    }

    /**
     * 保存逐字稿结果缓存
     */
    public void saveCache() {
        try {
            LogUtil.d(TAG, "TranscriptManagerHelpUtils " + "saveCache ");
            if (cache != null) {
                //保存用户已经点击浏览过
                cache.isBrowsed = true;
                if (loadedCache != null) {
                    loadedCache.isBrowsed = true;
                }
            }
            String cachePath = speakerDetect ? transcriptCachePath : offlineCachePath;
            //情况1：已有缓存，且缓存中内容条数大于当前拿到的，并且可能是上次结果进度未完成，进行合并,
            if (loadedCache != null && cache != null && loadedCache.data != null && loadedCache.data.size() > cache.data.size()) {
                loadedCache.summary = cache.summary;//直接把回调中返回的摘要和齐办返回给下次进入判断中
                loadedCache.toDoList = cache.toDoList;
                loadedCache.takeAway = cache.takeAway;
                loadedCache.speakerSummary = cache.speakerSummary;
                loadedCache.speakerTakeAway = cache.speakerTakeAway;
                loadedCache.speakerToDoList = cache.speakerToDoList;

                TranscriptManagerHelpUtils.saveTranscriptResult(loadedCache, cachePath, loadedCache.isComplete);
            } else {//情况2：无需合并，直接将当前拿到结果保存到缓存
                // A null cache is passed through with a false completion flag.
                TranscriptManagerHelpUtils.saveTranscriptResult(cache, cachePath, cache != null && cache.isComplete);
            }
            // Plans 2 and 3 both trigger the same time report; any other plan reports nothing.
            if (callbackRef.get() != null) {
                if (skuType == 2) {
                    callbackRef.get().timeReport();
                } else if (skuType == 3) {
                    callbackRef.get().timeReport();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止接口调用
     */
    public void cancelSendMessage() {
        try {
            HttpManager.getHttpApi().cancelByTag("api/vertex/create_task");
            HttpManager.getHttpApi().cancelByTag("api/vertex/polling_task_result");
            HttpManager.getHttpApi().cancelByTag("api/vertex/file_exist");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 步骤转换
     */
    public final void advanceTo(int nextStage) {
        stage = nextStage;
        processStage();
    }

    /**
     * 处理每一步骤
     */
    public final void processStage() {
        if (stopped) return;
        if (TextUtils.isEmpty(audioPath)) {
            LogUtil.i(TAG, "startTranscript: audio file path is empty");
            return;
        }
        switch (stage) {
            case TranscriptStatus.TRAN_LOAD_CACHE://加载缓存
                try {
                    // This reset keeps a cache loaded by an earlier run from being reused. A read
                    // or parse exception is logged and reported as a failure.
                    loadedCache = null;
                    String cachePath = speakerDetect ? transcriptCachePath : offlineCachePath;
                    String cacheContent;
                    // Both branches read the same path and differ only in the type token used to
                    // parse it. An empty or missing file leaves loadedCache null.
                    if (speakerDetect) {
                        cacheContent = FileUtils.getStringFromFile(cachePath);
                        if (!TextUtils.isEmpty(cacheContent)) {
                            loadedCache = (ExtractorCache) JsonUtil.getInstance().fromJson(cacheContent, new ExtractorCacheTypeToken().getType());
                        }
                    } else {
                        cacheContent = FileUtils.getStringFromFile(cachePath);
                        if (!TextUtils.isEmpty(cacheContent)) {
                            loadedCache = (ExtractorCache) JsonUtil.getInstance().fromJson(cacheContent, new OfflineExtractorCacheTypeToken().getType());
                        }
                    }
                    // No usable cache means the run starts real work at conversion.
                    if (loadedCache == null) {
                        advanceTo(TranscriptStatus.TRAN_CONVER_FILE);
                    } else {
                        // A cached result ends the run with no network work. The page gets the
                        // CACHE status, and the convert and upload events are reported as "cache"
                        // so each funnel step still appears.
                        cache = loadedCache;
                        transcripting = false;
                        if (callbackRef.get() != null) {
                            callbackRef.get().isSubscribedIntercept(false, false);
                            callbackRef.get().socketTransfer(action, Status.CACHE, cache);
                        }
                        reportEvent("gemini_transcript_convert", "cache");
                        reportEvent("gemini_transcript_upload", "cache");
                        reportEvent("gemini_transcript_content_cache", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onTranscriptFailed();
                }
                break;
            // Tried in order: a known file id jumps to the server stage; an existing compressed
            // file jumps to upload; no output path ends the run with FAIL; otherwise the SDK
            // converts the file.
            case TranscriptStatus.TRAN_CONVER_FILE://文件转码
                if (!TextUtils.isEmpty(s3FileId)) {//本地已有s3FileId，直接调用转写接口
                    // Sets the stage directly and re-enters, which is what advanceTo does.
                    stage = TranscriptStatus.TRAN_SOCKET_TRAN;
                    reportEvent("gemini_transcript_convert", "cache");
                    reportEvent("gemini_transcript_upload", "cache");
                    processStage();
                } else if (FileUtils.isFileExists(compressedPath)) {//用户把第一个转换wav成功了，进入第二步骤，上传云服务器前，有就直接用
                    //转码成功
                    reportEvent("gemini_transcript_convert", "cache");
                    advanceTo(TranscriptStatus.TRAN_UPLOAD_FILE);
                } else if (TextUtils.isEmpty(compressedPath)) {
                    transcripting = false;
                    if (callbackRef.get() != null) {
                        callbackRef.get().convertAudioFile(action, Status.FAIL, 0);
                    }
                } else {
                    reportEvent("gemini_transcript_convert", "start");
                    if (!TextUtils.isEmpty(audioPath)) {
                        HAEAudioTransformConfig config = new HAEAudioTransformConfig();
                        config.setBitRate(bitRate);
                        config.setChannels(channels); // 声道数
                        config.setSampleRate(sampleRate); // 采样率
                        // Progress 0 is shown before the conversion starts; conversion fills the
                        // first half of one shared 0–100 bar.
                        if (callbackRef.get() != null) {//第一步等于总进度的50%
                            callbackRef.get().convertAudioFile(action, Status.PROGRESS, 0);
                        }
                        // The SDK writes the converted file to compressedPath and answers through
                        // exactly one of success, fail or cancel, with progress updates before
                        // that.
                        HAEAudioExpansion.getInstance().transformAudio(audioPath, compressedPath, config, new OnTransformCallBack() {
                            @Override
                            public void onSuccess(String outPath) {
                                LogUtil.i(TAG, "onSuccess---", outPath);
                                LogReportUtils.getInstance().reportNew("file_convert_success", "from", "transcription");
                                reportEvent("gemini_transcript_convert", "success");
                                if (callbackRef.get() != null) {
                                    callbackRef.get().convertAudioFile(action, Status.SUCCESS, 0);
                                }
                                advanceTo(TranscriptStatus.TRAN_UPLOAD_FILE);
                            }

                            @Override
                            public void onProgress(int progress) {
                                LogUtil.i(TAG, "onProgress---", progress);
                                if (callbackRef.get() != null) {//第一步等于总进度的50%
                                    callbackRef.get().convertAudioFile(action, Status.PROGRESS, progress / 2);
                                }
                            }

                            @Override
                            public void onFail(int errorCode, String errorMessage) {
                                LogUtil.i(TAG, "onFail---", errorCode, errorMessage);
                                LogReportUtils.getInstance().reportNew("file_convert_fail", "from", "transcription");
                                deleteCompressFile(AiTranscriptManager.this);
                                reportEvent("gemini_transcript_convert", "fail");
                                transcripting = false;
                                if (callbackRef.get() != null) {
                                    callbackRef.get().convertAudioFile(action, Status.FAIL, 0);
                                }
                            }

                            @Override
                            public void onCancel() {
                                LogUtil.i(TAG, "onCancel---");
                                deleteCompressFile(AiTranscriptManager.this);
                                reportEvent("gemini_transcript_convert", "cancel");
                                transcripting = false;
                                if (callbackRef.get() != null) {
                                    callbackRef.get().convertAudioFile(action, Status.FAIL, 0);
                                }
                            }
                        });
                    }
                }
                break;
            // When the VAD setting is 1 and the check finds no speech, the run ends with SUCCESS
            // and the unchanged cache, and nothing is uploaded. Any other setting value uploads
            // without checking.
            case TranscriptStatus.TRAN_UPLOAD_FILE:
                if (SettingConfigUtil.getIsOpenVadCheck() == 1) {
                    boolean isUpload = VadCheckUtil.voiceCheck(compressedPath);
                    if (!isUpload) {
                        transcripting = false;
                        if (callbackRef.get() != null) {
                            callbackRef.get().socketTransfer(action, Status.SUCCESS, cache);
                        }
                        reportEvent("gemini_transcript_vad_intercept_yes", "");
                    } else {
                        reportEvent("gemini_transcript_vad_intercept_no", "");
                        uploadAudio();
                    }
                } else {
                    uploadAudio();
                }
                break;
            case TranscriptStatus.TRAN_SOCKET_TRAN:
                sendHttpMessage();
                break;
        }
    }

    /**
     * 上传文件到云服务器
     */
    public final void uploadAudio() {
        reportEvent("gemini_transcript_upload", "start");
        if (callbackRef.get() != null) {
            callbackRef.get().uploadAudioFile(action, Status.PROGRESS, 50, null, null);
        }
        String s3CachePath = TranscriptManagerHelpUtils.getAudioChunkCachePath(compressedPath);
        ChunkUploadUtils.getInstance().startUpload(getChatKey(), compressedPath, s3CachePath, uploadListener = new ChunkUploadUtils.UploadListener() {
            @Override
            public void onGetUploadUrl(boolean isSuccess) {
                LogUtil.d(TAG, "---onGetUploadUrl isSuccess=" + isSuccess);
                LogReportUtils.getInstance().report(isSuccess ? "get_upload_url_success" : "get_upload_url_fail", "", "");
            }

            @Override
            public void onuploadProgress(int progress) {
                //第1步是0~50%，第2步上传是50%~100%
                int rate = (progress / 2) + 50;
                if (callbackRef.get() != null) {
                    callbackRef.get().uploadAudioFile(action, Status.PROGRESS, rate, null, null);
                }
            }

            @Override
            public void onUploadSuccess(String s3fileid, long fileSize) {
                LogUtil.d(TAG, "---onUploadSuccess s3fileid=" + s3fileid + "  fileSize=" + fileSize);
                LogReportUtils.getInstance().reportNew("file_upload_success", "fileid", s3fileid, "from", "transcription");
                s3FileId = s3fileid;
                languageInfo.voiceInfo.setConvertFileSize(fileSize + "");
                languageInfo.voiceInfo.setS3FileId(s3FileId);
                VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(languageInfo.voiceInfo);
                reportEvent("gemini_transcript_upload", "success");
                deleteCompressFile(AiTranscriptManager.this);
                if (callbackRef.get() != null) {
                    callbackRef.get().uploadAudioFile(action, Status.SUCCESS, 0, s3FileId, fileSize + "");
                }
                advanceTo(TranscriptStatus.TRAN_SOCKET_TRAN);
            }

            @Override
            public void onUploadFailed(Exception exception) {
                LogUtil.d(TAG, "---onUploadFailed e=" + exception);
                LogReportUtils.getInstance().reportNew("file_upload_fail", "reason", exception.getMessage(), "from", "transcription");
                reportEvent("gemini_transcript_upload", "fail");
                transcripting = false;
                if (callbackRef.get() != null) {
                    callbackRef.get().uploadAudioFile(action, Status.FAIL, 0, null, null);
                }
            }
        });
    }

    /**
     * 发送逐字稿数据
     */
    public void sendHttpMessage() {
        reportEvent("gemini_transcript_content_start", "");//节点埋点上报事件
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("s3_file_id", languageInfo.voiceInfo.getS3FileId());
            params.put("chat_key", getChatKey());
            params.put("apiVersion", 600);
            params.put("type", 3);
            params.put("langCode", languageCode);
            // The same pseudo id that getChatKey prefixes to the chat key is also sent as user_id.
            params.put("user_id", DeviceUtils.getPseudoId(VrdApplication.getInstance()));
            params.put("is_vip", PayUtils.isPayUser() ? 1 : 0);
            StatusInfo statusInfo = PayUtils.getLocalStatus();
            params.put("purchase_token", statusInfo != null ? statusInfo.getProductId() : "");
            params.put("product_id", statusInfo != null ? statusInfo.getProductId() : "");
            params.put("is_speaker", speakerDetect ? 1 : 0);
            if (languageInfo != null && languageInfo.voiceInfo != null) {
                params.put("audio_duration", languageInfo.voiceInfo.getRecordSeconds());
            }

            HttpManager.getHttpApi()
                    .postString()
                    .contentType("application/json")
                    .url(NetWorkApi.CHAT_SERVER_URL + "api/vertex/create_task")
                    .content(JsonUtil.getInstance().toJson(params))
                    .tag("api/vertex/create_task")
                    .enqueue(new ICallback() {
                        @Override
                        public void failure(HiRequest request, HiResponse.Trace trace, final Exception exception) {
                            String message = exception.getMessage();
                            if (!"Canceled".equals(message) && !"stream was reset: CANCEL".equals(message)) {
                                onTranscriptFailed();
                            }
                        }

                        @Override
                        public void response(HiResponse response) throws HttpException {
                            if (response.isSuccessful()) {
                                String json = response.getBody().string();
                                LogUtil.d(TAG, "create task json=" + json);
                                AgentTaskResponse agentResponse = JsonUtil.getInstance().fromJson(json, AgentTaskResponse.class);
                                // An empty body or one that parses to null ends the run.
                                if (TextUtils.isEmpty(json) || agentResponse == null) {
                                    onTranscriptFailed();
                                    return;
                                }
                                switch (agentResponse.getErrorCode()) {
                                    case 0:
                                        taskInfo = agentResponse.getData();
                                        // Status 1 means not ready and starts polling, 2 means
                                        // failed; any other value, 3 included, is taken as a
                                        // finished result carrying its transcript.
                                        if (taskInfo.getStatus() == 1) {//结果未准备好，轮询结果
                                            pollTaskResult(AiTranscriptManager.this);
                                        } else if (taskInfo.getStatus() == 2) {
                                            onTranscriptFailed();
                                        } else {
                                            handleTranscriptResult(AiTranscriptManager.this, taskInfo.getTranscript());
                                        }
                                        break;
                                    case HTTP_NO_CACHE_CODE:
                                        checkFileExist(AiTranscriptManager.this);
                                        break;
                                    default:
                                        onTranscriptFailed();
                                        break;
                                }
                            } else {
                                onTranscriptFailed();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            onTranscriptFailed();
        }
    }

    /**
     * 服务器无缓存时检查文件是否存在
     */
    public static void checkFileExist(final AiTranscriptManager manager) {
        if (manager.stopped) return;
        try {
            Map<String, String> params = new HashMap<>();
            params.put("chat_key", manager.getChatKey());
            // The file name asked about is the id saved on the voice record by the upload.
            params.put("file_name", manager.languageInfo.voiceInfo.getS3FileId());
            HttpManager.getHttpApi().get().url(NetWorkApi.CHAT_SERVER_URL + "api/vertex/file_exist")
                    .addQueryParams(params).tag("api/vertex/file_exist").enqueue(new ICallback() {
                        @Override
                        public void failure(HiRequest request, HiResponse.Trace trace, final Exception exception) {
                            String message = exception.getMessage();
                            if (!"Canceled".equals(message) && !"stream was reset: CANCEL".equals(message)) {
                                manager.onTranscriptFailed();
                            }
                        }

                        @Override
                        public void response(HiResponse response) throws HttpException {
                            if (response.isSuccessful()) {
                                String json = response.getBody().string();
                                CommonResponseInfo agentResponse = JsonUtil.getInstance().fromJson(json, CommonResponseInfo.class);
                                switch (agentResponse.getErrorCode()) {
                                    case 0:
                                        manager.sendHttpMessage();
                                        break;
                                    case HTTP_NO_CACHE_CODE:
                                        manager.mainHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                checkFileExist(manager);
                                            }
                                        }, 3 * 1000);
                                        break;
                                    case HTTP_S3ID_INVLID_CODE:
                                        // With the id cleared and the compressed file deleted, the
                                        // conversion stage converts and uploads from scratch.
                                        manager.s3FileId = null;
                                        deleteCompressFile(manager);
                                        manager.advanceTo(TranscriptStatus.TRAN_CONVER_FILE);
                                        break;
                                    default:
                                        manager.onTranscriptFailed();
                                        break;
                                }
                            } else {
                                manager.onTranscriptFailed();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            manager.onTranscriptFailed();
        }
    }

    /**
     * 循环读取结果=没拿到结果时 等待3秒
     */
    public static void pollTaskResult(final AiTranscriptManager manager) {
        if (manager.stopped) return;
        try {
            Map<String, String> params = new HashMap<>();
            params.put("chat_key", manager.getChatKey());
            // The task id is sent as text; apiVersion matches the 600 sent with create_task.
            params.put("task_id", manager.taskInfo.getTask_id() + "");
            params.put("apiVersion", "600");
            HttpManager.getHttpApi().get()
                    .url(NetWorkApi.CHAT_SERVER_URL + "api/vertex/polling_task_result")
                    .addQueryParams(params).tag("api/vertex/polling_task_result").enqueue(new ICallback() {
                        @Override
                        public void failure(HiRequest request, HiResponse.Trace trace, final Exception exception) {
                            String message = exception.getMessage();
                            if (!"Canceled".equals(message) && !"stream was reset: CANCEL".equals(message)) {
                                manager.onTranscriptFailed();
                            }
                        }

                        @Override
                        public void response(HiResponse response) throws HttpException {
                            if (response.isSuccessful()) {
                                try {
                                    String resultJson = response.getBody().string();
                                    LogUtil.d(TAG, "poll_result: json=" + resultJson);
                                    AgentTaskResponse result = JsonUtil.getInstance().fromJson(resultJson, AgentTaskResponse.class);
                                    AgentTaskInfo info = result.getData();
                                    // A nonzero error code or missing data ends the run before the
                                    // status is read.
                                    if (result.getErrorCode() != 0 || info == null) {
                                        manager.onTranscriptFailed();
                                        return;
                                    }
                                    switch (info.getStatus()) {
                                        case 1://结果未准备好
                                            manager.mainHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    pollTaskResult(manager);
                                                }
                                            }, 3 * 1000);

                                            break;
                                        case 2://调用失败
                                            manager.onTranscriptFailed();
                                            break;
                                        case 3://完成拿到结果
                                            handleTranscriptResult(manager, info.getTranscript());
                                            break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    manager.onTranscriptFailed();
                                }
                            } else {
                                manager.onTranscriptFailed();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            manager.onTranscriptFailed();
        }
    }

    /**
     * 获取转写结果成功
     */
    public static void handleTranscriptResult(AiTranscriptManager manager, List<TranscriptVertexInfo> vertexInfoList) {
        if (vertexInfoList != null) {
            try {
                manager.reportEvent("gemini_transcript_content_success", "");
                ExtractorSentence sentence;
                for (TranscriptVertexInfo info : vertexInfoList) {
                    sentence = new ExtractorSentence();
                    sentence.transcript = info.content;
                    // Seconds are widened to long milliseconds; "02:05" gives 125 and then 125000.
                    sentence.startTime = parseTimeToSeconds(info.start) * 1000L;
                    sentence.endTime = parseTimeToSeconds(info.end) * 1000L;
                    sentence.speakerName = info.speaker;
                    // The server's number becomes speakerLabel, the original label that rename
                    // mode 0 matches on.
                    sentence.speakerLabel = info.number;
                    sentence.isComplete = true;
                    manager.cache.data.add(sentence);
                }
                // The page gets the result before the time accounting and the save run.
                if (manager.callbackRef.get() != null) {
                    manager.callbackRef.get().isSubscribedIntercept(false, false);
                    manager.callbackRef.get().socketTransfer(manager.action, Status.SUCCESS, manager.cache);
                }
                if (manager.skuType == 2) {
                    // The cast binds before the division, so the recording value becomes an int
                    // and is then divided by 1000 with truncation. A value of 125900 adds 125 to
                    // the stored transcribe total.
                    SharedPreferencesUtils.putInt(Constants.getInstance().getContext(), "UN_REPORT_TRANSCRIBE_TIME", (int) (SharedPreferencesUtils.getInt(Constants.getInstance().getContext(), "UN_REPORT_TRANSCRIBE_TIME", 0) + ((int) manager.languageInfo.voiceInfo.getRecordSeconds() / 1000)));
                } else if (manager.skuType == 3) {
                    // Only recordings not yet marked fully consumed are charged.
                    if (manager.languageInfo.voiceInfo.getConsumerStatus() != 2) {//未消费完成
                        // Example: a recording value of 125900 gives 125, and with 40 already
                        // reported the unreported part is 85.
                        int unReportTime = ((int) manager.languageInfo.voiceInfo.getRecordSeconds() / 1000) - manager.languageInfo.voiceInfo.getReportTimeNum();//本次转写未上报时长
                        long availableTime = PayUtils.getAvailableNewTotalTime();//可用的上报时长
                        // With 100 available, 85 fits: report time becomes the full 125,
                        // unreported time becomes 0 and the state becomes "2".
                        if (availableTime >= unReportTime) {//可用时长不小于本次未上报的时长，直接扣除
                            availableTime = ((int) manager.languageInfo.voiceInfo.getRecordSeconds() / 1000);//将上报时间设置为总的录音时间
                            manager.languageInfo.voiceInfo.setReportTime(availableTime + "");
                            manager.languageInfo.voiceInfo.setUnReportTime("0");
                            manager.languageInfo.voiceInfo.setIsConsumer("2");
                        } else {
                            // With 30 available: report time 30, unreported time 55, state "1".
                            availableTime = PayUtils.getAvailableNewTotalTime();
                            manager.languageInfo.voiceInfo.setReportTime(availableTime + "");
                            manager.languageInfo.voiceInfo.setUnReportTime((unReportTime - availableTime) + "");
                            manager.languageInfo.voiceInfo.setIsConsumer("1");
                        }
                        VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(manager.languageInfo.voiceInfo);
                        // Adds whichever value availableTime ended with to the total read at
                        // start. In the fully covered case that is the whole 125, not 85.
                        SharedPreferencesUtils.putInt(Constants.getInstance().getContext(), "UN_REPORT_NEW_TIME", (int) (manager.unReportNewTime + availableTime));
                    }
                }
                // Persists the merged result and fires timeReport for plans 2 and 3.
                manager.saveCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
            manager.transcripting = false;
            manager.callbackRef.clear();
        }
    }

    /**
     * 失败时
     */
    public final void onTranscriptFailed() {
        reportEvent("gemini_transcript_content_fail", "");
        if (callbackRef.get() != null) {
            callbackRef.get().socketTransfer(action, Status.FAIL, cache);
        }
        transcripting = false;
        callbackRef.clear();
    }

    /**
     * 删除临时转码文件
     */
    public static void deleteCompressFile(AiTranscriptManager manager) {
        if (!TextUtils.isEmpty(manager.compressedPath)) {
            FileUtils.deleteFile(manager.compressedPath);
        }
    }

    /**
     * 事件上报
     */
    public final void reportEvent(String event, String status) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("vip_state", PayUtils.isSubscribed() ? 1 : 0);
            if (languageInfo != null && languageInfo.voiceInfo != null) {
                params.put("fileid", languageInfo.voiceInfo.getS3FileId());
                params.put("duration", languageInfo.voiceInfo.getRecordSeconds());
            }
            params.put("page_use_time", (System.currentTimeMillis() - pageStartTime) / 1000);
            params.put("is_speaker", speakerDetect ? 1 : 0);
            if (!TextUtils.isEmpty(status)) {
                params.put("status", status);
            }
            LogReportUtils.getInstance().report(event, params);
            LogUtil.d(TAG, "EVENT=" + event + "\nparams=" + params.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 本次转录请求的chat key
     */
    public final String getChatKey() {
        if (languageInfo.voiceInfo == null) return "";
        String deviceId = DeviceUtils.getPseudoId(VrdApplication.getInstance());
        return deviceId + languageInfo.voiceInfo.getTime();
    }

    /**
     * 解析字符串（时:分:秒）为秒
     */
    public static int parseTimeToSeconds(String time) {
        if (TextUtils.isEmpty(time)) return 0;
        // 分割字符串
        String[] timeParts = time.split(":");
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        // 根据分割后的部分数量来解析
        if (timeParts.length == 3) {
            hours = Integer.parseInt(timeParts[0]);
            minutes = Integer.parseInt(timeParts[1]);
            seconds = Integer.parseInt(timeParts[2]);
        } else if (timeParts.length == 2) {
            minutes = Integer.parseInt(timeParts[0]);
            seconds = Integer.parseInt(timeParts[1]);
        } else if (timeParts.length == 1) {
            seconds = Integer.parseInt(timeParts[0]);
        }
        int totalSeconds = hours * 3600 + minutes * 60 + seconds;
        return totalSeconds;
    }

    /**
     * 逐字稿阶段
     */
    public static class TranscriptStatus {
        public static final int TRAN_LOAD_CACHE = 1;
        public static final int TRAN_CONVER_FILE = 2;
        public static final int TRAN_UPLOAD_FILE = 4;
        public static final int TRAN_SOCKET_TRAN = 5;
        public static final int TRAN_COMPLETE = 6;
    }

    /**
     * 状态切换回调
     */
    public static class Status {
        public static final String START = "start";
        public static final String SUCCESS = "success";
        public static final String FAIL = "fail";
        public static final String PROGRESS = "progress";

        public static final String CACHE = "cache";
        public static final String STOP = "stop";
    }

    /**
     * 转录从开始到结束过程回调事件
     */
    public interface TranscriptStatusCallback {
        void startTranscript(int action);

        void convertAudioFile(int action, String status, int progress);

        void uploadAudioFile(int action, String status, int progress, String s3FileId, String fileSize);

        void socketTransfer(int action, String status, ExtractorCache cache);

        void timeReport();

        void isSubscribedIntercept(boolean isEntryManual, boolean recordPaywallView);
    }
}
