/*
 * Runs one recording's AI chat session. It restores a chat cache saved beside the recording,
 * settles usage time not yet reported, compresses the audio with the HMS audio editor, uploads it
 * in chunks to get a server file id, and then asks the chat server for a summary and for answers
 * to typed messages. Each stage starts the next from its callback: startConvert leads to
 * startUpload, then startSummary, then sendMessage and sendHttpMessage, and pollTaskResult or
 * checkFileExist keep reposting themselves on the Handler until onChatReply or reportFailure
 * settles the exchange. The flags stopped, summarizing, converting, uploading and sendStatus are
 * shared by these callbacks and by stopTask, which cancels whichever stage is live.
 */
package com.bravotor.vrd.business.transcript.task;

import android.os.Handler;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioTransformConfig;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.AbstractLogicModule;
import com.bravotor.plat.communication.config.Constants;
import com.bravotor.plat.communication.entity.AgentChatInfo;
import com.bravotor.plat.communication.entity.AgentTaskInfo;
import com.bravotor.plat.communication.entity.AgentTaskResponse;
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
import com.bravotor.recorder.notification.NotificationUtils;
import com.bravotor.util.DeviceUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.business.transcript.ChatTaskManager;
import com.bravotor.vrd.business.transcript.TranscriptManagerHelpUtils;
import com.bravotor.vrd.entity.agent.AgentChatCache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * One task per recording, keyed by taskKey. run() does the start-up work on whatever thread
 * executes it; the later stages continue on upload, conversion, HTTP and Handler callbacks, and
 * all of them read and write the public fields below.
 */
public class ChatTask extends AbstractLogicModule implements Runnable {

    public static final String TAG = "AgentChatModule";

    /**
     * Source recording path, copied from voiceInfo at construction and used only as the input of
     * the audio conversion.
     */
    public final String audioPath;
    /**
     * Passed unchanged to the chat server as "langCode" on every create_task request.
     */
    public final String language;
    /**
     * Entry whose content is sent as "content" in the next create_task request; onChatReply clears
     * it once a non-empty reply arrives, and stopTask clears it when a send is cancelled.
     */
    public AgentChatInfo pendingChat;
    /**
     * In-memory copy of the chat cache file; null until initChats loads or creates it, so the
     * methods that read it first check for null.
     */
    public AgentChatCache chatCache;
    public VoiceInfo voiceInfo;
    /**
     * Set by stopTask and cleared by sendMessage and reUploadFile; each async stage returns early
     * when it is true, which is how a stop halts the posted retries and polls.
     */
    public boolean stopped;
    /**
     * Last task returned by create_task; pollTaskResult reads its task id, so it must be set
     * before polling starts.
     */
    public AgentTaskInfo taskInfo;
    /**
     * Empty until an upload succeeds; used only as the "fileid" value in analytics events, while
     * requests read the id from voiceInfo.
     */
    public String fileId;
    /**
     * Type of the request in progress, sent as "type". Reports label 1 as a summary, sendMessage
     * treats 2 as a typed message, and feedLike sends 4 after a dislike; refreshContent copies it
     * from the retried entry's act.
     */
    public int sendType;
    /**
     * Counter for the simulated progress in startSummary, raised by 10 on each Handler tick.
     */
    public int pollProgress;

    /**
     * At most one listener; when it is null the task counts as running in the background, which
     * changes the "task" field of the reports and makes a finished or rolled-back summary stop the
     * task itself.
     */
    public ChatTaskListener listener;
    /**
     * Session start time in milliseconds; each "page_use_time" value is the elapsed time since it,
     * in whole seconds.
     */
    public long startTime;
    /**
     * Start of the current upload, also used by reportFailure to time a failed summary request.
     */
    public long uploadStartTime;
    public long summaryStartTime;
    public long convertStartTime;

    /**
     * Null when voiceInfo has no file path, because the constructor derives both paths only from a
     * non-empty path.
     */
    public String agentCachePath;
    /**
     * Compressed copy of the recording. Its existence is the marker that conversion is already
     * done, so startConvert and reUploadFile skip straight to upload when it is present.
     */
    public String compressedAudioPath;
    /** ChunkUploadUtils holds its listener weakly; this keeps it until the upload answers. */
    public ChunkUploadUtils.UploadListener uploadListener;

    /**
     * Target format of the compression: 32000 bit/s, mono, 16000 Hz.
     */
    public final int bitRate = 32000;
    public final int channels = 1;
    public final int sampleRate = 16000;

    /**
     * True from the start of conversion, upload or a summary request until a reply, a rollback or
     * a stop; stopTask, stopGenerate and backReport read it to decide whether work is in flight.
     */
    public boolean summarizing;
    /**
     * True only while the audio conversion is running; stopUploadAndMsg checks it first, so a live
     * conversion is cancelled before anything else.
     */
    public boolean converting;
    /**
     * True only while the chunk upload is running; together with converting it feeds the uploading
     * flag of the upload-wait entry.
     */
    public boolean uploading;

    /**
     * Key under which ChatTaskManager tracks this task and its status string.
     */
    public final String taskKey;

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds the
     * task; every delayed send, poll and file check runs there.
     */
    public final Handler handler = new Handler();
    /**
     * Read once at construction. The usage-time accounting in initChats, getUnReportTime and
     * saveCache has a branch for the values 2 and 3 only.
     */
    public final int skuType;

    /**
     * Error code meaning the server has no usable copy of the file; create_task answers it with
     * checkFileExist, and file_exist answers it with another check after 3 seconds.
     */
    public static final int HTTP_NO_CACHE_CODE = 5000;
    /**
     * File-exist error code that makes the task discard the compressed file and convert and upload
     * the audio again.
     */
    public static final int HTTP_S3ID_INVLID_CODE = 5001;
    /**
     * Starts as SUCCESS, so refreshContent can retry until a send is started; the file checks only
     * act while it is PROGRESS.
     */
    public SendStatus sendStatus = SendStatus.SUCCESS;

    /**
     * Seconds of usage still to report: read from the chat cache when skuType is 2 (0 before a
     * cache exists), from voiceInfo when it is 3, and 0 for any other value.
     */
    public long getUnReportTime() {
        if (skuType == 2) {
            if (chatCache == null) {
                return 0;
            }
            return chatCache.unReportTime;
        }

        if (skuType == 3) {
            return voiceInfo.getUnReportTimeNum();
        }

        return 0;
    }

    /**
     * State of the latest send: PROGRESS while a request is pending, then SUCCESS, FAIL or STOP.
     */
    public enum SendStatus {SUCCESS, FAIL, PROGRESS, STOP}

    /**
     * Checks only the chat cache counter, whatever skuType is; false until a cache is loaded.
     */
    public boolean isReportSuccess() {
        if (chatCache == null) {
            return false;
        }
        return chatCache.unReportTime <= 0L;
    }

    /**
     * Callbacks to the screen showing this chat; each one is called only when a listener is
     * attached.
     */
    public interface ChatTaskListener {
        void refreshChats(List<AgentChatInfo> chats);

        void initSummary(String taskKey, String status, int progress, String message, String percent);

        void isCanSendMessage(Boolean enabled);

        void timeReport();
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void addListener(ChatTaskListener listener) {
        this.listener = listener;
    }

