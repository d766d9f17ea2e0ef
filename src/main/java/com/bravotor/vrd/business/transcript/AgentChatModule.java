/*
 * Runs a chat and summary session over one recording. The recording is compressed to mono 16 kHz
 * audio at 32 kbps and uploaded in chunks to get a file id. The file id is checked with the
 * server, then summary or chat tasks are posted and the conversation is kept in a local JSON
 * cache. initChats resets the shared state and picks the entry path: convertAudio then uploadAudio
 * when the recording has no file id, otherwise checkS3FileExist plus loadChatCache. Progress and
 * chat lists go back through StatusCallback. sendStatus, action and requestInfo are shared by the
 * send, stop, retry and failure paths, and timing fields feed analytics events.
 */
package com.bravotor.vrd.business.transcript;

import android.os.Handler;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioTransformConfig;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.AbstractLogicModule;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.communication.config.Constants;
import com.bravotor.plat.communication.entity.AgentChatInfo;
import com.bravotor.plat.communication.entity.AgentChatResponse;
import com.bravotor.plat.communication.http.HttpManager;
import com.bravotor.plat.communication.http.core.HiRequest;
import com.bravotor.plat.communication.http.core.HiResponse;
import com.bravotor.plat.communication.http.core.HttpException;
import com.bravotor.plat.communication.http.core.ICallback;
import com.bravotor.plat.communication.http.model.BaseResponse;
import com.bravotor.plat.communication.request.NetWorkApi;
import com.bravotor.plat.communication.util.ChunkUploadUtils;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.recorder.bean.LanguageInfo;
import com.bravotor.util.DeviceUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.entity.agent.AgentChatCache;
import com.bravotor.vrd.ui.extractor.agent.AgentChatParam;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most methods dereference voiceInfo, languageInfo or the cache paths that initChats fills, so
 * initChats is expected to run first for each recording.
 */
public class AgentChatModule extends AbstractLogicModule {

    public static final String TAG = "AgentChatModule";
    /**
     * Codes read by checkS3FileExist: while a send is in PROGRESS, 5000 makes it ask again after 3
     * seconds. 5001 discards the compressed file and restarts conversion and upload.
     */
    public static final int HTTP_NO_CACHE_CODE = 5000;
    public static final int HTTP_S3ID_INVLID_CODE = 5001;

    /**
     * Null until loadChatCache builds it; uploadAudio uses that null to decide whether the cache
     * still has to be loaded.
     */
    public AgentChatCache chatCache;
    public String sourceFilePath;
    public String s3FileId;
    /**
     * Output of conversion and input of upload. If this file exists, convertAudio and
     * reUploadVoice skip transcoding, so partial output is deleted on cancel and on failure.
     */
    public String compressedAudioPath;
    /**
     * Target of saveChatCache; initChats sets it only when voiceInfo has a file path.
     */
    public String agentCachePath;
    /**
     * These three values are copied into the HAEAudioTransformConfig used by convertAudio.
     */
    public final int bitRate = 32000;
    public final int channels = 1;
    public final int sampleRate = 16000;
    public VoiceInfo voiceInfo;
    public LanguageInfo languageInfo;
    /**
     * Read from PayUtils in initChats; 2 and 3 pick the two time-settlement branches in
     * loadChatCache, saveChatCache and getUnReportTime, and any other value skips settlement.
     */
    public int skuType;
    /**
     * sendMessage and refreshContent set PROGRESS, onSendFailed sets FAIL and stopGenerate sets
     * STOP; in this class only initChats sets SUCCESS. Many network callbacks act only while the
     * value is PROGRESS.
     */
    public enum SendStatus {
        SUCCESS, //可以发送消息
        FAIL, //发送失败
        PROGRESS, //发送中
        STOP, //发送中停止
    }

    /**
     * Passed as the status argument of uploadAudioFile and convertAudioFile.
     */
    public static class Status{
        public static final String START = "start";
        public static final String PROGRESS = "progress";
        public static final String SUCCESS = "success";
        public static final String FAIL = "fail";
        public static final String STOP = "stop";
    }

    /**
     * Set by stopUpload and cleared only by initChats; while it is set, a finished conversion does
     * not start an upload and uploadAudio returns at once.
     */
    public boolean userStopped;  // 用户主动停止 上传、转码、总结 等操作
    /**
     * stopUpload uses converting and uploading to decide whether to cancel transcoding and which
     * back event to report.
     */
    public boolean converting; // 正在转码
    public boolean uploading; // 正在上传
    public int action; // To distinguish between summary and chat interactions ,1=summary；2=chat
    /**
     * These totals collect seconds from failed attempts and are added to the current elapsed time
     * in the back events of stopUpload and stopGenerate.
     */
    public int convertUseTime; // transcode duration
    public int uploadUseTime; // upload duration
    public int summaryUseTime; // summary duration
    public long startTime; // start time
    public long convertStartTime; //transcode start time
    public long uploadStartTime; //upload start time
    public long summaryStartTime; //summary start time
    /**
     * Progress maps both stages onto one 0–100 scale: conversion reports progress/2 (80 becomes
     * 40), and upload starts at 50 and reports 50 + progress/2 (30 becomes 65).
     */
    public interface StatusCallback {
        void uploadAudioFile(String status, int progress, String s3FileId, String sizeByte);

