/*
 * Runs the online transcript page: it forwards the view's requests to the
 * AiTranscriptBusinessLogic module through businessLogicApi, and turns the ExtractorCache results
 * into the flat ExtractorSentence list that the view shows. Transcription status callbacks are
 * wrapped in runnables and posted to the main thread. Business results come back through
 * businessCallback on the main handler, keyed by request code, and nearly every result path ends
 * in setExtractorSentenceList. That method clears and refills sentenceList: generated items first,
 * then speaker sentences, then the tail items. initialize must run before any request method,
 * because each of them dereferences businessLogicApi. initVoiceInfo must also run before the
 * methods that read voiceInfo's file path.
 */
package com.bravotor.vrd.ui.extractor.online;

import android.content.Context;
import android.text.TextUtils;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.BusinessLogicManager;
import com.bravotor.plat.businessframe.api.IBusinessLogicApi;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.BusinessRequest;
import com.bravotor.plat.businessframe.base.ICallback;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;
import com.bravotor.plat.communication.entity.AgentChatInfo;
import com.bravotor.plat.communication.googlebilling.business.PayManagerBusinessLogic;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.recorder.bean.LanguageInfo;
import com.bravotor.util.FileUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.RateUtils;
import com.bravotor.util.StringUtils;
import com.bravotor.util.SystemInteroperabilityUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.business.AiTranscriptBusinessLogic;
import com.bravotor.vrd.business.transcript.AiTranscriptManager;
import com.bravotor.vrd.business.transcript.TranscriptManagerHelpUtils;
import com.bravotor.vrd.business.transcript.bean.AudioUploadInfo;
import com.bravotor.vrd.business.transcript.bean.TranscriptGptRequestInfo;
import com.bravotor.vrd.dialog.LanguageSelectDialog;
import com.bravotor.vrd.entity.agent.AgentChatCache;
import com.bravotor.vrd.entity.extractor.ExtractorCache;
import com.bravotor.vrd.entity.extractor.ExtractorRename;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;
import com.bravotor.vrd.ui.extractor.entity.GptRequestInfo;
import com.bravotor.vrd.ui.extractor.main.TranscriptSubHelpUtil;
import com.bravotor.vrd.utils.FirebasePerformanceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as presenter for the IAiTRanscriptView and owns all page state. Most work goes out as a
 * BusinessRequest; results arrive asynchronously through businessCallback, except the sync* calls,
 * which return directly.
 */