    /**
     * Only records state; the cache is not loaded and nothing runs until run() or initChats is
     * called. voiceInfo must not be null here, because its file path is read before the null check
     * below.
     */
    public ChatTask(String taskKey, VoiceInfo voiceInfo, String language) {
        this.taskKey = taskKey;
        this.voiceInfo = voiceInfo;
        this.language = language;
        audioPath = voiceInfo.getFilePath();
        chatCache = null;
        pendingChat = null;
        fileId = "";
        summarizing = false;
        converting = false;
        uploading = false;
        skuType = PayUtils.getSKUType();
        // The cache and compression paths are both built from the recording path, so one recording
        // always maps to the same pair of files.
        if (voiceInfo != null && !TextUtils.isEmpty(voiceInfo.getFilePath())) {
            agentCachePath = TranscriptManagerHelpUtils.getAgentCachePath(voiceInfo.getFilePath());
            compressedAudioPath = TranscriptManagerHelpUtils.getAudioCompressCachePath(voiceInfo.getFilePath(), "(compress).wav");
        }
    }

    /**
     * Key sent to the server and the uploader: the device pseudo id followed by the recording
     * time, so it is stable for one recording on one device; with no voiceInfo it is empty.
     */
    public final String getChatKey() {
        if (voiceInfo == null) {
            return "";
        }
        String uid = DeviceUtils.getPseudoId(VrdApplication.getInstance());
        return uid + voiceInfo.getTime();
    }

    /**
     * Lets a thread or executor start the session; all the work happens in initChats.
     */
    @Override
    public void run() {
        initChats();
    }