        void convertAudioFile(String status, int progress);

        void refreshChats(List<AgentChatInfo> chatInfos);

        void isCanSendMessage(Boolean isCan);

        void timeReport();
    }

    /**
     * The no-argument Handler posts to the looper of the thread that builds the module; it runs
     * the 1-second delayed send and the 3-second file checks.
     */
    public final Handler handler = new Handler();
    /**
     * Kept so stopGenerate can remove the delayed send before it fires; each sendMessage replaces
     * it.
     */
    private Runnable pendingSend;
    public StatusCallback statusCallback;

    public SendStatus sendStatus = SendStatus.SUCCESS;
    /**
     * When its content is non-empty it is sent as the content parameter; a summary request carries
     * no content.
     */
    public AgentChatInfo requestInfo;

    /**
     * Concatenates the device pseudo id with the recording time, so the same recording on the same
     * device always yields the same key; it is used both as chat_key and as the upload key.
     * Returns an empty string when voiceInfo is null.
     */
    public final String getChatKey() {
        if (voiceInfo == null) {
            return "";
        }
        return DeviceUtils.getPseudoId(VrdApplication.getInstance()) + voiceInfo.getTime();
    }

    //check s3fileid exist
    public final void checkS3FileExist(boolean isFirst) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("s3_file_id", voiceInfo.getS3FileId());
            params.put("version", "600");
            HttpManager.getHttpApi().get()
                    .url(NetWorkApi.CHAT_SERVER_URL + "api/vertex/file_exist")
                    .addQueryParams(params)
                    .enqueue(new ICallback() {
                        @Override
                        public void failure(HiRequest request, HiResponse.Trace trace, Exception e) {
                            if (!isFirst) {
                                if (sendStatus == SendStatus.PROGRESS) {
                                    onSendFailed(e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void response(HiResponse response) throws HttpException {
                            // An empty body changes no state.
                            String json = response.getBody().string();
                            if (!TextUtils.isEmpty(json)) {
                                LogUtil.d(TAG, "getGeminiCacheValid json=" + json);

                                BaseResponse baseResponse = JsonUtil.getInstance().fromJson(json, BaseResponse.class);
                                switch (baseResponse.getCode()) {
                                    case 1:
                                        // If no interruption occurs, continue executing the send message logic.
                                        if (!isFirst) {
                                            if (sendStatus == SendStatus.PROGRESS) {
                                                sendHttpMessage();
                                            }
                                        }
                                        break;
                                    // Acts whatever isFirst is.
                                    case HTTP_S3ID_INVLID_CODE:
                                        //1.deleting compressed audio cache files
                                        //2.reconverting audio files-upload
                                        deleteCompressCacheFile(AgentChatModule.this);
                                        // The compressed file was just deleted, so convertAudio
                                        // transcodes again instead of re-uploading the old file.
                                        convertAudio();
                                        break;
                                    case HTTP_NO_CACHE_CODE:
                                        if (!isFirst) {
                                            if (sendStatus == SendStatus.PROGRESS) {
                                                // Polls with isFirst false every 3 seconds until the
                                                // code changes or sendStatus leaves PROGRESS.
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        checkS3FileExist(false);
                                                    }
                                                }, 3000);
                                            }

                                        }
                                        break;
                                    default:
                                        if (!isFirst) {
                                            if (sendStatus == SendStatus.PROGRESS) {
                                                onSendFailed("api/gemini_chat/cacheExist code=" + baseResponse.getCode());
                                            }
                                        }
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches failures raised while building the request, such as a null voiceInfo;
            // network failures arrive in failure() instead.
            e.printStackTrace();
            if (!isFirst) {
                if (sendStatus == SendStatus.PROGRESS) {
                    onSendFailed(e.getMessage());
                }
            }
        }
    }

    /**
     * Re-enables input, sets FAIL and marks the last chat with status 1, the entry that
     * refreshContent later retries. The refresh and the fail reports happen only when the cache
     * holds at least one chat. For summaries, the seconds since uploadStartTime are reported and
     * added to summaryUseTime.
     */
    public final void onSendFailed(String reason) {
        if (statusCallback != null) {
            statusCallback.isCanSendMessage(true);
        }
        sendStatus = SendStatus.FAIL;
        if (chatCache != null && chatCache.chatInfos != null && !chatCache.chatInfos.isEmpty()) {
            // A failure while marking the last chat is only printed, so the refresh and reports
            // below still run.
            try {
                // mark the last chat as failed
                chatCache.chatInfos.get(chatCache.chatInfos.size() - 1).setStatus(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (statusCallback != null) {
                statusCallback.refreshChats(chatCache.chatInfos);
            }
            LogReportUtils.getInstance().reportNew("online_content_analysis_fail",
                    "fileid", s3FileId,
                    "from", action == 1 ? "gemini_summary" : "gemini_chat");
            if (action == 1) {
                long time = (System.currentTimeMillis() - uploadStartTime) / 1000;
                reportEventWithFileId("gemini_page_summary_fail", (System.currentTimeMillis() - startTime) / 1000, time, 0, reason, s3FileId);
                summaryUseTime += time;
            }
        }
    }

    /**
     * POSTs a create_task JSON body built from the file id, chat key, action, language and
     * optional request content. A non-successful response, a transport failure, or an exception
     * while building the request all go to onSendFailed.
     */
    public void sendHttpMessage() {
        LogReportUtils.getInstance().reportNew("online_content_analysis_start",
                "fileid", s3FileId,
                "from", action == 1 ? "gemini_summary" : "gemini_chat");

        try {
            Map<String, Object> params = new HashMap<>();
            params.put("s3_file_id",  voiceInfo.getS3FileId()); // voice Info contains S3fileId
            params.put("chat_key", getChatKey());

            params.put("version", 600); // current version
            // Any action other than 1 is sent as 2.
            params.put("act", action == 1 ? 1 : 2); // request type,1=summarized；2=conversation
            // A null languageInfo or voiceInfo throws while the map is built, and the catch below
            // turns that into onSendFailed.
            params.put("lang", languageInfo.languageCode);

            if (requestInfo != null && !TextUtils.isEmpty(requestInfo.getContent())) {
                params.put("content", requestInfo.getContent()); // current conversation content
            }

            LogUtil.d(TAG, "sendHttpMessage  start" + params.toString());
            // cancelSendMessage cancels by this exact URL, so the two strings must stay equal.
            HttpManager.getHttpApi()
                    .postString()
                    .contentType("application/json")
                    .url(NetWorkApi.CHAT_SERVER_URL + "api/vertex/create_task")
                    .content(JsonUtil.getInstance().toJson(params))
                    .enqueue(new ICallback() {
                        @Override
                        public void failure(HiRequest request, HiResponse.Trace trace, Exception e) {
                            String mag = e.getMessage();
                            onSendFailed(mag);
                        }

                        @Override
                        public void response(HiResponse result) throws HttpException {
                            if (result.isSuccessful()) {
                                String json = result.getBody().string();
                                LogUtil.d(TAG, "sendHttpMessage json=" + json);
                                if (!TextUtils.isEmpty(json)) {
                                    AgentChatResponse chatResponse = JsonUtil.getInstance().fromJson(json, AgentChatResponse.class);
                                }
                            } else {
                                onSendFailed("api/gemini_chat/chat  request error");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            onSendFailed(e.getMessage());
        }
    }

    /**
     * Reuses an existing compressed file by going straight to upload; otherwise it transcodes
     * sourceFilePath into compressedAudioPath and uploads on success unless the user stopped. With
     * an empty sourceFilePath only the start event is reported and no callback fires.
     */
    public final void convertAudio() {
        if (FileUtils.isFileExists(compressedAudioPath)) { // If a compressed audio file already exists, upload it directly
            reportEvent((System.currentTimeMillis() - startTime) / 1000, 0, "gemini_page_convert_cache", null, 0);

            uploadAudio();
            return;
        }
        convertStartTime = System.currentTimeMillis();
        reportEvent((System.currentTimeMillis() - startTime) / 1000, 0, "gemini_page_convert_start", null, 0);
        if (!TextUtils.isEmpty(sourceFilePath)) {
            converting = true;
            HAEAudioTransformConfig config = new HAEAudioTransformConfig();
            config.setBitRate(bitRate);
            config.setChannels(channels);
            config.setSampleRate(sampleRate);
            if (statusCallback != null) {
                statusCallback.convertAudioFile(Status.START, 0);
            }
            // Output is written to compressedAudioPath, the same path uploadAudio reads.
            HAEAudioExpansion.getInstance().transformAudio(sourceFilePath, compressedAudioPath, config, new OnTransformCallBack() {
                @Override
                public void onCancel() {
                    // Reached after stopUpload cancels the transform. The partial output is
                    // removed so the next convertAudio does not take it for a finished file.
                    converting = false;
                    LogUtil.i(TAG, "onCancel---");
                    deleteCompressCacheFile(AgentChatModule.this);
                    if (statusCallback != null) {
                        statusCallback.convertAudioFile(Status.FAIL, 0);
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    converting = false;
                    LogUtil.i(TAG, "onFail---", errorCode, errorMsg);
                    LogReportUtils.getInstance().reportNew("file_convert_fail", "from", action == 1 ? "summary" : "gemini");
                    deleteCompressCacheFile(AgentChatModule.this);
                    if (statusCallback != null) {
                        statusCallback.convertAudioFile(Status.FAIL, 0);
                    }
                    // Added to convertUseTime so a later back event counts failed attempts too.
                    long time = (System.currentTimeMillis() - convertStartTime) / 1000;
                    reportEvent((System.currentTimeMillis() - startTime) / 1000, time, "gemini_page_convert_fail", errorMsg, 0);
                    convertUseTime += time;
                }

                @Override
                public void onProgress(int progress) {
                    LogUtil.i(TAG, "onProgress---", progress);
                    if (statusCallback != null) {
                        // Conversion fills the first half of the bar: 60 is shown as 30.
                        statusCallback.convertAudioFile(Status.START, progress / 2);
                    }
                }

                @Override
                public void onSuccess(String audioPath) {
                    converting = false;
                    LogUtil.i(TAG, "onSuccess---", audioPath);
                    LogReportUtils.getInstance().reportNew("file_convert_success", "from", action == 1 ? "summary" : "gemini");
                    //report conversion success
                    reportEvent((System.currentTimeMillis() - startTime) / 1000, (System.currentTimeMillis() - convertStartTime) / 1000, "gemini_page_convert_success", null, 0);
                    if (statusCallback != null) {
                        statusCallback.convertAudioFile(Status.SUCCESS, 0);
                    }
                    // The compressed file is kept, but uploadAudio also refuses while userStopped
                    // is set, so only a new initChats lets the upload run.
                    if (userStopped) {
                        return;
                    }
                    uploadAudio();
                }

            });
        }
    }

    /**
     * Uploads compressedAudioPath in chunks under the chat key. On success it stores the returned
     * file id and size on the voice record and in the database, deletes the compressed file,
     * probes or resumes via checkS3FileExist, and loads the cache if it is still missing.
     */
    public final void uploadAudio() {
        if (userStopped) return;
        uploading = true;
        uploadStartTime = System.currentTimeMillis();

        //report start of upload event
        reportEventWithFileId("gemini_page_upload_start", (System.currentTimeMillis() - startTime) / 1000, 0, 0, null, null);

        if (statusCallback != null) {
            // Starts at 50 because conversion covered 0 to 50.
            statusCallback.uploadAudioFile(Status.PROGRESS, 50, null, null);
        }

        // Chunk cache location derived from the compressed path and handed to the uploader.
        String path = TranscriptManagerHelpUtils.getAudioChunkCachePath(compressedAudioPath);
        ChunkUploadUtils.getInstance().startUpload(getChatKey(), compressedAudioPath, path,
                new ChunkUploadUtils.UploadListener() {
                    @Override
                    public void onGetUploadUrl(boolean isSuccess) {
                        LogUtil.d(TAG, "---onGetUploadUrl isSuccess=" + isSuccess);
                        if (isSuccess) {
                            LogReportUtils.getInstance().report("get_upload_url_success", "", "");
                        } else {
                            LogReportUtils.getInstance().report("get_upload_url_fail", "", "");
                        }
                    }

                    @Override
                    public void onUploadSuccess(String fileId, long fileSize) {
                        uploading = false;
                        LogUtil.d(TAG, "---onUploadSuccess s3fileid=" + fileId + "  fileSize=" + fileSize);

                        LogReportUtils.getInstance().reportNew("file_upload_success",
                                "fileid", fileId,
                                "from", action == 1 ? "summary" : "gemini");

                        long time = (System.currentTimeMillis() - uploadStartTime) / 1000;
                        reportEventWithFileId("gemini_page_upload_success", (System.currentTimeMillis() - startTime) / 1000, time, 0, null, fileId);
                        s3FileId = fileId;
                        // languageInfo.voiceInfo is the object initChats also stored in voiceInfo,
                        // so sendHttpMessage and checkS3FileExist read the new id from here.
                        languageInfo.voiceInfo.setConvertFileSize(fileSize + "");
                        languageInfo.voiceInfo.setS3FileId(s3FileId);
                        VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(languageInfo.voiceInfo);

                        //delete compress cache file
                        deleteCompressCacheFile(AgentChatModule.this);

                        if (statusCallback != null) {
                            statusCallback.uploadAudioFile(Status.SUCCESS, 0, s3FileId, fileSize + "");
                        }
                        // On a first upload in the session (no cache yet) the check is only a
                        // probe. When a cache already exists, for example after a 5001 re-upload,
                        // code 1 resumes a send that is in PROGRESS.
                        checkS3FileExist(chatCache == null);
                        // load the chat cache if it has not been loaded yet
                        if (chatCache == null && sendStatus != SendStatus.PROGRESS) {
                            loadChatCache();
                        }
                    }

                    @Override
                    public void onuploadProgress(int progress) {
                        LogUtil.d(TAG, "---onuploadProgress progress=" + progress);
                        if (statusCallback != null) {
                            // Upload fills the second half: 40 is shown as 70.
                            statusCallback.uploadAudioFile(Status.PROGRESS, 50 + progress / 2, s3FileId, null);
                        }
                        // Stops the uploader when the next progress tick arrives after stopUpload;
                        // stopUpload also calls shutdown itself.
                        if (userStopped) {
                            ChunkUploadUtils.getInstance().shutdown();
                        }
                    }

                    @Override
                    public void onUploadFailed(Exception e) {
                        uploading = false;
                        LogUtil.d(TAG, "---onUploadFailed e=" + e);

                        LogReportUtils.getInstance().reportNew("file_upload_fail",
                                "reason", e.getMessage(),
                                "from", action == 1 ? "summary" : "gemini");

                        if (statusCallback != null) {
                            statusCallback.uploadAudioFile(Status.FAIL, 0, null, null);
                        }
                        long time = (System.currentTimeMillis() - uploadStartTime) / 1000;
                        reportEventWithFileId("gemini_page_upload_fail", (System.currentTimeMillis() - startTime) / 1000, time, 0, e.getMessage(), null);
                        uploadUseTime += time;
                    }
                });
    }

    /**
     * Does nothing when the file is missing; compressedAudioPath must be non-null, because new
     * File(null) throws NullPointerException.
     */
    public static void deleteCompressCacheFile(AgentChatModule module) {
        File audioFile = new File(module.compressedAudioPath);
        if (audioFile.exists()) {
            boolean isdelete = audioFile.delete();
            LogUtil.i(TAG, "deleteAudioCompressCacheFile---", isdelete);
        }
    }

    /**
     * Resets every session field, takes the callback, language and recording from an
     * AgentChatParam, derives the cache and compressed-audio paths, then either converts and
     * uploads or probes the file id and loads the cache. A parameter of another type fails at the
     * cast.
     */
    public void initChats(IRequest request) throws BusinessLogicException{
        startTime = System.currentTimeMillis();
        if (request.getParam() == null) {
            throw new BusinessLogicException(0, "integratedAmazon, startTranscription param is null or error");
        }
        // Clears state from any earlier session so callbacks, sends and timing reports for this
        // recording start from zero.
        chatCache = null;
        sendStatus = SendStatus.SUCCESS;
        requestInfo = null;
        voiceInfo = null;
        s3FileId = "";
        //clean up tracking data
        userStopped = false;
        converting = false;
        uploading = false;
        convertUseTime = 0;
        uploadUseTime = 0;
        summaryUseTime = 0;
        AgentChatParam param = (AgentChatParam) request.getParam();
        // When the parameter lacks language or voice info, the method returns with fields reset
        // and statusCallback left unchanged.
        if (param != null && param.languageInfo != null && param.languageInfo.voiceInfo != null) {
            statusCallback = param.statusCallback;
            languageInfo = param.languageInfo;
            voiceInfo = languageInfo.voiceInfo;
            sourceFilePath = voiceInfo.getFilePath();
            skuType = PayUtils.getSKUType();
            if (voiceInfo != null) {
                s3FileId = voiceInfo.getS3FileId();
            }
            if (voiceInfo != null && !TextUtils.isEmpty(voiceInfo.getFilePath())) {
                agentCachePath = TranscriptManagerHelpUtils.getAgentCachePath(voiceInfo.getFilePath());
                // The compressed file sits beside a path derived from the recording, with a
                // "(compress).wav" suffix.
                compressedAudioPath = TranscriptManagerHelpUtils.getAudioCompressCachePath(voiceInfo.getFilePath(), "(compress).wav");
            }
            // if s3fileid is null,should convert audio and upload
            if (TextUtils.isEmpty(voiceInfo.getS3FileId())) {
                convertAudio(); //onSuccess=uploadAudio
                return;
            }
            // check if s3 file is valid
            checkS3FileExist(true);
            // check if chat cache exist
            loadChatCache();
            // A loaded cache means earlier conversion and upload are reused, so cache events are
            // reported for both stages.
            if (chatCache != null) {
                reportEventWithFileId("gemini_page_convert_cache", (System.currentTimeMillis() - startTime) / 1000, 0, 0, null, s3FileId);
                reportEventWithFileId("gemini_page_upload_cache", (System.currentTimeMillis() - startTime) / 1000, 0, 0, null, s3FileId);
                if (chatCache.isSummary == 1) {
                    reportEventWithFileId("gemini_page_summary_cache", (System.currentTimeMillis() - startTime) / 1000, 0, 0, null, s3FileId);
                }
            }
        }
    }

    /**
     * Sends the common timing fields. proce_use_time2 is left out when it is 0, and reason and
     * fileid are left out when empty. The event name comes first here but third in reportEvent.
     */
    public final void reportEventWithFileId(String event, long pageUseTime, long proceUseTime, long proceUseTime2, String reason, String fileid) {
        Map<String, Object> params = new HashMap<>();
        params.put("vip_state", PayUtils.isSubscribed() ? 1 : 0);

        params.put("page_use_time", pageUseTime);

        params.put("proce_use_time", proceUseTime);
        if (proceUseTime2 != 0) {
            params.put("proce_use_time2", proceUseTime2);
        }
        if (!TextUtils.isEmpty(reason)) {
            params.put("reason", reason);
        }

        if (!TextUtils.isEmpty(fileid)) {
            params.put("fileid", fileid);
        }

        LogReportUtils.getInstance().report(event, params);
    }

    /**
     * Same fields as reportEventWithFileId without fileid; note the different argument order, with
     * the event third and proce_use_time2 last.
     */
    public final void reportEvent(long pageUseTime, long proceUseTime, String event, String reason, long proceUseTime2) {
        Map<String, Object> params = new HashMap<>();
        params.put("vip_state", PayUtils.isSubscribed() ? 1 : 0);

        params.put("page_use_time", pageUseTime);

        params.put("proce_use_time", proceUseTime);
        if (proceUseTime2 != 0) {
            params.put("proce_use_time2", proceUseTime2);
        }
        if (!TextUtils.isEmpty(reason)) {
            params.put("reason", reason);
        }
        LogReportUtils.getInstance().report(event, params);
    }

    /**
     * Builds chatCache from the agent cache file if it exists. Otherwise a summary-only JSON file
     * is wrapped into a one-entry cache with isSummary 1 and saved in the new format. If neither
     * yields a cache, an empty cache is created. It then settles unreported time according to
     * skuType, refreshes the UI and requests a summary when the cache is empty.
     */
    public final void loadChatCache() {
        String chatCacheStr;
        String oldCache = TranscriptManagerHelpUtils.getAgentCachePath(voiceInfo.getFilePath());
        if (!FileUtils.isFileExists(oldCache)){
            String jsonCache = TranscriptManagerHelpUtils.getGeminiCachePath(voiceInfo.getFilePath());
            if (FileUtils.isFileExists(jsonCache)){ //only summary
                chatCacheStr = FileUtils.getStringFromFile(jsonCache);
                if (!TextUtils.isEmpty(chatCacheStr)){
                    // Built with from 1, the same from value stopGenerate treats as an answer
                    // entry, and act 1 for summary.
                    AgentChatInfo chatInfo = new AgentChatInfo(1, 1, chatCacheStr);
                    List<AgentChatInfo> chats = new ArrayList<>();
                    chats.add(chatInfo);
                    chatCache = new AgentChatCache(0, 1, chats);
                    saveChatCache();
                }
            }
        }else {
            chatCacheStr = FileUtils.getStringFromFile(oldCache);
            if (!TextUtils.isEmpty(chatCacheStr)) {
                chatCache = JsonUtil.getInstance().fromJson(chatCacheStr, AgentChatCache.class);
            }
        }

        //If there is no local cache, initialize chatCache
        if (chatCache == null) {
            long unReportTime = 0L;

            // skuType 2 counts the whole recording: getRecordSeconds() 90000 gives 90. skuType 3
            // subtracts what was already reported, so 125000 with 40 reported gives 85; it
            // persists that on the voice record and skips records whose consumer status is 2.
            if (skuType == 2) {
                unReportTime = voiceInfo.getRecordSeconds() / 1000;
            } else if (skuType == 3 && voiceInfo.getConsumerStatus() != 2) {
                unReportTime = voiceInfo.getRecordSeconds() / 1000 - voiceInfo.getReportTimeNum();
                voiceInfo.setUnReportTime(unReportTime + "");
                VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(voiceInfo);
            }
            chatCache = new AgentChatCache(unReportTime, 0, new ArrayList<>());
            saveChatCache();
        }

        //check if locally reported time-consuming needs to be supplemented
        if (skuType == 2) {
            if (chatCache.unReportTime > 0) {
                LogUtil.d(TAG, "reportTime unReportTime=" + chatCache.unReportTime);
                //start reporting
                long reportTime;
                if (PayUtils.getAvailableGeminiTime() >= chatCache.unReportTime) {
                    reportTime = chatCache.unReportTime;
                    chatCache.unReportTime = 0;
                } else {
                    reportTime = PayUtils.getAvailableGeminiTime();
                    chatCache.unReportTime -= PayUtils.getAvailableGeminiTime();
                }
                int unTime = SharedPreferencesUtils.getInt(Constants.getInstance().getContext(), "UN_REPORT_GIMINI_TIME", 0);
                SharedPreferencesUtils.putInt(Constants.getInstance().getContext(), "UN_REPORT_GIMINI_TIME", unTime + (int) reportTime);
                saveChatCache();
                if (statusCallback != null) {
                    statusCallback.timeReport();
                }
            }
        } else if (skuType == 3) {
            if (voiceInfo.getUnReportTimeNum() > 0) {
                //start reporting
                long reportTime;
                if (PayUtils.getAvailableNewTotalTime() >= voiceInfo.getUnReportTimeNum()) {
                    reportTime = voiceInfo.getUnReportTimeNum();
                    voiceInfo.setUnReportTime("0");
                    voiceInfo.setReportTime(voiceInfo.getUnReportTimeNum() + "");
                    voiceInfo.setIsConsumer("2");
                } else {
                    reportTime = PayUtils.getAvailableNewTotalTime();
                    voiceInfo.setUnReportTime(voiceInfo.getUnReportTimeNum() - PayUtils.getAvailableNewTotalTime() + "");
                    voiceInfo.setReportTime(reportTime + "");
                    voiceInfo.setIsConsumer("1");
                }
                VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(voiceInfo);
                int unTime = SharedPreferencesUtils.getInt(Constants.getInstance().getContext(), "UN_REPORT_NEW_TIME", 0);
                SharedPreferencesUtils.putInt(Constants.getInstance().getContext(), "UN_REPORT_NEW_TIME", unTime + (int) reportTime);
                saveChatCache();

                if (statusCallback != null) {
                    statusCallback.timeReport();
                }
            }
        }

        if (statusCallback != null) {
            statusCallback.refreshChats(chatCache.chatInfos);
        }
        // Both conditions must hold, so a cache with a summary flag or any chat never triggers an
        // automatic summary.
        if (chatCache.isSummary == 0 && chatCache.chatInfos.isEmpty()) {
            // No summary and no chats yet: request a summary automatically.
            sendMessage(null);
        }
    }

    /**
     * Writes a copy that keeps only chats with non-empty content, so the empty placeholder answers
     * made by refreshContent are not saved. For skuType 3 the unreported time comes from the voice
     * record rather than the cache.
     */
    public final void saveChatCache() {
        if (chatCache == null) {
            return;
        }
        AgentChatCache saveChat = new AgentChatCache();
        saveChat.isSummary = chatCache.isSummary;
        if (skuType == 3) {
            saveChat.unReportTime = voiceInfo.getUnReportTimeNum();
        } else {
            saveChat.unReportTime = chatCache.unReportTime;
        }

        saveChat.chatInfos = new ArrayList<>();
        if (chatCache.chatInfos != null && !chatCache.chatInfos.isEmpty()) {
            for (AgentChatInfo chat : chatCache.chatInfos) {
                if (!TextUtils.isEmpty(chat.getContent())) {
                    saveChat.addChat(chat);
                }
            }
        }
        String json = JsonUtil.getInstance().toJson(saveChat);
        FileUtils.saveStringToFile(agentCachePath, json);
    }

    /**
     * send text message to server
     */
    public void sendMessage(String content) {

        if (statusCallback != null) {
            statusCallback.isCanSendMessage(false);
        }

        sendStatus = SendStatus.PROGRESS;

        if (!TextUtils.isEmpty(content)) {
            // Strips only trailing newlines: "a\nb\n\n" becomes "a\nb".
            content = content.replaceFirst("\\n+$", ""); //remove trailing \n
            action = 2;
            requestInfo = new AgentChatInfo(0, 2, content);
            chatCache.addChat(requestInfo);
            if (statusCallback != null) {
                statusCallback.refreshChats(chatCache.chatInfos);
            }
        } else {
            action = 1;
            summaryStartTime = System.currentTimeMillis();
        }

        pendingSend = new Runnable() {
            @Override
            public void run() {
                sendHttpMessage();
            }
        };
        handler.postDelayed(pendingSend, 1000);

        saveChatCache();
    }

    /**
     * stop send text message
     */
    public void stopGenerate() {
        if (sendStatus == SendStatus.PROGRESS) {
            handler.removeCallbacks(pendingSend);
            cancelSendMessage();
            if (statusCallback != null) {
                statusCallback.isCanSendMessage(true);
            }
            requestInfo = null;
            sendStatus = SendStatus.STOP;
            List<AgentChatInfo> chatList = chatCache.chatInfos;
            if (chatList != null && !chatList.isEmpty()) {
                AgentChatInfo chatInfo = chatList.get(chatList.size() - 1);
                //When the last entry is the pending answer, delete it after stopping.
                if (chatInfo.getFrom() == 1) {
                    chatList.remove(chatList.size() - 1);
                    if (statusCallback != null) {
                        statusCallback.refreshChats(chatCache.chatInfos);
                    }
                }
            }


            if (action == 1) {
                long time = summaryUseTime + (System.currentTimeMillis() - summaryStartTime) / 1000;
                reportEvent((System.currentTimeMillis() - convertStartTime) / 1000, 0, "gemini_page_summary_back", null, time);
            }
        }
    }

    /**
     * cancel chat http request
     */
    public void cancelSendMessage() {
        HttpManager.getHttpApi().cancel(NetWorkApi.CHAT_SERVER_URL + "api/vertex/create_task");
    }

    /**
     * resend a failed message
     */
    public void refreshContent(AgentChatInfo originalRequest) {
        if (originalRequest == null) return;
        if (sendStatus == SendStatus.PROGRESS) return; // Waiting until the data is returned
        if (chatCache == null || chatCache.chatInfos == null || chatCache.chatInfos.isEmpty()) {
            return;
        }
        if (statusCallback != null) {
            statusCallback.isCanSendMessage(false);
        }
        sendStatus = SendStatus.PROGRESS;
        // empty last chat info
        AgentChatInfo emptyChat = chatCache.chatInfos.get(chatCache.chatInfos.size() - 1);
        chatCache.chatInfos.set(chatCache.chatInfos.size() - 1, new AgentChatInfo(1,
                emptyChat.getAct(), ""));
        if (statusCallback != null) {
            statusCallback.refreshChats(chatCache.chatInfos);
        }
        //Obtain the original data object that failed to send

        action = emptyChat.getAct();
        if (action == 1) {
            requestInfo = new AgentChatInfo();
            summaryStartTime = System.currentTimeMillis();
            reportEventWithFileId("gemini_page_summary_retry", (System.currentTimeMillis() - startTime) / 1000, 0, 0, null, null);
        } else {
            // For a chat, the user's message sits just before the failed answer: in [..., Q, A]
            // this picks Q.
            requestInfo = chatCache.chatInfos.get(chatCache.chatInfos.size() - 2);
        }
        sendHttpMessage();
        saveChatCache();
    }

    /**
     * pin the chat whose content matches the given one
     */
    public void dingContent(AgentChatInfo originalRequest) {
        if (originalRequest == null) return;
        if (chatCache == null || chatCache.chatInfos == null || chatCache.chatInfos.isEmpty()) {
            return;
        }
        // find the matching content, starting from the newest
        for (int i = chatCache.chatInfos.size() - 1; i >= 0; i--) {
            String chatInfoContent = chatCache.chatInfos.get(i).getContent();
            if (originalRequest.getContent().equals(chatInfoContent)) {
                chatCache.chatInfos.get(i).setPin(true);
                if (statusCallback != null) {
                    statusCallback.refreshChats(chatCache.chatInfos);
                }
                saveChatCache();
                break;
            }
        }
    }

    /**
     * Transcodes again when no compressed file exists; otherwise it uploads that file directly,
     * reporting a matching retry event for each case.
     */
    public void reUploadVoice() {
        LogReportUtils.getInstance().reportNew("file_upload_reload", "from", action == 1 ? "summary" : "gemini");
        if (!FileUtils.isFileExists(compressedAudioPath)) {
            reportEvent((System.currentTimeMillis() - startTime) / 1000, 0, "gemini_page_convert_retry", null, 0);
            convertAudio();
        } else {
            reportEvent((System.currentTimeMillis() - startTime) / 1000, 0, "gemini_page_upload_retry", null, 0);
            uploadAudio();
        }
    }

    /**
     * Sets userStopped first so callbacks that are still in flight stop chaining stages. It
     * cancels a running transform and reports the back event of the active stage with its
     * accumulated time; convertUseTime 12 plus 8 elapsed seconds gives 20. The uploader is shut
     * down in every case.
     */
    public void stopUpload() {
        userStopped = true;
        try {
            if (converting) {
                HAEAudioExpansion.getInstance().cancelTransformAudio();
                long time = convertUseTime + (System.currentTimeMillis() - convertStartTime) / 1000;
                reportEvent((System.currentTimeMillis() - startTime) / 1000, 0, "gemini_page_convert_back", null, time);
            } else if (uploading) {
                long time = uploadUseTime + (System.currentTimeMillis() - uploadStartTime) / 1000;
                reportEventWithFileId("gemini_page_upload_back", (System.currentTimeMillis() - startTime) / 1000, 0, time, null, null);
            } else {
                if (action == 1) {
                    if (sendStatus == SendStatus.PROGRESS) {
                        long time = summaryUseTime + (System.currentTimeMillis() - summaryStartTime) / 1000;
                        reportEvent((System.currentTimeMillis() - convertStartTime) / 1000, 0, "gemini_page_summary_back", null, time);
                    }
                }
            }
            ChunkUploadUtils.getInstance().shutdown();//stop any running upload
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * skuType 2 reads the cache, returning 0 when it is not loaded; skuType 3 reads the voice
     * record; any other skuType returns 0.
     */
    public long getUnReportTime(IRequest request){
        long unReportTime = 0;
        if (skuType == 2){
            if (chatCache == null) return 0;
            unReportTime = chatCache.unReportTime;
        }else if (skuType == 3){
            unReportTime = voiceInfo.getUnReportTimeNum();
        }
        return unReportTime;
    }

    /**
     * Reads chatCache.unReportTime whatever the skuType, and returns false when no cache is
     * loaded.
     */
    public boolean isReportSuccess(IRequest request){
        if (chatCache == null) return false;
        return chatCache .unReportTime <= 0 ;
    }

    /**
     * Requires a VoiceInfo parameter and uses its extractor language code for both fields of the
     * returned LanguageInfo.
     */
    public LanguageInfo getAudioLanguageInfo(IRequest request) throws BusinessLogicException{
        LogUtil.d(TAG, "getAudioLanguageInfo==");
        if (request.getParam() == null || !(request.getParam() instanceof VoiceInfo)) {
            throw new BusinessLogicException(0, "getAudioLanguageInfo param is null or error");
        }
        VoiceInfo voiceInfo = (VoiceInfo) request.getParam();
        String languageCode = TranscriptManagerHelpUtils.getExtractorLanguageCode(voiceInfo);
        return new LanguageInfo(languageCode, languageCode);
    }
}