public class AiTranscriptPresenter extends BasePresenter<IAiTranscriptContract.IAiTRanscriptView>
        implements IAiTranscriptContract.IAiTranscriptPresenter {
    /**
     * Recording the page works on. It is replaced by startTranscription, startGeminiSummary and
     * initCacheStatus, and its file path is the key for every cache file read here.
     */
    public VoiceInfo voiceInfo;
    /**
     * The same instance is handed to the view through getExtractorSentenceList and
     * refreshDataList. setExtractorSentenceList clears and refills it rather than replacing it.
     */
    public ArrayList<ExtractorSentence> sentenceList;
    /**
     * Last cache passed to setExtractorSentenceList. It is null until the first result arrives,
     * and refreshGeminiData and addSpeakerInfoList do nothing while it is null.
     */
    public ExtractorCache extractorCache;
    /**
     * Snapshot of AiTranscriptManager.isTranscripting(), taken in initCacheStatus on the worker
     * thread.
     */
    public boolean mTranscripting;
    public final String businessLogicClassName = AiTranscriptBusinessLogic.class.getName();
    public IBusinessLogicApi businessLogicApi;
    public IBusinessLogicApi backupBusinessLogicApi;
    /**
     * Created lazily on the first translate click and then reused, so its select listener is
     * attached only once.
     */
    public LanguageSelectDialog languageSelectDialog;
    /**
     * Contents of pinned chat entries. It is null until readGminiChatCache first runs, and the
     * null check is what makes that read happen once.
     */
    public ArrayList<String> pinnedGeminiContents;
    /**
     * Language name chosen in the translate dialog. For subscribed users, later translate clicks
     * reuse it without showing the dialog.
     */
    public String translateLanguage;
    /**
     * Path of the generated share file that shareType sends. Its MIME type comes from shareFormat.
     */
    public String shareFilePath;
    public int shareFormat; // 0 for text, 1 for pdf
    public static final String TAG = "AiTranscriptPresenter";
    /**
     * Set to true only by reportTransSuccess. destroy reads it to decide whether to send the
     * failure event.
     */
    public boolean transSuccessReported = false; // 标记是否已上报

    /**
     * sentenceList is created here so that getExtractorSentenceList and copyAllContent have a
     * non-null list before any result arrives.
     */
    public AiTranscriptPresenter(Context context, IAiTranscriptContract.IAiTRanscriptView view) {
        super(context, view);
        sentenceList = new ArrayList<>();
    }

    /**
     * Handed to the transcription module inside every TranscriptParam. Except timeReport, each
     * callback packs its arguments into a runnable and posts it with runRunnableInMain, so the
     * runnables can touch the view.
     */
    public final AiTranscriptManager.TranscriptStatusCallback transcriptStatusCallback = new AiTranscriptManager.TranscriptStatusCallback() {
        @Override
        public void convertAudioFile(int code, String msg, int percent) {
            TranscriptFailRunnable runnable = new TranscriptFailRunnable(AiTranscriptPresenter.this, code, msg, percent);
            runRunnableInMain(runnable);
        }

        @Override
        public void isSubscribedIntercept(boolean isSubscribed, boolean isMonthly) {
            ShowMoreRunnable runnable = new ShowMoreRunnable(AiTranscriptPresenter.this, isSubscribed);
            runRunnableInMain(runnable);
        }

        @Override
        public void socketTransfer(int code, String exception, ExtractorCache cache) {
            TranscriptStatusRunnable runnable = new TranscriptStatusRunnable(AiTranscriptPresenter.this, exception, cache, code);
            runRunnableInMain(runnable);
        }

        @Override
        public void startTranscript(int code) {
            StartTranscriptRunnable runnable = new StartTranscriptRunnable(AiTranscriptPresenter.this, code);
            runRunnableInMain(runnable);
        }

        // Sends request 301 to PayManagerBusinessLogic rather than to the transcript module, but
        // with businessCallback attached. Its results therefore land in the same 301 branches as
        // getTranscriptGpt: success with a cache re-renders the list, and failure calls
        // getGptFailed.
        @Override
        public void timeReport() {
            BusinessRequest request = new BusinessRequest(301, null, null, getMainHandler(), businessCallback);
            try {
                businessLogicApi.set(PayManagerBusinessLogic.class.getName(), request);
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void uploadAudioFile(int code, String s3Id, int percent, String formatFileSize, String currentFormatFileSize) {

            UploadStatusRunnable runnable = new UploadStatusRunnable(AiTranscriptPresenter.this, code, s3Id, formatFileSize, currentFormatFileSize, percent);
            runRunnableInMain(runnable);
        }
    };

    /**
     * Single result sink for every request sent with a callback. It dispatches on the request
     * code, and codes it does not list are ignored.
     */
    public final ICallback businessCallback = new ICallback() {

        // Partial results. Under code 200 a cache is rendered without the generated-content flag
        // and scrolls only while the cache is still incomplete, and an AudioUploadInfo only moves
        // the progress dialog. Code 300 partials always scroll.
        @Override
        public void onProgress(Object data, IRequest request) {
            switch (request.getRequestCode()) {
                case 200:
                    // A cache and an upload progress report share code 200, so the payload type,
                    // not the code, selects the branch.
                    if (data instanceof ExtractorCache) {
                        ExtractorCache localSaveCache = (ExtractorCache) data;
                        LogUtil.i(TAG, "extractorCache-----", localSaveCache.data.size());
                        setExtractorSentenceList(localSaveCache, false, false, !localSaveCache.isComplete);
                    } else if (data instanceof AudioUploadInfo) {
                        AudioUploadInfo audioUploadInfo = (AudioUploadInfo) data;
                        getPresenterView().updateProgressDialog(audioUploadInfo.progress);
                    }
                    break;
                case 300:
                    if (data instanceof ExtractorCache) {
                        ExtractorCache extractorCache = (ExtractorCache) data;
                        setExtractorSentenceList(extractorCache, false, false, true);
                    }
                    break;
            }
        }

        // Final results. For codes 7 (deleteTranscriptGpt) and 301 (getTranscriptGpt and
        // timeReport), and for a cache under 300, the list is rendered with isGpt true. The
        // sub-more item and scrolling are requested only while cache.isComplete is false.
        @Override
        public void onSuccess(Object data, IRequest request) {
            switch (request.getRequestCode()) {
                case 7:
                case 301:
                    if (data instanceof ExtractorCache) {
                        ExtractorCache localSaveCache = (ExtractorCache) data;
                        setExtractorSentenceList(localSaveCache, true, !localSaveCache.isComplete, !localSaveCache.isComplete);
                    }
                    break;
                case 300:
                    if (data instanceof ExtractorCache) {
                        ExtractorCache extractorCache = (ExtractorCache) data;
                        setExtractorSentenceList(extractorCache, true, !extractorCache.isComplete, !extractorCache.isComplete);
                        getPresenterView().setCorrectComplete();
                    } else {
                        getPresenterView().setCorrectComplete();
                        if (!PayUtils.isSubscribed()) {
                            updateTailItems(true);
                            getPresenterView().refreshDataList(sentenceList, false, false);
                        }
                    }
                    break;
            }
        }

        // Only codes 300 (correction, translate, format, rewrite) and 301 (generated content)
        // report failures to the view. Failures of other requests are dropped.
        @Override
        public void onFailure(int errorCode, String errorMessage, IRequest request) {
            switch (request.getRequestCode()) {
                case 300:
                    getPresenterView().correctFailed();
                    break;
                case 301:
                    getPresenterView().getGptFailed();
                    break;
            }
        }
    };

    /**
     * Rebuilds the end of sentenceList and does nothing on an empty list. Example: [s1, s2, type
     * 8, type 6] loses the 6 and then the 8, then gains a type 8 only if the view shows more and
     * subscribed is true, and always gains a type 6 footer. setExtractorSentenceList always passes
     * false, so it never adds the type 8 item.
     */
    public final void updateTailItems(boolean subscribed) {
        if (sentenceList != null && sentenceList.size() > 0) {
            //删除
            ExtractorSentence lastSentence = sentenceList.get(sentenceList.size() - 1);
            // Only the last two positions are checked, and the second is examined only when the
            // last was removed. A tail item sitting deeper in the list stays.
            if (lastSentence.type == 8 || lastSentence.type == 6) {
                sentenceList.remove(lastSentence);
                if (sentenceList.size() > 0) {
                    ExtractorSentence lastSentence2 = sentenceList.get(sentenceList.size() - 1);
                    if (lastSentence2.type == 8 || lastSentence2.type == 6) {
                        sentenceList.remove(lastSentence2);
                    }
                }
            }
            // The type 8 item goes before the footer, so the footer always ends the list.
            if (getPresenterView().isShowViewMore() && subscribed) {
                //添加
                ExtractorSentence subSentence = new ExtractorSentence();
                subSentence.type = 8;
                sentenceList.add(subSentence);
            }

            ExtractorSentence footer = new ExtractorSentence();
            footer.type = 6;
            sentenceList.add(footer);
        }

    }

    /**
     * Needs voiceInfo set first, because its file path is read at once. If the transcript manager
     * holds a running TranscriptParam with a LanguageInfo, voiceInfo is replaced by that
     * LanguageInfo's recording.
     */
    @Override
    public void initCacheStatus() {
        // Runs off the main thread. mTranscripting and voiceInfo are written from that thread, not
        // the main one. The page's cache state then goes to the view, which starts the transcription.
        runRunnableInThread(() -> {
            String filePath = voiceInfo.getFilePath();
            boolean hasTranscriptCache = FileUtils.isFileExists(TranscriptManagerHelpUtils.getTranscriptTextCachePath(filePath));
            boolean hasSummaryCache = FileUtils.isFileExists(TranscriptManagerHelpUtils.getGeminiCachePath(filePath));
            AiTranscriptManager transcriptManager = AiTranscriptManager.getInstance();
            mTranscripting = transcriptManager.isTranscripting();
            TranscriptParam transcriptParam = transcriptManager.getTranscriptParam();
            // The voiceInfo swap happens before the view is told the cache state, so the view sees
            // the manager's recording when it reacts.
            if (transcriptParam != null) {
                LanguageInfo languageInfo = transcriptParam.languageInfo;
                if (languageInfo != null)
                    voiceInfo = languageInfo.voiceInfo;
            }
            runRunnableInMain(() -> getPresenterView().initCacheStatus(hasTranscriptCache, hasSummaryCache));
        });
    }

    /**
     * Prepends generated items, choosing the speaker-level or plain cache fields by the view's
     * speaker toggle. Each insert goes to index 0, so with all three present the head becomes
     * takeaway (4), to-do (5), summary (2). Fields that are null add nothing.
     */
    public void addGptContent(ExtractorCache localSaveCache, List<ExtractorSentence> sentenceList) {
        if (getPresenterView().isSpeakerChecked()) {
            //summary
            if (localSaveCache.speakerSummary != null) {
                ExtractorSentence speakerSummarySentence = new ExtractorSentence();
                speakerSummarySentence.type = 2;
                speakerSummarySentence.transcript = localSaveCache.speakerSummary.content;
                sentenceList.add(0, speakerSummarySentence);
            }
            //toDoList
            if (localSaveCache.speakerToDoList != null) {
                ExtractorSentence speakerToDoListSentence = new ExtractorSentence();
                speakerToDoListSentence.type = 5;
                speakerToDoListSentence.transcript = localSaveCache.speakerToDoList.content;
                sentenceList.add(0, speakerToDoListSentence);
            }
            //TakeAway
            if (localSaveCache.speakerTakeAway != null) {
                ExtractorSentence speakerTakeAwaySentence = new ExtractorSentence();
                speakerTakeAwaySentence.type = 4;
                speakerTakeAwaySentence.transcript = localSaveCache.speakerTakeAway.content;
                sentenceList.add(0, speakerTakeAwaySentence);
            }

        } else {
            //summary
            if (localSaveCache.summary != null) {
                ExtractorSentence summarySentence = new ExtractorSentence();
                summarySentence.type = 2;
                summarySentence.transcript = localSaveCache.summary.content;
                sentenceList.add(0, summarySentence);
            }

            //toDoList
            if (localSaveCache.toDoList != null) {
                ExtractorSentence toDoListSentence = new ExtractorSentence();
                toDoListSentence.type = 5;
                toDoListSentence.transcript = localSaveCache.toDoList.content;
                sentenceList.add(0, toDoListSentence);
            }
            //TakeAway
            if (localSaveCache.takeAway != null) {
                ExtractorSentence takeAwaySentence = new ExtractorSentence();
                takeAwaySentence.type = 4;
                takeAwaySentence.transcript = localSaveCache.takeAway.content;
                sentenceList.add(0, takeAwaySentence);
            }
        }
        // Loads pinned chat contents only on the first call (false means "don't re-read").
        // refreshGeminiData re-reads them with true.
        readGminiChatCache(false);
        if (pinnedGeminiContents != null) {
            ArrayList<ExtractorSentence> pinnedSentences = new ArrayList<>();
            for (String content : pinnedGeminiContents) {
                ExtractorSentence sentence = new ExtractorSentence();
                sentence.type = 20;
                sentence.transcript = content;
                pinnedSentences.add(sentence);
            }
            // Pinned items (type 20) are inserted at index 0 as one block, keeping file order
            // ahead of the generated items. With pinned A and B the head becomes A, B, takeaway,
            // to-do, summary.
            sentenceList.addAll(0, pinnedSentences);
        }
    }

    /**
     * Appends the cache's transcript sentences as they are. In setExtractorSentenceList this runs
     * before addGptContent, so the generated items end up above them.
     */
    public void addSpeakerInfoList() {
        if (extractorCache == null)
            return;
        sentenceList.addAll(extractorCache.data);
    }

    /**
     * The correction cancel and the reporting run before super.destroy(). Without any successful
     * render during the page's life, the failure event is sent exactly once here.
     */
    @Override
    public void destroy() {
        cancelTranscriptCorrect();
        // 核心逻辑：如果最后发现没有上报成功，则补报转换失败
        if (!transSuccessReported) {
            LogReportUtils.getInstance().report("STT_FAIL", "plugin", "online");
        }
        FirebasePerformanceUtils.removeMetrics(TAG);
        super.destroy();
    }

    /**
     * isCache picks request 4, otherwise request 9, and foundTranscript is passed as the payload.
     * No callback is attached, so callers get no result, and any exception is only printed.
     */
    @Override
    public void clearTranscriptCache(boolean isCache, int foundTranscript) {
        try {

            if (isCache) {
                BusinessRequest request = new BusinessRequest(4, foundTranscript, null, getMainHandler(), null);
                businessLogicApi.set(businessLogicClassName, request);
            } else {
                BusinessRequest request = new BusinessRequest(9, foundTranscript, null, getMainHandler(), null);
                businessLogicApi.set(businessLogicClassName, request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins every non-empty transcript with a leading newline. The items ["a", "", "b"] give
     * "\na\nb", so the copied text starts with a newline. An empty list shows the failure toast
     * instead.
     */
    @Override
    public void copyAllContent() {
        if (sentenceList != null && sentenceList.size() > 0) {
            StringBuilder transcript = new StringBuilder();

            for (ExtractorSentence sentence : sentenceList) {
                if (!TextUtils.isEmpty(sentence.transcript)) {
                    transcript.append("\n").append(sentence.transcript);
                }
            }
            StringUtils.copyToClipboard(transcript.toString(), getContext());
            ToastUtils.showShort(getContext(), R.string.copy_success);
        } else {
            ToastUtils.showShort(getContext(), R.string.copy_fail);
        }
    }

    /**
     * With pinned contents present, the first entry whose text equals the sentence's transcript is
     * removed, the list is re-rendered, and request 10 carries the text to the module even when
     * nothing matched. With no pinned contents, it falls back to deleting a generated item with
     * speaker view off.
     */
    @Override
    public void deleteGemini(ExtractorSentence sentence) {

        if (pinnedGeminiContents != null && !pinnedGeminiContents.isEmpty()) {
            for (int i = 0; i < pinnedGeminiContents.size(); i++) {
                if (pinnedGeminiContents.get(i).equals(sentence.transcript)) {
                    pinnedGeminiContents.remove(i);
                    break;
                }
            }
            // Re-renders from extractorCache, which may still be null. In that case
            // setExtractorSentenceList returns without touching the view.
            runRunnableInMain(() -> setExtractorSentenceList(extractorCache, false, false, false));
            BusinessRequest request = new BusinessRequest(10, sentence.transcript, null, getMainHandler(), businessCallback);
            try {
                businessLogicApi.set(businessLogicClassName, request);
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        } else {
            deleteGpt(sentence, false);
        }

    }

    /**
     * Maps the sentence type to the generation type used by onGptItemClick: summary 2→1, takeaway
     * 4→2, to-do 5→3, pinned 20→20. Any other sentence type leaves the request's own default type.
     */
    @Override
    public void deleteGpt(ExtractorSentence sentence, boolean isSpeakerChecked) {
        TranscriptGptRequestInfo transcriptGptRequestInfo = new TranscriptGptRequestInfo();
        switch (sentence.type) {
            case 2:
                transcriptGptRequestInfo.type = 1;
                break;
            case 4:
                transcriptGptRequestInfo.type = 2;
                break;
            case 5:
                transcriptGptRequestInfo.type = 3;
                break;
            case 20:
                transcriptGptRequestInfo.type = 20;
                break;
        }
        transcriptGptRequestInfo.isSpeakerChecked = isSpeakerChecked;
        transcriptGptRequestInfo.voiceInfo = voiceInfo;
        deleteTranscriptGpt(transcriptGptRequestInfo);
        LogReportUtils.getInstance().report("trans_gpt_sum_delete", "type", transcriptGptRequestInfo.type + "");
    }

    /**
     * Sends request 7 through set. Its success result is rendered in businessCallback like a
     * generation result.
     */
    public void deleteTranscriptGpt(TranscriptGptRequestInfo transcriptGptRequestInfo) {
        if (transcriptGptRequestInfo == null)
            return;

        BusinessRequest request = new BusinessRequest(7, transcriptGptRequestInfo, null, getMainHandler(), businessCallback);
        try {
            businessLogicApi.set(businessLogicClassName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ExtractorCache getExtractorCache() {
        return extractorCache;
    }

    /**
     * Returns the live list object, not a copy, so it reflects every later rebuild.
     */
    @Override
    public List<ExtractorSentence> getExtractorSentenceList() {
        return sentenceList;
    }

    /**
     * Puts the view in a loading layout, counts one use of the given feature type, and sends
     * request 300 through get. The action and content strings travel in a GptRequestInfo. The
     * isSpeakerChecked argument is not sent.
     */
    @Override
    public void getTranscriptCorrect(String action, String content, String type, boolean isSpeakerChecked) {
        getPresenterView().setLayoutStatus(true, false);
        showLoading(getContext().getResources().getString(R.string.generating));
        TranscriptSubHelpUtil.addFunUseTimes(type);
        GptRequestInfo info = new GptRequestInfo(action,content);

        BusinessRequest request = new BusinessRequest(300, info, null, getMainHandler(), businessCallback);
        try {
            businessLogicApi.get(businessLogicClassName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends request 301 through get. Results come back in businessCallback's 301 branches, and the
     * loading shown by onGptItemClick is dismissed when setExtractorSentenceList runs.
     */
    @Override
    public void getTranscriptGpt(TranscriptGptRequestInfo transcriptGptRequestInfo) {
        if (transcriptGptRequestInfo == null)
            return;
        BusinessRequest request = new BusinessRequest(301, transcriptGptRequestInfo, null, getMainHandler(), businessCallback);
        try {
            businessLogicApi.get(businessLogicClassName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking call through syncGet with request 200. It returns null for a null voiceInfo or when
     * the module throws.
     */
    @Override
    public LanguageInfo getVoiceTranscriptLanguage(VoiceInfo voiceInfo) {
        if (voiceInfo == null)
            return null;
        BusinessRequest request = new BusinessRequest(200, voiceInfo, null, getMainHandler(), null);
        try {
            return (LanguageInfo) businessLogicApi.syncGet(businessLogicClassName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Both fields receive the same getBusinessLogicApi(false) call. The listener is registered
     * here, so businessCallback is attached before any request is sent.
     */
    @Override
    public void initialize() {
        businessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
        backupBusinessLogicApi = BusinessLogicManager.getInstance().getBusinessLogicApi(false);
        registerListener();
    }

    /**
     * Must run before initCacheStatus, readGminiChatCache and reportTransSuccess, which all read
     * this recording's file path.
     */
    @Override
    public void initVoiceInfo(VoiceInfo voiceInfo) {
        this.voiceInfo = voiceInfo;
    }

    /**
     * Types 5, 6, 7 and 8 go through getTranscriptCorrect (request 300) and return early. Types 1,
     * 2 and 3, and any other value, set a typeName where defined, then fall through to request 301
     * with loading shown.
     */
    @Override
    public void onGptItemClick(int type, boolean isSpeakerChecked, boolean is_subscribed) {
        TranscriptGptRequestInfo transcriptGptRequestInfo = new TranscriptGptRequestInfo();
        transcriptGptRequestInfo.type = type;
        String pageName = "transcription";
        String analyName = "summary";
        switch (type) {
            case 1:
                transcriptGptRequestInfo.typeName = "summary";
                LogReportUtils.getInstance().reportNew("online_content_analysis_gpt", "from", pageName, "click", analyName);
                break;
            case 2:
                transcriptGptRequestInfo.typeName = "takeaway";
                analyName = "take_away";
                LogReportUtils.getInstance().reportNew("online_content_analysis_gpt", "from", pageName, "click", analyName);
                break;
            case 3:
                transcriptGptRequestInfo.typeName = "todo-lists";
                analyName = "todo";
                LogReportUtils.getInstance().reportNew("online_content_analysis_gpt", "from", pageName, "click", analyName);
                break;
            // The subscription flag is passed in the isSpeakerChecked slot of
            // getTranscriptCorrect.
            case 5:
                transcriptGptRequestInfo.typeName = "correct";
                getTranscriptCorrect("correct", "", "TYPE_TRANS_CORRECT", is_subscribed);
                LogReportUtils.getInstance().reportNew("online_content_analysis_gpt", "from", pageName, "click", "check");
                return;
            case 6:
                // A subscribed user with a remembered language translates again at once. Otherwise
                // the dialog is shown, and picking a language stores its name and starts the
                // translation.
                if(is_subscribed && !TextUtils.isEmpty(translateLanguage)){
                    getTranscriptCorrect("translate", translateLanguage, "TYPE_TRANS_TRANSLATE", false);
                    return;
                }
                if (languageSelectDialog == null) {
                    languageSelectDialog = new LanguageSelectDialog(getContext());
                    languageSelectDialog.setSelectListener(info -> {
                        // handle language selection: the language is sent by its name
                        String text = info.languageName;
                        translateLanguage = text;
                        getTranscriptCorrect("translate", text, "TYPE_TRANS_TRANSLATE", false);
                    });

                }
                languageSelectDialog.show();
                return;
            case 7:
                getTranscriptCorrect("format", "", "TYPE_TRANS_FORMAT", is_subscribed);
                LogReportUtils.getInstance().reportNew("online_content_analysis_gpt", "from", pageName, "click", "format");
                return;
            case 8:
                getTranscriptCorrect("rewrite", "", "TYPE_TRANS_REWRITE", is_subscribed);
                LogReportUtils.getInstance().reportNew("online_content_analysis_gpt", "from", pageName, "click", "rewrite");
                return;
        }
        // Reached only for non-correction types. The current recording and speaker toggle go with
        // the request so the module can pick the matching cache.
        transcriptGptRequestInfo.voiceInfo = voiceInfo;
        transcriptGptRequestInfo.isSpeakerChecked = isSpeakerChecked;
        showLoading(getContext().getResources().getString(R.string.generating));
        getTranscriptGpt(transcriptGptRequestInfo);
    }

    /**
     * Rebuilds pinnedGeminiContents from the recording's agent chat cache file. It returns early
     * when the list exists and isRefresh is false.
     */
    public void readGminiChatCache(boolean isRefresh) {
        if (pinnedGeminiContents != null && !isRefresh)
            return;
        // The list is reset before the file is read. A missing, empty or unparseable file
        // therefore leaves an empty, non-null list, and later calls without refresh skip the read.
        pinnedGeminiContents = new ArrayList<>();
        String newVoicePath = voiceInfo.getFilePath();
        String chatCachePath = TranscriptManagerHelpUtils.getAgentCachePath(newVoicePath);
        if (FileUtils.isFileExists(chatCachePath)) {
            String jsonCache = FileUtils.getStringFromFile(chatCachePath);
            if (TextUtils.isEmpty(jsonCache))
                return;
            AgentChatCache transcriptCache = JsonUtil.getInstance().fromJson(jsonCache, AgentChatCache.class);
            if (transcriptCache == null)
                return;
            if (transcriptCache.chatInfos != null && !transcriptCache.chatInfos.isEmpty()) {
                for (AgentChatInfo chatInfo : transcriptCache.chatInfos) {
                    if (chatInfo.isPin())
                        pinnedGeminiContents.add(chatInfo.getContent());
                }
            }
        }
    }

    /**
     * Re-reads the pinned contents from disk and re-renders without scrolling. Nothing happens
     * before the first cache has been rendered.
     */
    @Override
    public void refreshGeminiData() {
        if (extractorCache == null)
            return;
        readGminiChatCache(true);
        runRunnableInMain(() -> setExtractorSentenceList(extractorCache, false, false, false));
    }

    /**
     * Request 1001 carries this class's simple name as both keys, which ties businessCallback to
     * the module for pushed results.
     */
    public void registerListener() {
        BusinessRequest request = new BusinessRequest(1001, AiTranscriptPresenter.class.getSimpleName(), AiTranscriptPresenter.class.getSimpleName(), getMainHandler(), businessCallback);
        try {
            businessLogicApi.registerListener(businessLogicClassName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking rename through syncSet with request 401. It returns the module's sentence list, or
     * null for null input or when the module throws.
     */
    @Override
    public List<ExtractorSentence> renameMultiple(ExtractorRename extractorRename) {
        if (extractorRename != null) {
            BusinessRequest request = new BusinessRequest(401, extractorRename, null, getMainHandler(), businessCallback);
            try {
                return (List<ExtractorSentence>) businessLogicApi.syncSet(businessLogicClassName, request);
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Single-sentence version through request 400. It returns the module's result, or null for
     * null input or an exception.
     */
    @Override
    public ExtractorSentence renameSingle(ExtractorSentence extractorSentence) {

        if (extractorSentence != null) {
            BusinessRequest request = new BusinessRequest(400, extractorSentence, null, getMainHandler(), businessCallback);
            try {
                return (ExtractorSentence) businessLogicApi.syncSet(businessLogicClassName, request);
            } catch (BusinessLogicException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Fire-and-forget save with request 5. Any result comes back only through businessCallback
     * codes, and 5 is not one of them.
     */
    @Override
    public void saveExtractorCacheBySentence(ExtractorSentence sentence) {
        BusinessRequest request = new BusinessRequest(5, sentence, null, getMainHandler(), businessCallback);
        try {
            businessLogicApi.set(businessLogicClassName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty edit map sends nothing. Otherwise the whole map goes out as request 6.
     */
    @Override
    public void saveTransEdit(Map<String,String> editContent) {
        if (editContent == null || editContent.isEmpty())
            return;
        BusinessRequest request = new BusinessRequest(6, editContent, null, getMainHandler(), businessCallback);
        try {
            businessLogicApi.set(businessLogicClassName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * Central render step for every result path, and a null cache is ignored. isGpt and
     * isNeedScroll pass straight to refreshDataList, and isNeedAddSubMoreView is only logged.
     */
    public void setExtractorSentenceList(ExtractorCache localSaveCache, boolean isGpt, boolean isNeedAddSubMoreView, boolean isNeedScroll) {
        if (localSaveCache == null)
            return;
        LogUtil.d(TAG, "setExtractorSentenceList: isgpt" + isGpt + "isNeedAddSubMoreView" + isNeedAddSubMoreView + "isNeedScroll" + isNeedScroll);

        dismissLoading();
        // The first cache that reaches the screen counts as the transcription success.
        // reportTransSuccess makes sure this happens only once.
        reportTransSuccess();
        extractorCache = localSaveCache;

        if (sentenceList == null)
            sentenceList = new ArrayList<>();
        // The list is cleared and refilled, not replaced, so the view's reference stays valid.
        sentenceList.clear();
        // Entry type 1 shows only generated and pinned items plus the tail, while other entry
        // types also include the transcript sentences below them.
        if (getPresenterView().getEntryType() == 1) {
            addGptContent(extractorCache, sentenceList);
            updateTailItems(false);
        } else {
            addSpeakerInfoList();
            addGptContent(extractorCache, sentenceList);
            updateTailItems(false);
        }

        getPresenterView().refreshDataList(sentenceList, isGpt, isNeedScroll);
    }

    /**
     * Starts or retries transcription with request 1. When the new recording has the same file
     * path as the current one, its S3 file id and converted size are copied into the new VoiceInfo
     * before it replaces voiceInfo. languageInfo and its voiceInfo must be non-null.
     */
    @Override
    public void startTranscription(LanguageInfo languageInfo, boolean needRefresh) {
        languageInfo.isRetry = needRefresh;
        if (voiceInfo != null && TextUtils.equals(languageInfo.voiceInfo.getFilePath(), voiceInfo.getFilePath())) {
            languageInfo.voiceInfo.setS3FileId(voiceInfo.getS3FileId());
            languageInfo.voiceInfo.setConvertFileSize(voiceInfo.getConvertFileSize());
        }
        voiceInfo = languageInfo.voiceInfo;
        TranscriptParam transcriptParam = new TranscriptParam();
        transcriptParam.languageInfo = languageInfo;
        transcriptParam.mTranscriptStatusCallback = transcriptStatusCallback;
        BusinessRequest request = new BusinessRequest(1, transcriptParam, null, getMainHandler(), null);
        try {
            businessLogicApi.set(businessLogicClassName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same request code 1 as startTranscription, but with action 1 in the
     * TranscriptParam. It sets no retry flag and copies no upload fields.
     */
    @Override
    public void startGeminiSummary(LanguageInfo languageInfo) {
        voiceInfo = languageInfo.voiceInfo;
        TranscriptParam transcriptParam = new TranscriptParam();
        transcriptParam.languageInfo = languageInfo;
        transcriptParam.mTranscriptStatusCallback = transcriptStatusCallback;
        transcriptParam.action = 1;
        BusinessRequest request = new BusinessRequest(1, transcriptParam, null, getMainHandler(), null);
        try {
            businessLogicApi.set(businessLogicClassName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request 8 with businessCallback attached. destroy calls it so that no correction request is
     * left running.
     */
    public void cancelTranscriptCorrect() {
        BusinessRequest request = new BusinessRequest(8, null, null, getMainHandler(), businessCallback);
        try {
            businessLogicApi.set(businessLogicClassName, request);
        } catch (BusinessLogicException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the format for shareType, shows loading, and builds the file on a worker thread: 0
     * gives text and 1 gives PDF. Other values start no runnable.
     */
    @Override
    public void shareTranscriptFile(int type, boolean isSpeakerChecked) {
        this.shareFormat = type;
        showLoading("");
        switch (type) {
            case 0://text
                runRunnableInThread(new CreateTxtRunnable(this, isSpeakerChecked));
                break;
            case 1://pdf
                runRunnableInThread(new CreatePdfRunnable(this, getContext()));
                break;
        }
    }

    /**
     * Dismisses loading, then sends the file at shareFilePath. Type 3 uses Gmail and also attaches
     * the audio path and the cache text. Types 0, 2 and 1 choose a package, and 4 uses the system
     * share sheet. Any other type reaches saveToSystemApp with a null package.
     */
    @Override
    public void shareType(int type, boolean is_subscribed) {
        LogReportUtils.getInstance().reportValueEndEvent("value_text_upload", PayUtils.isSubscribed());
        TranscriptSubHelpUtil.addFunUseTimes("TYPE_TRANS_SHARE");
        String filePath = shareFilePath;
        try {
            dismissLoading();
            if (type == 3) {//分享到谷歌邮箱
                SystemInteroperabilityUtils.shareToGmail(getContext(), voiceInfo.getFilePath(), filePath, voiceInfo.getTitle(), extractorCache != null ? extractorCache.getExtractorString() : "", "audio/*", null);
            } else {
                String packageName = null;
                if (type == 0) {//分享到chatgpt
                    packageName = "com.openai.chatgpt";
                } else if (type == 2) {//分享到dropbox
                    packageName = "com.dropbox.android";
                } else if (type == 1) {//分享到onedrive
                    packageName = "com.microsoft.skydrive";
                } else if (type == 4) {//分享到系统App
                    // The MIME type follows shareFormat, while the file name follows the real file
                    // extension. For example, a "pdf" file and the title "Meeting" give
                    // "Meeting.pdf".
                    SystemInteroperabilityUtils.shareToSystem(getContext(), filePath, shareFormat != 0 ? "application/pdf" : "text/plain", TextUtils.equals(FileUtils.getFileType(filePath), "pdf") ? voiceInfo.getTitle() + ".pdf" : voiceInfo.getTitle() + ".txt");
                    return;
                }

                // An empty path skips the app save quietly, and loading has already been dismissed
                // above.
                if (!TextUtils.isEmpty(filePath))
                    SystemInteroperabilityUtils.saveToSystemApp(getContext(), packageName, filePath, null, shareFormat == 0 ? "text/plain" : "application/pdf", TextUtils.equals(FileUtils.getFileType(filePath), "pdf") ? voiceInfo.getTitle() + ".pdf" : voiceInfo.getTitle() + ".txt");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request 2 with no payload and no callback. Exceptions are printed and not passed to the
     * view.
     */
    @Override
    public void stopTranscription() {
        BusinessRequest request = new BusinessRequest(2, null, null, getMainHandler(), null);
        try {
            businessLogicApi.set(businessLogicClassName, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 核心上报方法：确保在展示转换结果时执行
     */
    public void reportTransSuccess() {
        // Needs a non-null voiceInfo. The flag is set before any call, so even if a later step
        // throws, the success events cannot be sent twice and destroy will not send the failure
        // event.
        if (!transSuccessReported) {
            transSuccessReported = true;
            // 通知评分弹窗：用户成功完成了一次转换操作
            RateUtils.saveRateTranscriptFile(getContext(), voiceInfo.getFilePath());
            LogUtil.i(TAG,"reportTransSuccess mVoiceInfo" +voiceInfo.getFilePath());
            // 上报总成功事件
            LogReportUtils.getInstance().reportValueEndEvent("value_trans_success", "plugin", "online", PayUtils.isSubscribed());
            // 上报成功事件
            LogReportUtils.getInstance().report("STT_SUCCESS", "plugin", "online");
            getPresenterView().setResultRate();
        }
    }
}