    /**
     * Loads or creates the cache, reports usage time, shows the saved chats and then either starts
     * conversion (no server file id yet) or starts a summary if none is stored. In the second case
     * the calling thread then sleeps in 5-second steps until stopped is set.
     */
    public void initChats() {
        startTime = System.currentTimeMillis();
        // Reads the cache from the same path the constructor stored; a missing or empty file
        // leaves chatCache null, so a fresh one is built below.
        String agentCachePath = TranscriptManagerHelpUtils.getAgentCachePath(voiceInfo.getFilePath());
        if (FileUtils.isFileExists(agentCachePath)) {
            String jsonCache = FileUtils.getStringFromFile(agentCachePath);
            if (!TextUtils.isEmpty(jsonCache)) {
                chatCache = JsonUtil.getInstance().fromJson(jsonCache, AgentChatCache.class);
            }
        }

        // First open of this recording: the usage time to report is the recording length in whole
        // seconds, using integer division, minus what voiceInfo already reported when skuType is
        // 3.
        if (chatCache == null) {
            long unReportTime = 0;
            if (skuType == 2) {
                unReportTime = voiceInfo.getRecordSeconds() / 1000;
            } else if (skuType == 3 && voiceInfo.getConsumerStatus() != 2) {
                unReportTime = voiceInfo.getRecordSeconds() / 1000 - voiceInfo.getReportTimeNum();
                voiceInfo.setUnReportTime(unReportTime + "");
                VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(voiceInfo);
            }
            // The fresh cache starts with the computed time, isSummary 0 and no chats, and is
            // written at once so the next open finds it.
            chatCache = new AgentChatCache(unReportTime, 0, new ArrayList<>());
            saveCache();
        }

        if (skuType == 2) {

            // Reports no more than the available time. Example: 120 seconds unreported with 50
            // available reports 50 and keeps 70 for later; with 200 available it reports 120 and
            // leaves 0.
            if (chatCache.unReportTime > 0) {
                LogUtil.d(TAG, "reportTime unReportTime=" + chatCache.unReportTime);
                long availableTime = PayUtils.getAvailableGeminiTime();
                long reportTime = 0;
                if (availableTime >= chatCache.unReportTime) {
                    reportTime = chatCache.unReportTime;
                    chatCache.unReportTime = 0;
                } else {
                    reportTime = PayUtils.getAvailableGeminiTime();
                    chatCache.unReportTime -= PayUtils.getAvailableGeminiTime();
                }
                // Adds the reported seconds to a running total in shared preferences, then saves
                // the cache and calls timeReport.
                int unReportGeminiTime = SharedPreferencesUtils.getInt(Constants.getInstance().getContext(), "UN_REPORT_GIMINI_TIME", 0);
                unReportGeminiTime += (int) reportTime;
                SharedPreferencesUtils.putInt(Constants.getInstance().getContext(), "UN_REPORT_GIMINI_TIME", unReportGeminiTime);
                saveCache();
                if (listener != null) {
                    listener.timeReport();
                }
            }
        } else if (skuType == 3 && voiceInfo.getUnReportTimeNum() > 0) {
            long reportTime = 0;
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

            int unReportNewTime = SharedPreferencesUtils.getInt(Constants.getInstance().getContext(), "UN_REPORT_NEW_TIME", 0);
            unReportNewTime += (int) reportTime;
            SharedPreferencesUtils.putInt(Constants.getInstance().getContext(), "UN_REPORT_NEW_TIME", unReportNewTime);
            saveCache();
            if (listener != null) {
                listener.timeReport();
            }
        }

        // Shows the restored chats before any network work starts.
        if (listener != null) {
            listener.refreshChats(chatCache.chatInfos);
        }

        // With no server file id the audio must still be converted and uploaded; otherwise the
        // upload is skipped and only a missing summary is requested.
        if (TextUtils.isEmpty(voiceInfo.getS3FileId())) {
            startConvert();
        } else {
            if (chatCache.isSummary == 0) {
                startSummary();
                summaryStartTime = System.currentTimeMillis();
                reportSummaryEvent("gemini_page_summary_start", ((System.currentTimeMillis() - startTime) / 1000), 0, 0, null, fileId);
            }
            // Conversion and upload count as taken from cache because the server file id already
            // exists; these events are reported even when a summary is started above.
            reportSummaryEvent("gemini_page_convert_cache", ((System.currentTimeMillis() - startTime) / 1000), 0, 0, null, fileId);
            reportSummaryEvent("gemini_page_upload_cache", ((System.currentTimeMillis() - startTime) / 1000), 0, 0, null, fileId);
            if (chatCache.isSummary == 1) {
                reportSummaryEvent("gemini_page_summary_cache", ((System.currentTimeMillis() - startTime) / 1000), 0, 0, null, fileId);
            }

            // keeps the calling thread busy until the task is stopped
            while (true) {
                // Only stopTask ends this wait; an interrupt during the sleep is rethrown as a
                // RuntimeException.
                if (stopped) {
                    break;
                }
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Reports the summarizing flag, which is also true during conversion and upload.
     */
    public boolean isInitSummary() {
        return summarizing;
    }

    /**
     * Reattaches a screen to a running task: it shows the current chats and keeps input disabled
     * while work is in flight.
     */
    public void coniuteChats() {
        if (listener != null && chatCache != null && chatCache.chatInfos != null) {
            listener.refreshChats(chatCache.chatInfos);
        }
        if (summarizing) {
            if (listener != null) {
                listener.isCanSendMessage(false);
            }
        }
    }

    /**
     * Pins the last entry whose text equals the given entry's text, searching from the end so the
     * newest copy wins. Nothing changes when the list is empty or no text matches; getContent() of
     * the argument must not be null.
     */
    public void dingContent(AgentChatInfo chatInfo) {
        if (chatInfo == null || chatCache == null || chatCache.chatInfos == null || chatCache.chatInfos.isEmpty()) {
            return;
        }
        int pos = -1;
        for (int i = chatCache.chatInfos.size() - 1; i >= 0; i--) {
            String content = chatCache.chatInfos.get(i).getContent();
            if (chatInfo.getContent().equals(content)) {
                pos = i;
                break;
            }
        }
        if (pos < 0) {
            return;
        }

        chatCache.chatInfos.get(pos).setPin(true);
        if (listener != null) {
            listener.refreshChats(chatCache.chatInfos);
        }
        saveCache();
    }

    /**
     * Finds the entry by id, changes its text and saves the cache, without calling refreshChats.
     */
    public void editContent(AgentChatInfo chatInfo, String editContent) {
        if (chatCache == null || chatCache.chatInfos == null) {
            return;
        }
        int pos = -1;
        for (int i = 0; i < chatCache.chatInfos.size(); i++) {
            if (chatCache.chatInfos.get(i).id == chatInfo.id) {
                pos = i;
                break;
            }
        }
        if (pos < 0) {
            return;
        }
        chatCache.chatInfos.get(pos).setContent(editContent);
        saveCache();
    }

    /**
     * Undoes a failed conversion, upload or summary: it marks the task failed if work was in
     * flight, enables input, removes the last entry unless it is the upload-wait entry, then marks
     * the upload-wait entry failed if it is now last. Example: [..., wait, empty reply] becomes
     * [..., wait (failed)]. chatCache must already be loaded.
     */
    public final void rollbackLastMessage() {
        if (summarizing) {
            updateTaskStatus(0, Status.FAIL);
        }
        summarizing = false;
        if (listener != null) {
            listener.isCanSendMessage(true);
        }
        // Entries with act 10 are the upload-wait rows that updateUploadWaitList creates and
        // rewrites.
        int pos1 = chatCache.chatInfos.size() - 1;
        if (pos1 >= 0 && chatCache.chatInfos.get(pos1).getAct() != 10) {
            chatCache.chatInfos.remove(pos1);
        }
        int pos2 = chatCache.chatInfos.size() - 1;
        if (pos2 >= 0 && chatCache.chatInfos.get(pos2).getAct() == 10) {
            chatCache.chatInfos.get(pos2).setStatus(1);
        }

        if (listener != null) {
            listener.refreshChats(chatCache.chatInfos);
        }
        // With no screen attached, the task is ended through the manager and notified with code 2,
        // where a finished summary uses 1.
        if (listener == null) {
            ChatTaskManager.getInstance().stopTask(taskKey, null);
            ChatTaskManager.getInstance().sendNotifyReceiver(2, taskKey);
        }
    }

    /**
     * Cancels pending requests by the tags sendHttpMessage, pollTaskResult and checkFileExist give
     * them; their failure callbacks then skip reporting for the "Canceled" messages.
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
     * Detaches the screen so later progress is treated as background work.
     */
    public void removeAllListener() {
        this.listener = null;
    }

    /**
     * Clears the stored listener whatever the argument is.
     */
    public void removeListener(ChatTaskListener listener) {
        this.listener = null;
    }

    /**
     * Step one of the pipeline. An existing compressed file is reused and the upload starts at
     * once; otherwise the conversion starts and its callbacks report progress as the first 20
     * percent of the upload-wait bar and start the upload on success.
     */
    public final void startConvert() {
        if (FileUtils.isFileExists(compressedAudioPath)) {
            long pageUseTime = (System.currentTimeMillis() - startTime) / 1000;
            reportConvertEvent(pageUseTime, 0, "gemini_page_convert_cache", null, 0);
            startUpload();
            return;
        }
        convertStartTime = System.currentTimeMillis();
        long pageUseTime = (System.currentTimeMillis() - startTime) / 1000;
        reportConvertEvent(pageUseTime, 0, "gemini_page_convert_start", null, 0);

        if (listener != null) {
            listener.isCanSendMessage(false);
        }
        // Task status START is published before the conversion begins, and the summarizing flag is
        // set so a stop in this phase is reported as "convert".
        updateTaskStatus(0, Status.START);
        // With an empty source path no conversion starts, and the status stays as just published.
        if (!TextUtils.isEmpty(audioPath)) {
            converting = true;
            summarizing = true;
            HAEAudioTransformConfig configuration = new HAEAudioTransformConfig();
            configuration.setBitRate(bitRate);
            configuration.setChannels(channels);
            configuration.setSampleRate(sampleRate);
            HAEAudioExpansion.getInstance().transformAudio(audioPath, compressedAudioPath, configuration, new OnTransformCallBack() {
                @Override
                public void onFail(int errorCode, String errorMsg) {

                    // Failure rolls back the chat, removes any partial output and leaves a failed
                    // upload-wait entry.
                    LogReportUtils.getInstance().reportNew("file_convert_fail", "from", sendType == 1 ? "summary" : "gemini");

                    converting = false;
                    if (!stopped) {
                        long convertUseTime = (System.currentTimeMillis() - convertStartTime) / 1000;
                        long pageUseTime = (System.currentTimeMillis() - startTime) / 1000;
                        reportConvertEvent(pageUseTime, convertUseTime, "gemini_page_convert_fail", errorMsg, 0);
                    }
                    // rollbackLastMessage runs before updateUploadWaitList so the new failed entry
                    // is not removed by the rollback.
                    rollbackLastMessage();
                    deleteCompressedFile(ChatTask.this);
                    updateUploadWaitList(Status.FAIL, 0);
                }

                @Override
                public void onProgress(int i) {
                    LogUtil.i(TAG, "onProgress---", i);
                    // Maps conversion progress to 0–20 of the combined bar; for example 50 becomes
                    // 10.
                    int progress = (int) (i * 0.2);
                    updateUploadWaitList(Status.PROGRESS, progress);
                    updateTaskStatus(progress, Status.PROGRESS);
                }

                @Override
                public void onSuccess(String outPath) {
                    converting = false;
                    LogUtil.i(TAG, "onSuccess---", outPath);

                    LogReportUtils.getInstance().reportNew("file_convert_success", "from", sendType == 1 ? "summary" : "gemini");

                    long convertUseTime = (System.currentTimeMillis() - convertStartTime) / 1000;
                    long pageUseTime = (System.currentTimeMillis() - startTime) / 1000;

                    reportConvertEvent(pageUseTime, convertUseTime, "gemini_page_convert_success", null, 0);

                    startUpload();
                }

                // A cancel, which stopUploadAndMsg triggers, only clears the flag and the partial
                // file; the stop logic has already updated the chat.
                @Override
                public void onCancel() {
                    LogUtil.i(TAG, "onCancel---");
                    converting = false;
                    deleteCompressedFile(ChatTask.this);
                }
            });
        }
    }

    /**
     * Step two: uploads the compressed file in chunks under the chat key. Upload progress fills
     * 20–100 of the bar, and success stores the server file id in voiceInfo and starts a summary
     * when none is stored.
     */
    public final void startUpload() {
        // A stop that lands between conversion and upload ends the pipeline here.
        if (stopped) {
            return;
        }
        summarizing = true;
        uploading = true;

        uploadStartTime = System.currentTimeMillis();
        long pageUseTime = (System.currentTimeMillis() - startTime) / 1000;
        reportSummaryEvent("gemini_page_upload_start", pageUseTime, 0, 0, null, null);

        if (listener != null) {
            listener.isCanSendMessage(false);
        }
        updateTaskStatus(0, Status.PROGRESS);
        // Upload starts where conversion ended, at 20 percent.
        updateUploadWaitList(Status.PROGRESS, 20);

        // Chunk state is kept in a path derived from the compressed file.
        String audioChunkCache = TranscriptManagerHelpUtils.getAudioChunkCachePath(compressedAudioPath);
        // The listener is also stored in the uploadListener field, which holds it for as long as
        // the task lives.
        ChunkUploadUtils.getInstance().startUpload(getChatKey(), compressedAudioPath, audioChunkCache, uploadListener = new ChunkUploadUtils.UploadListener() {
            @Override
            public void onGetUploadUrl(boolean isSuccess) {

                LogUtil.d(TAG, "---onGetUploadUrl isSuccess=" + isSuccess);
                String name = isSuccess ? "get_upload_url_success" : "get_upload_url_fail";
                LogReportUtils.getInstance().report(name, "", "");

            }

            @Override
            public void onuploadProgress(int progress) {
                LogUtil.d(TAG, "---onuploadProgress progress=" + progress);
                // Maps upload progress to 20–100; for example 50 becomes 60 and 100 becomes 100.
                int progressValue = (int) (progress * 0.8 + 20.0);
                updateUploadWaitList(Status.PROGRESS, progressValue);
                // A stop during the upload is applied on the next progress callback by shutting
                // the uploader down.
                if (stopped) {
                    ChunkUploadUtils.getInstance().shutdown();

                }
            }

            @Override
            public void onUploadSuccess(String s3FileId, long loadsize) {
                uploading = false;
                LogUtil.d(TAG, "---onUploadSuccess s3fileid=" + s3FileId + "  fileSize=" + loadsize);

                LogReportUtils.getInstance().reportNew("file_upload_success", "fileid", s3FileId, "from", sendType == 1 ? "summary" : "gemini");

                long pageUseTime = (System.currentTimeMillis() - startTime) / 1000;
                long procUseTime = (System.currentTimeMillis() - uploadStartTime) / 1000;
                reportSummaryEvent("gemini_page_upload_success", pageUseTime, procUseTime, 0, null, s3FileId);

                // The server id, size and label are written to the database, so a later open skips
                // conversion and upload; the compressed file is no longer needed and is deleted.
                fileId = s3FileId;

                voiceInfo.setConvertFileSize(loadsize + "");
                voiceInfo.setS3FileId(fileId);
                voiceInfo.setAlternate7("Record");
                VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(voiceInfo);

                deleteCompressedFile(ChatTask.this);

                updateUploadWaitList(Status.SUCCESS, 100);
                // The summary is only requested once per recording; isSummary becomes 1 when a
                // summary reply arrives in onChatReply.
                if (chatCache.isSummary == 0) {
                    startSummary();
                    summaryStartTime = System.currentTimeMillis();
                    pageUseTime = (System.currentTimeMillis() - startTime) / 1000;
                    reportSummaryEvent("gemini_page_summary_start", pageUseTime, 0, 0, null, fileId);
                }
            }

            @Override
            public void onUploadFailed(Exception e) {
                // Rolls back the chat and shows a failed upload-wait entry, in the same order as
                // the conversion failure.
                uploading = false;
                LogReportUtils.getInstance().reportNew("file_upload_fail", "reason", e.getMessage(), "from", sendType == 1 ? "summary" : "gemini");
                if (!stopped) {
                    long pageUseTime = (System.currentTimeMillis() - startTime) / 1000;
                    long procUseTime = (System.currentTimeMillis() - uploadStartTime) / 1000;
                    reportSummaryEvent("gemini_page_upload_fail", pageUseTime, procUseTime, 0, e.getMessage(), null);
                }
                rollbackLastMessage();
                updateUploadWaitList(Status.FAIL, 0);
            }

        });

    }

    /**
     * Entry point for every request. It clears a previous stop, marks the send in progress and,
     * for type 2, appends the user's text and an empty reply placeholder; the request itself is
     * posted 100 ms later on the Handler. Types 1 and 4 add no entries and send with the current
     * pendingChat.
     */
    public void sendMessage(int sendType, String content) {
        if (chatCache == null) {
            return;
        }
        // Clearing stopped here lets a new message go out after a stop.
        stopped = false;
        this.sendType = sendType;
        sendStatus = SendStatus.PROGRESS;
        // A type 4 send, which follows a dislike, leaves input enabled.
        if (listener != null && sendType != 4) {
            listener.isCanSendMessage(false);
        }

        if (this.sendType == 2) {
            // Trailing newlines are dropped, for example "hi\n\n" becomes "hi". content must be
            // non-null for type 2.
            content = content.replaceFirst("\\n+$", "");
            pendingChat = new AgentChatInfo(0, 2, content);
            chatCache.addChat(pendingChat);
            // The reply's placeholder, which onChatReply overwrites.
            chatCache.addChat(new AgentChatInfo(1, 2, ""));
            if (listener != null) {
                listener.refreshChats(chatCache.chatInfos);
            }
        }

        // Posting rather than calling directly lets the refreshed list reach the screen first, and
        // keeps the request on the Handler's thread.
        handler.postDelayed(this::sendHttpMessage, 100);
    }

    /**
     * Static so the conversion and upload callbacks can call it with the task; it does nothing
     * when the file is already gone.
     */
    public static void deleteCompressedFile(ChatTask task) {
        File file = new File(task.compressedAudioPath);
        if (file.exists()) {
            boolean delete = file.delete();
            LogUtil.i(TAG, "deleteAudioCompressCacheFile---", delete);
        }
    }

    /**
     * Creates a server task for the current request. Status 1 starts polling, status 2 fails, any
     * other status is treated as an empty reply; error 5000 switches to checking whether the
     * server still has the file, and other codes fail. Returns at once if the task is stopped.
     */
    public void sendHttpMessage() {
        if (stopped) {
            return;
        }
        LogReportUtils.getInstance().reportNew("online_content_analysis_start", "fileid", fileId, "from", sendType == 1 ? "gemini_summary" : "gemini_chat");

        try {
            HashMap<String, Object> params = new HashMap<>();
            // The server identifies the audio by the file id in voiceInfo, which the upload or an
            // earlier session set.
            params.put("s3_file_id", voiceInfo.getS3FileId());
            params.put("chat_key", getChatKey());
            params.put("apiVersion", 600);
            params.put("type", sendType);
            params.put("langCode", language);
            // Only a non-empty pending entry adds "content", so summaries and retries of summaries
            // send none.
            if (pendingChat != null && !TextUtils.isEmpty(pendingChat.getContent())) {
                params.put("content", pendingChat.getContent());
            }


            String purchaseToken = "";
            String productId = "";
            StatusInfo currentPurchase = PayUtils.getLocalStatus();
            if (currentPurchase != null) {
                purchaseToken = currentPurchase.getProductId();
                productId = currentPurchase.getProductId();
            }

            params.put("user_id", DeviceUtils.getPseudoId(VrdApplication.getInstance()));
            params.put("is_vip", PayUtils.isPayUser() ? 1 : 0);
            params.put("purchase_token", purchaseToken);
            params.put("product_id", productId);

            LogUtil.d(TAG, "sendHttpMessage " + " start" + params.toString());

            // The tag lets cancelSendMessage drop this request.
            HttpManager.getHttpApi().postString().contentType("application/json")
                    .url(NetWorkApi.CHAT_SERVER_URL + "api/vertex/create_task")
                    .content(JsonUtil.getInstance().toJson(params))
                    .tag("api/vertex/create_task").enqueue(new ICallback() {
                        @Override
                        public void response(HiResponse response) throws HttpException {
                            if (response.isSuccessful()) {

                                String json = response.getBody().string();
                                AgentTaskResponse createResponse = JsonUtil.getInstance().fromJson(json, AgentTaskResponse.class);
                                LogUtil.d(TAG, "sendHttpMessage json=" + json);
                                // An empty body or unparsable JSON is a failure with the reason
                                // "json is null".
                                if (TextUtils.isEmpty(json) || createResponse == null) {
                                    reportFailure("json is null");
                                    reportSummaryEventIfSummary("gemini_page_summary_send_fail", "json is null", (System.currentTimeMillis() - startTime) / 1000);
                                    return;
                                }
                                if (createResponse.getErrorCode() == 0) {
                                    taskInfo = createResponse.getData();
                                    if (taskInfo.getStatus() == 1) {
                                        pollTaskResult(ChatTask.this);
                                    } else if (taskInfo.getStatus() == 2) {
                                        reportFailure(createResponse.getErrorMsg());
                                        reportSummaryEventIfSummary("gemini_page_summary_send_fail", "status=2", (System.currentTimeMillis() - startTime) / 1000);
                                    } else {
                                        // A status other than 1 or 2 passes a null reply, which
                                        // marks the last entry failed rather than filling it.
                                        onChatReply(ChatTask.this, null);
                                    }
                                } else if (createResponse.getErrorCode() == HTTP_NO_CACHE_CODE) {
                                    checkFileExist(ChatTask.this);
                                } else {
                                    reportFailure("api/gemini_chat/chat code=" + createResponse.getErrorCode());
                                    reportSummaryEventIfSummary("gemini_page_summary_send_fail", "code=" + createResponse.getErrorCode(), (System.currentTimeMillis() - startTime) / 1000);
                                }

                            } else {
                                reportFailure("api/vertex/create_task request error");
                            }

                        }

                        @Override
                        public void failure(HiRequest request, HiResponse.Trace trace, Exception e) {
                            // Failures caused by cancelSendMessage carry these messages and are
                            // not reported, so a deliberate stop does not mark the chat failed.
                            if (!"Canceled".equals(e.getMessage()) && !"stream was reset: CANCEL".equals(e.getMessage())) {
                                reportFailure(e.getMessage());
                                reportSummaryEventIfSummary("gemini_page_summary_send_fail", e.getMessage(), (System.currentTimeMillis() - startTime) / 1000);
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            reportFailure(e.getMessage());
            reportSummaryEventIfSummary("gemini_page_summary_send_fail", e.getMessage(), (System.currentTimeMillis() - startTime) / 1000);
        }
    }

    /**
     * Asks for the result of taskInfo's task. Status 1 polls again after 3 seconds, status 3 turns
     * the content and type into a reply entry for onChatReply, and status 2 fails; an error code
     * or missing data fails with the code as reason. The first check stops the loop after
     * stopTask.
     */
    public static void pollTaskResult(ChatTask task) {
        if (task.stopped) {
            return;
        }
        try {

            HashMap<String, String> params = new HashMap<>();
            params.put("chat_key", task.getChatKey());
            params.put("task_id", "" + task.taskInfo.getTask_id());
            params.put("apiVersion", "600");
            HttpManager.getHttpApi().get().url(NetWorkApi.CHAT_SERVER_URL + "api/vertex/polling_task_result")
                    .addQueryParams(params).tag("api/vertex/polling_task_result").enqueue(new ICallback() {
                        @Override
                        public void response(HiResponse response) throws HttpException {

                            if (response.isSuccessful()) {

                                String json = response.getBody().string();
                                AgentTaskResponse taskResponse = JsonUtil.getInstance().fromJson(json, AgentTaskResponse.class);
                                AgentTaskInfo taskInfo = taskResponse.getData();
                                // taskResponse is used without a null check, so an unparsable body
                                // ends in an exception inside this callback.
                                if (taskResponse.getErrorCode() != 0 || taskInfo == null) {
                                    task.reportFailure("api/vertex/polling_task_result" + taskResponse.getErrorCode());
                                    long pageUseTime = (System.currentTimeMillis() - task.startTime) / 1000;
                                    task.reportSummaryEventIfSummary("gemini_page_summary_poll_msg_fail", "code=" + taskResponse.getErrorCode(), pageUseTime);
                                    return;
                                }
                                if (taskInfo.getStatus() == 1) {
                                    task.handler.postDelayed(() -> pollTaskResult(task), 3000);
                                } else if (taskInfo.getStatus() == 3) {
                                    AgentChatInfo chatInfo = new AgentChatInfo();
                                    chatInfo.setFrom(1);
                                    chatInfo.setContent(taskInfo.getContent());
                                    // The reply's act is the server task type, so a summary reply
                                    // carries act 1, which onChatReply checks for.
                                    chatInfo.setAct(taskInfo.getType());
                                    onChatReply(task, chatInfo);
                                } else if (taskInfo.getStatus() == 2) {
                                    task.reportFailure("api/vertex/polling_task_resultstatus = 2");
                                }

                            } else {
                                task.reportFailure("api/vertex/polling_task_result request error");
                                long pageUseTime = (System.currentTimeMillis() - task.startTime) / 1000;
                                task.reportSummaryEventIfSummary("gemini_page_summary_poll_msg_fail", "request error", pageUseTime);
                            }
                        }

                        @Override
                        public void failure(HiRequest request, HiResponse.Trace trace, Exception e) {

                            if (!"Canceled".equals(e.getMessage()) && !"stream was reset: CANCEL".equals(e.getMessage())) {
                                task.reportFailure(e.getMessage());
                                long pageUseTime = (System.currentTimeMillis() - task.startTime) / 1000;
                                task.reportSummaryEventIfSummary("gemini_page_summary_poll_msg_fail", e.getMessage(), pageUseTime);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            task.reportFailure(e.getMessage());
            long pageUseTime = (System.currentTimeMillis() - task.startTime) / 1000;
            task.reportSummaryEventIfSummary("gemini_page_summary_poll_msg_fail", e.getMessage(), pageUseTime);
        }
    }

    /**
     * Ends a send with a reply. A non-empty reply replaces the last entry in place: for a type 2
     * send that is the empty placeholder, for a summary it is the entry that ends the list,
     * normally the upload-wait entry. A null or empty reply marks that entry failed instead.
     */
    public static void onChatReply(ChatTask task, AgentChatInfo chatInfo) {
        // Cleared before the empty-list check, so even an ignored reply ends the in-flight state.
        task.summarizing = false;
        if (task.chatCache == null || task.chatCache.chatInfos == null || task.chatCache.chatInfos.isEmpty()) {
            return;
        }
        if (task.listener != null) {
            task.listener.isCanSendMessage(true);
        }
        task.sendStatus = SendStatus.SUCCESS;

        if (chatInfo != null && !TextUtils.isEmpty(chatInfo.getContent())) {
            task.pendingChat = null;
            // An act 1 reply is a summary: it gets the like controls, isSummary is set so the
            // summary is not requested again, and the task is marked SUCCESS at 100.
            if (chatInfo.getAct() == 1) {
                chatInfo.setShowLike(true);
                task.chatCache.isSummary = 1;
                task.updateTaskStatus(100, Status.SUCCESS);

                // In the background nothing else will show the result, so the task stops itself
                // and the manager is notified with code 1.
                if (task.listener == null) {
                    ChatTaskManager.getInstance().stopTask(task.taskKey, null);
                    ChatTaskManager.getInstance().sendNotifyReceiver(1, task.taskKey);
                }
            }
            // The list is saved after the replacement, so the filled reply replaces the empty
            // placeholder, which saveCache never writes.
            task.chatCache.chatInfos.set(task.chatCache.chatInfos.size() - 1, chatInfo);
            if (task.listener != null) {
                task.listener.refreshChats(task.chatCache.chatInfos);
            }
            task.saveCache();

            LogReportUtils.getInstance().reportNew("online_content_analysis_success", "fileid", task.fileId, "from", task.sendType == 1 ? "gemini_summary" : "gemini_chat");
            LogReportUtils.getInstance().reportNew("value_gemini_sum_any_success", "fileid", task.fileId);
            if (PayUtils.isPayUser()) {
                LogReportUtils.getInstance().reportNew("value_gemini_sum_vip_success", "fileid", task.fileId);
            }

            // The summary timing events are sent only for type 1 requests.
            if (task.sendType == 1) {
                task.reportSummaryEvent("gemini_page_summary_success", ((System.currentTimeMillis() - task.startTime) / 1000), ((System.currentTimeMillis() - task.summaryStartTime) / 1000), 0, null, task.fileId);
            }

        } else {
            task.chatCache.chatInfos.get(task.chatCache.chatInfos.size() - 1).setStatus(1);
            if (task.listener != null) {
                task.listener.refreshChats(task.chatCache.chatInfos);
            }
        }
    }

    /**
     * Shared failure path for all requests. It enables input and sets FAIL; a summary failure
     * rolls the chat back through rollbackLastMessage, while any other type keeps the entries and
     * marks the last one failed so it can be retried.
     */
    public final void reportFailure(String reason) {
        if (listener != null) {
            listener.isCanSendMessage(true);
        }

        sendStatus = SendStatus.FAIL;
        // Nothing to roll back or mark when the list is empty, so only the flags change.
        if (chatCache == null || chatCache.chatInfos == null || chatCache.chatInfos.isEmpty()) {
            return;
        }

        LogReportUtils.getInstance().reportNew("online_content_analysis_fail", "fileid", fileId, "from", sendType == 1 ? "gemini_summary" : "gemini_chat");

        if (sendType == 1) {

            // After a stop the failure event is not sent, but the rollback still runs.
            if (!stopped) {
                long procUseTime = (System.currentTimeMillis() - uploadStartTime) / 1000;
                long pageUseTime = (System.currentTimeMillis() - startTime) / 1000;
                reportSummaryEvent("gemini_page_summary_fail", pageUseTime, procUseTime, 0, reason, fileId);
            }

            rollbackLastMessage();
        } else {
            chatCache.chatInfos.get(chatCache.chatInfos.size() - 1).setStatus(1);
            if (listener != null) {
                listener.refreshChats(chatCache.chatInfos);
            }
        }
    }

    /**
     * Keeps one upload-wait entry (act 10) at the end of the list and rewrites its text from
     * progress 0–100. Up to 90 the value is rescaled to a 0–100 upload figure; above 90 the last
     * ten points become a separate 0–100 processing figure. Each figure gets a remaining-time
     * estimate from progressToDelay.
     */
    public void updateUploadWaitList(String status, int progress) {
        if (chatCache == null) {
            return;
        }
        // A new wait entry is added when the list is empty or ends with anything else, so a reply
        // after the wait entry causes a second one.
        if (chatCache.chatInfos.isEmpty() || chatCache.chatInfos.get(chatCache.chatInfos.size() - 1).getAct() != 10) {
            final AgentChatInfo chatInfo = new AgentChatInfo(1, 10, "");
            chatCache.chatInfos.add(chatInfo);
        }
        int showProgress = 0;
        int showTime = 0;
        int takeProgress = 0;
        int takeTime = 0;
        // Example: 45 shows 50 percent with progressToDelay(50) = 24; 95 shows 100 percent, then
        // 50 percent of the second stage with 24 again.
        if (progress <= 90) {
            showProgress = (int) Math.ceil(progress / 0.9);
            showTime = progressToDelay(showProgress);
        } else {
            takeProgress = (progress - 90) * 10;
            takeTime = progressToDelay(takeProgress);
            showProgress = 100;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format(Constants.getInstance().getContext().getResources().getString(R.string.uploading_one), showProgress + "%", showTime + ""));
        stringBuilder.append("\n");
        // At exactly 90 the second line is added without the third, whose figure would be 0.
        if (progress >= 90) {
            stringBuilder.append(Constants.getInstance().getContext().getResources().getString(R.string.uploading_two));
            stringBuilder.append("\n");
            if (progress > 90) {
                progressToDelay(takeProgress);
                stringBuilder.append(String.format(Constants.getInstance().getContext().getResources().getString(R.string.uploading_three), takeProgress + "%", takeTime + ""));
                stringBuilder.append("\n");
            }
        }

        // The final line appears only at exactly 100.
        if (progress == 100) {
            stringBuilder.append(Constants.getInstance().getContext().getResources().getString(R.string.uploading_four));
        }

        // Only a wait entry is rewritten, which the block above guarantees is last.
        int pos = chatCache.chatInfos.size() - 1;
        if (chatCache.chatInfos.get(pos).getAct() == 10) {
            chatCache.chatInfos.get(pos).setContent(stringBuilder.toString());
            // Only the "fail" status marks the entry failed; every other status clears the mark.
            chatCache.chatInfos.get(pos).setStatus(Objects.equals(status, "fail") ? 1 : 0);
            // The entry shows as busy while either the conversion or the upload is running.
            chatCache.chatInfos.get(pos).setUploading(uploading | converting);
        }
        if (listener != null) {
            listener.refreshChats(chatCache.chatInfos);
        }
    }

    /**
     * Remaining-time estimate for a percentage: 35 at 0, falling along a 1.5-power curve to 5 just
     * below 100, and 0 at 100 or more. Example: 50 gives (1 − 0.354) × 30 = 19.4, cut to 19, plus
     * 5 = 24.
     */
    public static int progressToDelay(int progress) {
        if (progress >= 100) {
            return 0;
        }
        int delay = (int) ((1 - Math.pow((double) progress / 100, 1.5)) * 30) + 5;
        return delay;
    }

    /**
     * Status strings shared with ChatTaskManager's status map and the listeners' initSummary.
     */
    public static class Status {
        public static final String START = "start";
        public static final String PROGRESS = "progress";
        public static final String STOP = "stop";
        public static final String FAIL = "fail";
        public static final String SUCCESS = "success";
    }

    /**
     * Publishes a status to the manager's map, this task's listener and the manager's home
     * listener; message and percent are always null here.
     */
    public final void updateTaskStatus(int progress, String status) {
        ChatTaskManager.getInstance().mTaskStatusMap.put(taskKey, status);
        if (listener != null) {
            listener.initSummary(taskKey, status, progress, null, null);
        }
        if (ChatTaskManager.getInstance().getHomeListener() != null) {
            ChatTaskManager.getInstance().getHomeListener().initSummary(taskKey, status, progress, null, null);
        }
    }

    /**
     * Sends a conversion event with timing, optional reason and whether a screen is attached;
     * procSize is not put into the event.
     */
    public final void reportConvertEvent(long pageTime, long procTime, String eventName, String reason, long procSize) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("vip_state", PayUtils.isSubscribed() ? 1 : 0);
        result.put("page_use_time", pageTime);

        result.put("proce_use_time", procTime);
        if (!TextUtils.isEmpty(reason)) {
            result.put("reason", reason);
        }

        // "front" when a listener is attached, otherwise "background".
        result.put("task", listener != null ? "front" : "background");
        LogReportUtils.getInstance().report(eventName, result);

    }

    /**
     * Like reportConvertEvent, with the file id added when one is given; procSize is not put into
     * the event.
     */
    public final void reportSummaryEvent(String eventName, long pageTime, long procTime, long procSize, String reason, String fileId) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("vip_state", PayUtils.isSubscribed() ? 1 : 0);
        result.put("page_use_time", pageTime);

        result.put("proce_use_time", procTime);
        if (!TextUtils.isEmpty(reason)) {
            result.put("reason", reason);
        }

        if (!TextUtils.isEmpty(fileId)) {
            result.put("fileid", fileId);
        }
        if (!TextUtils.isEmpty(fileId)) {
            result.put("fileid", fileId);
        }
        result.put("task", listener != null ? "front" : "background");
        LogReportUtils.getInstance().report(eventName, result);

    }

    /**
     * Sends the event only while the current request is a summary (type 1), with the file id taken
     * from voiceInfo.
     */
    public final void reportSummaryEventIfSummary(String eventName, String reason, long pageTime) {
        if (sendType == 1) {
            HashMap<String, Object> result = new HashMap<>();
            result.put("vip_state", PayUtils.isSubscribed() ? 1 : 0);
            result.put("fileid", voiceInfo.getS3FileId());
            result.put("page_use_time", pageTime);

            if (!TextUtils.isEmpty(reason)) {
                result.put("reason", reason);
            }
            result.put("task", listener != null ? "front" : "background");
            LogReportUtils.getInstance().report(eventName, result);

        }
    }

    /**
     * Writes a copy of the cache to agentCachePath. Entries with empty text are left out, so reply
     * placeholders and blanked retries are not persisted; for skuType 3 the unreported time comes
     * from voiceInfo rather than the in-memory cache.
     */
    public final void saveCache() {
        if (chatCache == null) {
            return;
        }
        AgentChatCache chatCache1 = new AgentChatCache();
        chatCache1.isSummary = chatCache.isSummary;
        if (skuType == 3) {
            chatCache1.unReportTime = voiceInfo.getUnReportTimeNum();
        } else {
            chatCache1.unReportTime = chatCache.unReportTime;
        }
        chatCache1.chatInfos = new ArrayList<>();
        // The copy gets a new list, so the in-memory list is not modified.
        if (chatCache.chatInfos != null && !chatCache.chatInfos.isEmpty()) {
            for (AgentChatInfo chatInfo : chatCache.chatInfos) {
                if (!TextUtils.isEmpty(chatInfo.getContent())) {
                    chatCache1.addChat(chatInfo);
                }
            }
        }

        FileUtils.saveStringToFile(agentCachePath, JsonUtil.getInstance().toJson(chatCache1));
    }

    /**
     * Asks the server whether the uploaded file is present. Code 0 resends the request, 5000
     * checks again after 3 seconds, 5001 throws away the compressed file and converts again, and
     * other codes fail; the resend, retry and failure branches act only while a send is in
     * progress, so a stopped send ends the loop.
     */
    public static void checkFileExist(ChatTask chatTask) {
        if (chatTask.stopped) {
            return;
        }
        try {

            HashMap<String, String> params = new HashMap<>();
            params.put("chat_key", chatTask.getChatKey());
            params.put("file_name", chatTask.voiceInfo.getS3FileId());
            HttpManager.getHttpApi().get().url(NetWorkApi.CHAT_SERVER_URL + "api/vertex/file_exist").addQueryParams(params)
                    .tag("api/vertex/file_exist").enqueue(new ICallback() {
                        @Override
                        public void response(HiResponse response) throws HttpException {

                            if (response.isSuccessful()) {
                                String json = response.getBody().string();
                                LogUtil.d(TAG, "getGeminiCacheValid json=" + json);
                                CommonResponseInfo responseInfo = JsonUtil.getInstance().fromJson(json, CommonResponseInfo.class);
                                // responseInfo is used without a null check, so an unparsable body
                                // ends in an exception inside this callback.
                                switch (responseInfo.getErrorCode()) {
                                    case 0:
                                        if (chatTask.sendStatus == SendStatus.PROGRESS) {
                                            chatTask.sendHttpMessage();
                                        }
                                        break;
                                    case HTTP_NO_CACHE_CODE:
                                        if (chatTask.sendStatus == SendStatus.PROGRESS) {
                                            chatTask.handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    checkFileExist(chatTask);
                                                }
                                            }, 3000);
                                        }
                                        break;
                                    // Deleting first makes startConvert do a real conversion
                                    // instead of reusing the old compressed file, which leads to a
                                    // new upload and a new file id.
                                    case HTTP_S3ID_INVLID_CODE:
                                        deleteCompressedFile(chatTask);
                                        chatTask.startConvert();
                                        break;
                                    default:
                                        if (chatTask.sendStatus == SendStatus.PROGRESS) {
                                            chatTask.reportFailure("api/gemini_chat/cacheExist code=" + responseInfo.getErrorCode());
                                            long pageUseTime = (System.currentTimeMillis() - chatTask.startTime) / 1000;
                                            chatTask.reportSummaryEventIfSummary("gemini_page_summary_check_file_fail", "code=" + responseInfo.getErrorCode(), pageUseTime);
                                        }
                                        break;
                                }
                            } else {
                                chatTask.reportFailure("api/vertex/file_exist" + "request error");
                                long pageUseTime = (System.currentTimeMillis() - chatTask.startTime) / 1000;
                                chatTask.reportSummaryEventIfSummary("gemini_page_summary_check_file_fail", "request error", pageUseTime);
                            }
                        }

                        @Override
                        public void failure(HiRequest request, HiResponse.Trace trace, Exception e) {

                            // Unlike the other requests, a cancelled check is filtered by
                            // sendStatus, because stopTask sets STOP before a cancel can arrive.
                            if (chatTask.sendStatus == SendStatus.PROGRESS) {
                                chatTask.reportFailure(e.getMessage());
                                long pageUseTime = (System.currentTimeMillis() - chatTask.startTime) / 1000;
                                chatTask.reportSummaryEventIfSummary("gemini_page_summary_check_file_fail", e.getMessage(), pageUseTime);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (chatTask.sendStatus == SendStatus.PROGRESS) {
                chatTask.reportFailure(e.getMessage());
            }
            long pageUseTime = (System.currentTimeMillis() - chatTask.startTime) / 1000;
            chatTask.reportSummaryEventIfSummary("gemini_page_summary_check_file_fail", e.getMessage(), pageUseTime);
        }
    }

    /**
     * Retries the last reply: the last entry is blanked with the same act, that act becomes
     * sendType, and the request is sent again at once. A summary (1) or upload-wait (10) retry
     * sends no content; any other retry resends the entry before the last as the user's message.
     * Ignored while a send is in progress or the list is empty.
     */
    public void refreshContent() {
        if (chatCache == null || chatCache.chatInfos == null || chatCache.chatInfos.isEmpty() || sendStatus == SendStatus.PROGRESS) {
            return;
        }
        if (listener != null) {
            listener.isCanSendMessage(false);
        }
        sendStatus = SendStatus.PROGRESS;
        int pos = chatCache.chatInfos.size() - 1;
        AgentChatInfo removeChatInfo = chatCache.chatInfos.get(pos);
        // The blank entry is what onChatReply later fills or marks failed, and saveCache skips it.
        chatCache.chatInfos.set(pos, new AgentChatInfo(1, removeChatInfo.getAct(), ""));

        sendType = removeChatInfo.getAct();
        if (listener != null) {
            listener.refreshChats(chatCache.chatInfos);
        }

        if (sendType == 1) {
            updateTaskStatus(0, Status.START);
        }
        // An empty pendingChat makes sendHttpMessage leave out "content".
        if (sendType == 1 || sendType == 10) {
            pendingChat = new AgentChatInfo();
            reportSummaryEvent("gemini_page_summary_retry", (System.currentTimeMillis() - startTime) / 1000, 0, 0, null, null);
        } else {
            // Needs at least two entries, the question and its reply, for a retry of a non-summary
            // entry.
            pendingChat = chatCache.chatInfos.get(chatCache.chatInfos.size() - 2);
        }
        // Sent directly, not posted, and without clearing stopped, so a retry after stopTask ends
        // at the first check in sendHttpMessage.
        sendHttpMessage();
        saveCache();
    }

    /**
     * A user-requested stop: if work was in flight it reports the stage being stopped and clears a
     * notification, then runs stopTask.
     */
    public void stopGenerate() {
        if (summarizing) {
            HashMap<String, Object> result = new HashMap<>();
            result.put("vip_state", PayUtils.isSubscribed() ? 1 : 0);
            result.put("fileid", voiceInfo.getS3FileId());
            result.put("proce_use_time", (System.currentTimeMillis() - startTime) / 1000);
            // The stage is picked in order convert, uploading, then message sending.
            String option = converting ? "convert" : uploading ? "uploading" : "send_message";
            result.put("option", option);
            LogReportUtils.getInstance().report("gemini_page_summary_stop_generating", result);
            NotificationUtils.clearNotification(VrdApplication.getInstance(), 400);
        }
        stopTask();
    }

    /**
     * Stops the session: publishes STOP if work was in flight, sets stopped so the polls and
     * retries end, and cancels the live stage. If a send was pending, input is enabled, the
     * pending message is dropped and a trailing server-side entry is removed. This also ends the
     * wait loop in initChats.
     */
    public void stopTask() {
        if (summarizing) {
            updateTaskStatus(0, Status.STOP);
        }
        stopped = true;
        summarizing = false;
        stopUploadAndMsg();
        if (sendStatus == SendStatus.PROGRESS) {
            if (listener != null) {
                listener.isCanSendMessage(true);
            }
            pendingChat = null;
            sendStatus = SendStatus.STOP;
            if (chatCache.chatInfos == null || chatCache.chatInfos.isEmpty()) {
                return;
            }
            // Only an entry with from 1, such as the reply placeholder, is removed; the user's
            // message stays.
            if (chatCache.chatInfos.get(chatCache.chatInfos.size() - 1).getFrom() == 1) {
                chatCache.chatInfos.remove(chatCache.chatInfos.size() - 1);
                if (listener != null) {
                    listener.refreshChats(chatCache.chatInfos);
                }
            }

        }
    }

    /**
     * Cancels only one stage, chosen in order: conversion, then upload, then pending HTTP
     * requests.
     */
    public void stopUploadAndMsg() {
        try {
            if (converting) {
                HAEAudioExpansion.getInstance().cancelTransformAudio();
            } else if (uploading) {
                ChunkUploadUtils.getInstance().shutdown();

            } else if (sendStatus == SendStatus.PROGRESS) {
                cancelSendMessage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retry button after a failure: clears the stop and restarts from the first stage not yet
     * done, summary if a server id exists, conversion if there is no compressed file, otherwise
     * upload.
     */
    public void reUploadFile() {
        stopped = false;
        if (!TextUtils.isEmpty(voiceInfo.getS3FileId())) {
            reportSummaryEvent("gemini_page_summary_retry", (System.currentTimeMillis() - startTime) / 1000, 0, 0, null, null);
            startSummary();
        } else if (!FileUtils.isFileExists(compressedAudioPath)) {
            reportConvertEvent((System.currentTimeMillis() - startTime) / 1000, 0, "gemini_page_convert_retry", null, 0);
            startConvert();
        } else {
            reportConvertEvent((System.currentTimeMillis() - startTime) / 1000, 0, "gemini_page_upload_retry", null, 0);
            startUpload();
        }
    }

    /**
     * Records a like or dislike on the first summary entry (act 1), hides its like controls and
     * saves the cache; a dislike then sends a type 4 request with the current pendingChat.
     */
    public void feedLike(boolean up) {
        if (chatCache == null || chatCache.chatInfos == null || chatCache.chatInfos.isEmpty()) {
            return;
        }
        for (AgentChatInfo info : chatCache.chatInfos) {
            if (info.getAct() == 1) {
                info.setShowLike(false);
                saveCache();

                HashMap<String, Object> result = new HashMap<>();
                result.put("vip_state", PayUtils.isSubscribed() ? 1 : 0);
                result.put("fileid", voiceInfo.getS3FileId());
                if (!TextUtils.isEmpty(info.getContent())) {
                    // At most the first 50 characters of the summary are sent with the event.
                    result.put("content", info.getContent().length() > 50 ? info.getContent().substring(0, 50) : info.getContent());
                }
                LogReportUtils.getInstance().report(up ? "gemini_page_summary_like" : "gemini_page_summary_dislike", result);
                break;
            }
        }


        // The dislike request goes out even when no summary entry was found.
        if (!up) {
            sendMessage(4, null);
        } else {
            if (listener != null) {
                listener.refreshChats(chatCache.chatInfos);
            }
        }
    }

    /**
     * Reports leaving the page while work is in flight, naming the stage as stopGenerate does,
     * without stopping anything.
     */
    public void backReport() {
        if (summarizing) {
            HashMap<String, Object> result = new HashMap<>();
            result.put("vip_state", PayUtils.isSubscribed() ? 1 : 0);
            result.put("fileid", voiceInfo.getS3FileId());
            result.put("proce_use_time", (System.currentTimeMillis() - startTime) / 1000);

            String option = converting ? "convert" : uploading ? "uploading" : "send_message";
            result.put("option", option);

            LogReportUtils.getInstance().report("gemini_page_summary_back", result);
        }
    }

    /**
     * Starts the summary request. If the list does not end with a live upload-wait entry (it is
     * empty, ends otherwise or the wait entry failed), it first shows a simulated wait that climbs
     * 10 percent every 200 ms, reaching 100 on the tenth tick and calling sendMessage(1, "") on
     * the eleventh, about 2.2 s in; otherwise it sends at once.
     */
    public final void startSummary() {
        summarizing = true;
        updateTaskStatus(0, Status.PROGRESS);
        // without a live upload-wait entry, simulate upload progress before requesting the summary
        if (chatCache.chatInfos != null && (chatCache.chatInfos.isEmpty() || chatCache.chatInfos.get(chatCache.chatInfos.size() - 1).getAct() != 10 || chatCache.chatInfos.get(chatCache.chatInfos.size() - 1).getStatus() == 1)) {
            if (listener != null) {
                listener.isCanSendMessage(false);
            }
            // Reset so each call starts the simulated wait from 0.
            pollProgress = 0;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable reposts itself each tick, and the step past 100 ends the loop
                    // by sending.
                    pollProgress += 10;
                    if (pollProgress <= 100) {
                        updateUploadWaitList(pollProgress >= 100 ? Status.SUCCESS : Status.PROGRESS, pollProgress);
                        handler.postDelayed(this, 200);
                    } else {
                        sendMessage(1, "");
                    }
                }
            }, 200);
        } else {
            sendMessage(1, "");
        }
    }
}
