/*
 * Drives the AI transcript of one recording. startTranscription creates the AiTranscriptManager
 * that almost every other method reads; calls made before it mostly do nothing or report a
 * failure. Requests carry their input in getParam and are answered through onSuccess, onProgress
 * or onFailure, or by a return value for the speaker changes and the language lookup. Summaries
 * wait for a network reply, while transcript correction streams chunks into correctCache, reports
 * each one as progress and, on the "complete" event, moves the rebuilt sentences into the
 * manager's cache and saves it. Pin removal edits a separate agent chat cache file located from
 * the recording's file path.
 */
package com.bravotor.vrd.business;

import android.text.TextUtils;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.AbstractLogicModule;
import com.bravotor.plat.businessframe.base.BusinessLogicException;
import com.bravotor.plat.businessframe.base.IRequest;
import com.bravotor.plat.communication.entity.AgentChatInfo;
import com.bravotor.plat.communication.entity.VoiceTranscriptGptInfo;
import com.bravotor.plat.communication.entity.common.ContentInfo;
import com.bravotor.plat.communication.entity.common.ReqCommonInfo;
import com.bravotor.plat.communication.entity.common.RspCommonInfo;
import com.bravotor.plat.communication.util.NetWorkCommonUtils;
import com.bravotor.recorder.bean.LanguageInfo;
import com.bravotor.util.FileUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.business.transcript.AiTranscriptManager;
import com.bravotor.vrd.business.transcript.TranscriptManagerHelpUtils;
import com.bravotor.vrd.business.transcript.bean.TranscriptGptRequestInfo;
import com.bravotor.vrd.entity.agent.AgentChatCache;
import com.bravotor.vrd.entity.extractor.ExtractorActionInfo;
import com.bravotor.vrd.entity.extractor.ExtractorCache;
import com.bravotor.vrd.entity.extractor.ExtractorRename;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;
import com.bravotor.vrd.entity.network.TranscriptCorrectResult;
import com.bravotor.vrd.ui.extractor.entity.GptRequestInfo;
import com.bravotor.vrd.ui.extractor.online.TranscriptParam;
import com.bravotor.vrd.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

public class AiTranscriptManagerModel extends AbstractLogicModule {

    /**
     * Replaced by each startTranscription call and also published as
     * AiTranscriptManager.sInstance; null until the first start.
     */
    public AiTranscriptManager transcriptManager;
    /**
     * Taken from the last start parameter; deleteChatPinData uses its voiceInfo file path to find
     * the agent chat cache.
     */
    public LanguageInfo languageInfo;
    /**
     * Holds the correction being streamed: it is reset with an empty sentence list at each
     * correction request and filled chunk by chunk in sendCorrectResultProgress.
     */
    public ExtractorCache correctCache;

    /**
     * The parameter must be a TranscriptParam; a null parameter throws BusinessLogicException with
     * code 0 before any state changes.
     */
    public void startTranscription(IRequest iRequest) throws BusinessLogicException {
        LogUtil.d("AiTranscriptManagerModel", "start==");
        if (iRequest.getParam() != null) {
            TranscriptParam transcriptParam = (TranscriptParam) iRequest.getParam();
            languageInfo = transcriptParam.languageInfo;
            languageInfo.voiceInfo.getFilePath();
            // The manager is fully set up (param, static instance, action) before startTranscript
            // runs with the caller's status callback.
            transcriptManager = new AiTranscriptManager(languageInfo);
            transcriptManager.transcriptParam = transcriptParam;
            AiTranscriptManager.sInstance = transcriptManager;
            transcriptManager.updateAction(transcriptParam.action);
            transcriptManager.startTranscript(transcriptParam.mTranscriptStatusCallback);
        } else {
            throw new BusinessLogicException(0, "integratedAmazon, startTranscription param is null or error");
        }
    }

    public void stopTranscription() {

        if (transcriptManager != null) {
            transcriptManager.stopTranscript();
        }
    }

    public void clearTranscriptCache(boolean isRefreshClear, int type) {
        if (transcriptManager != null) {
            transcriptManager.clearTranscriptCache(isRefreshClear, type);
        }
    }

    /**
     * Expects a TranscriptGptRequestInfo and a manager with at least one sentence. Every failure,
     * including any exception, is reported as onFailure with code -1. On success, the cache is
     * saved and the whole ExtractorCache is sent back.
     */
    public void getGptResult(IRequest request) {
        if (request != null && request.getParam() instanceof TranscriptGptRequestInfo) {
            TranscriptGptRequestInfo transcriptGptRequestInfo = (TranscriptGptRequestInfo) request.getParam();
            try {
                if (transcriptManager != null && transcriptManager.getExtractorSentenceList() != null && transcriptManager.getExtractorSentenceList().size() > 0) {

                    boolean isSummarySpeaker = transcriptGptRequestInfo.isSpeakerChecked;

                    // The summary comes back synchronously, so this thread waits for the network
                    // reply.
                    String summaryResult = requestSummary(transcriptGptRequestInfo.typeName, isSummarySpeaker);
                    ExtractorCache extractorCache = transcriptManager.getExtractorCache();
                    if (!TextUtils.isEmpty(summaryResult) && extractorCache != null) {

                        ExtractorActionInfo extractorActionInfo = new ExtractorActionInfo(summaryResult);
                        // 1: summary, 2: take-away, 3: to-do list
                        switch (transcriptGptRequestInfo.type) {
                            case 1:
                                // isSpeakerChecked chooses the speaker-aware slot; for example,
                                // type 2 unchecked fills takeAway and type 2 checked fills
                                // speakerTakeAway.
                                if (transcriptGptRequestInfo.isSpeakerChecked) {
                                    extractorCache.speakerSummary = extractorActionInfo;
                                } else {
                                    extractorCache.summary = extractorActionInfo;
                                }

                                break;
                            case 2:
                                if (transcriptGptRequestInfo.isSpeakerChecked) {
                                    extractorCache.speakerTakeAway = extractorActionInfo;
                                } else {
                                    extractorCache.takeAway = extractorActionInfo;
                                }

                                break;
                            case 3:
                                if (transcriptGptRequestInfo.isSpeakerChecked) {
                                    extractorCache.speakerToDoList = extractorActionInfo;
                                } else {
                                    extractorCache.toDoList = extractorActionInfo;
                                }
                                break;
                            // Any other type stores nothing, but the cache is still saved and
                            // success is still reported.
                            default:
                                break;
                        }
                        transcriptManager.saveCache();
                        onSuccess(request, extractorCache);
                    } else {
                        onFailure(request, -1, "get ai failed");
                    }
                } else {
                    onFailure(request, -1, "get ai failed");
                }
            } catch (Exception exception) {
                // Exceptions are printed and reported to the caller as a failure.
                exception.printStackTrace();
                onFailure(request, -1, "get ai failed");
            }

        } else {
            onFailure(request, -1, "params error");
        }
    }

    /**
     * Returns an empty string when there are no sentences or no response. Example: three type-1
     * sentences with isSummarySpeaker true send three ContentInfo entries, each with a speaker and
     * a transcript.
     */
    public final String requestSummary(String type, boolean isSummarySpeaker) {
        String summary = "";
        if (transcriptManager != null && transcriptManager.getExtractorSentenceList() != null && transcriptManager.getExtractorSentenceList().size() > 0) {

            ReqCommonInfo reqCommonInfo = new ReqCommonInfo();
            ArrayList<ContentInfo> dataList = new ArrayList<>();
            transcriptManager.getExtractorSentenceList().forEach(new ContentInfoCollector(isSummarySpeaker, dataList));
            VoiceTranscriptGptInfo transcriptRecord = new VoiceTranscriptGptInfo();
            transcriptRecord.data = dataList;
            transcriptRecord.type = type;
            reqCommonInfo.setData(transcriptRecord);
            // Sends the sentences in the manager's language code; a null response leaves the
            // summary empty, which getGptResult treats as a failure.
            RspCommonInfo getSummaryTxtResult = NetWorkCommonUtils.getInstance().getTxtSummary(reqCommonInfo, transcriptManager.getLanguageCode());
            if (getSummaryTxtResult != null) {
                summary = getSummaryTxtResult.outputContent;
            }
        }
        return summary;
    }

    /**
     * Clears the same slot that getGptResult would fill for this type and speaker flag, then saves
     * and returns the cache. It fails with code -1 when no transcription has been started.
     */
    public void deleteGptInfo(IRequest request) {
        if (request != null && request.getParam() instanceof TranscriptGptRequestInfo) {
            TranscriptGptRequestInfo transcriptGptRequestInfo = (TranscriptGptRequestInfo) request.getParam();

            if (transcriptManager != null) {
                ExtractorCache extractorCache = transcriptManager.getExtractorCache();
                switch (transcriptGptRequestInfo.type) {
                    case 1:
                        if (transcriptGptRequestInfo.isSpeakerChecked) {
                            extractorCache.speakerSummary = null;
                        } else {
                            extractorCache.summary = null;
                        }
                        break;
                    case 2:
                        if (transcriptGptRequestInfo.isSpeakerChecked) {
                            extractorCache.speakerTakeAway = null;
                        } else {
                            extractorCache.takeAway = null;
                        }
                        break;
                    case 3:
                        if (transcriptGptRequestInfo.isSpeakerChecked) {
                            extractorCache.speakerToDoList = null;
                        } else {
                            extractorCache.toDoList = null;
                        }

                        break;
                    default:
                        break;
                }
                transcriptManager.saveCache();
                onSuccess(request, extractorCache);
            } else {
                onFailure(request, -1, "deleteGptInfo failed");
            }
        } else {
            onFailure(request, -1, "params error");
        }
    }

    /**
     * A null request is ignored without any callback.
     */
    public void getCorrectResult(IRequest request) {
        LogUtil.d("AiTranscriptManagerModel", "getCorrectResult enter");

        if (request != null) {
            getTranscriptCorrectResult(request);
        }
    }

    /**
     * Handles one streamed chunk. Each "\n\n" (or longer run of line breaks) in it starts a new
     * paragraph: it appends a clone of the next original sentence. The text on either side of it
     * either starts the first sentence, replaces the text of a cloned placeholder, or appends to a
     * sentence already marked type 7.
     * Example, with two original sentences that are not type 7: "Hel", "lo", "\n\n", "Bye" give
     * [s0 "Hello" type 7, s1 "Bye" type 7], as do "Hel", "lo\n\nBye".
     */
    public void sendCorrectResultProgress(IRequest request, String jsonStr) {
        TranscriptCorrectResult result = JsonUtil.getInstance().fromJson(jsonStr, TranscriptCorrectResult.class);
        // The original sentences are read again for each chunk, so that new paragraphs clone the
        // original sentence at the current corrected index.
        ExtractorCache extractorCache = transcriptManager.getExtractorCache();
        // Created here only when no correction request has set it up yet, with type 1 and an empty
        // list.
        if (correctCache == null) {
            correctCache = new ExtractorCache();
            correctCache.data = new ArrayList<>();
            correctCache.type = 1;
        }
        if (result != null) {
            // A chunk without completion text sends no progress.
            if (TextUtils.isEmpty(result.completion)) {
                return;
            }

            // The -1 limit keeps trailing empty pieces, so a chunk ending in a break ("lo\n\n"
            // gives "lo" and "") still adds the next paragraph; without it, that break would be
            // lost.
            String[] pieces = result.completion.split("\n{2,}", -1);
            for (int i = 0; i < pieces.length; i++) {
                if (i > 0) {
                    LogUtil.i("AiTranscriptManagerModel", "is new pa-----");
                    // A clone is added only while the original has more sentences than the
                    // correction. After that, extra breaks add nothing, and the following text is
                    // appended to the last type-7 sentence.
                    if (extractorCache != null && extractorCache.data.size() > correctCache.data.size()) {

                        correctCache.data.add(extractorCache.data.get(correctCache.data.size()).clone());
                    }
                }
                if (pieces[i].isEmpty()) {
                    continue;
                }
                if (correctCache.data.size() == 0) {
                    ExtractorSentence sentenceNew = new ExtractorSentence();
                    if (extractorCache != null && extractorCache.data.size() > correctCache.data.size()) {
                        // When the original list is empty or missing, a blank ExtractorSentence is
                        // used instead of a clone.
                        sentenceNew = extractorCache.data.get(correctCache.data.size()).clone();
                    }
                    sentenceNew.transcript = pieces[i];
                    sentenceNew.type = 7;

                    correctCache.data.add(sentenceNew);
                } else {
                    ExtractorSentence sentence = correctCache.data.get(correctCache.data.size() - 1);
                    // A fresh clone still holds the original text and type, so its first piece
                    // replaces that text instead of being appended to it.
                    if (sentence.type != 7) {
                        sentence.transcript = pieces[i];
                        sentence.type = 7;
                    } else {
                        sentence.transcript = sentence.transcript + pieces[i];
                    }

                }

            }
            try {
                // Waits 100 ms on the streaming callback thread before each progress report.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The same correctCache object is reported on every chunk, so receivers see one list
            // that keeps growing.
            onProgress(request, correctCache);
        }
    }

    public void sendBackCorrectFailure(IRequest request) {
        LogUtil.d("AiTranscriptManagerModel", "sendBackFailure enter");
        if (request != null) {
            // Correction failures always use code 400.
            onFailure(request, 400, "correct failure");
        }
    }

    /**
     * Cancels the network stream only; no callback is sent on this request.
     */
    public void cancelCorrectResult(IRequest request) {
        LogUtil.i("AiTranscriptManagerModel", "cancelCorrectResult-----");
        NetWorkCommonUtils.getInstance().cancelTranscriptCorrect();
    }

    /**
     * Throws BusinessLogicException (code 0) unless the parameter is an ExtractorSentence. Returns
     * null without saving when no transcription has been started.
     */
    public ExtractorSentence changeSpeakerSingle(IRequest request) throws BusinessLogicException {
        if (request.getParam() == null || !(request.getParam() instanceof ExtractorSentence)) {
            throw new BusinessLogicException(0, "integratedAmazon, ExtractorSentence param is null or error");
        }
        ExtractorSentence changeSpeaker = (ExtractorSentence) request.getParam();
        ExtractorSentence extractorSentence = null;
        if (transcriptManager != null) {
            extractorSentence = transcriptManager.changeSpeakerSingle(changeSpeaker);
            saveTranscriptCache();
        }
        return extractorSentence;
    }

    /**
     * Same contract as changeSpeakerSingle but takes an ExtractorRename and returns the list of
     * changed sentences.
     */
    public List<ExtractorSentence> changeSpeakerMultiple(IRequest request) throws BusinessLogicException {
        if (request.getParam() == null || !(request.getParam() instanceof ExtractorRename)) {
            throw new BusinessLogicException(0, "integratedAmazon, ExtractorSentence param is null or error");
        }
        ExtractorRename changeSpeaker = (ExtractorRename) request.getParam();

        List<ExtractorSentence> extractorSentenceList = null;
        if (transcriptManager != null) {
            extractorSentenceList = transcriptManager.changeSpeakerMultiple(changeSpeaker);
            saveTranscriptCache();
        }
        return extractorSentenceList;
    }


    /**
     * Expects a GptRequestInfo; another parameter fails with code 1001. With no manager or no
     * extractor cache, it returns without any callback.
     */
    public void getTranscriptCorrectResult(IRequest request) {

        if (request != null && request.getParam() instanceof GptRequestInfo) {
            if(transcriptManager == null){
                return;
            }
            GptRequestInfo transcriptCorrectRequestInfo = (GptRequestInfo) request.getParam();

            ExtractorCache extractorCache = transcriptManager.getExtractorCache();
            if (extractorCache != null) {
                // Copies the cache's other fields but starts with an empty sentence list, which
                // the streamed chunks rebuild from scratch.
                correctCache = extractorCache.cloneEntity();
                correctCache.data = new ArrayList<>();
                NetWorkUtils.getTranscriptCorrect(extractorCache.data, transcriptCorrectRequestInfo.type, transcriptCorrectRequestInfo.toLanguage, new EventSourceListener() {
                    @Override
                    public void onEvent(EventSource eventSource, String id, String type, String data) {
                        super.onEvent(eventSource, id, type, data);
                        LogUtil.d("AiTranscriptManagerModel", "getCorrectResult onEvent data = " + data);
                        if (!TextUtils.isEmpty(data)) {
                            // The "complete" event swaps the rebuilt list into the manager's cache
                            // and saves it. Every other non-empty event is parsed as one JSON
                            // chunk.
                            if (data.equals("complete")) {
                                if (transcriptManager != null) {
                                    extractorCache.data = correctCache.data;
                                    transcriptManager.saveCache();
                                }
                                onSuccess(request, extractorCache);
                            } else {
                                sendCorrectResultProgress(request, data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(EventSource eventSource,
                            Throwable t, Response response) {
                        LogUtil.d("AiTranscriptManagerModel", "getCorrectResult onFailure");
                        // This is the stream listener's own failure hook; it reports code 400
                        // through sendBackCorrectFailure.
                        sendBackCorrectFailure(request);

                    }
                });
            }
        } else {
            onFailure(request, 1001, "param error");
        }
    }

    public void saveExtractorCacheBySentence(IRequest request) {
        if (request != null && request.getParam() instanceof ExtractorSentence) {
            ExtractorSentence extractorSentence = (ExtractorSentence) request.getParam();
            if (transcriptManager != null) {
                transcriptManager.saveExtractorCacheBySentence(extractorSentence);
            }

        }
        // Success is reported whether or not a sentence was actually saved.
        onSuccess(request, "saveExtractorCacheBySentence success");
    }

    public void saveTransEdit(IRequest request) {
        // Expects a map from "startTime_endTime" keys to edited text. Any other parameter type
        // fails with code 101.
        if (!(request.getParam() instanceof Map<?, ?>)) {
            LogUtil.i("AiTranscriptManagerModel", "saveTransEdit param is not String");
            onFailure(request, 101, "saveTransEdit param is not String");
        } else {
            Map<String, String> transcriptResult = (Map<String, String>) request.getParam();

            if (transcriptManager != null && transcriptResult != null && transcriptResult.size() > 0) {
                List<ExtractorSentence> extractorSentenceList = transcriptManager.getExtractorSentenceList();
                if (extractorSentenceList != null && extractorSentenceList.size() > 0) {
                    for (ExtractorSentence extractorSentence : extractorSentenceList) {
                        // For example, a sentence from 1200 to 3400 is matched by key "1200_3400".
                        // Keys that match no sentence are ignored.
                        String key = extractorSentence.startTime + "_" + extractorSentence.endTime;
                        if (transcriptResult.containsKey(key)) {
                            extractorSentence.transcript = transcriptResult.get(key);
                        }
                    }
                }
                // The cache is saved only when a manager exists and the map has entries, but
                // success is reported in either case.
                transcriptManager.saveCache();
            }

            onSuccess(request, "saveTransEdit success");
        }
    }

    public void saveTranscriptCache() {
        if (transcriptManager != null) {
            transcriptManager.saveCache();
        }
    }

    /**
     * Throws BusinessLogicException unless the parameter is a String. It returns without a
     * callback when no language info or voice file is known. It reports success(false) when the
     * cache file is missing or empty or has no chats.
     */
    public void deleteChatPinData(IRequest iRequest) throws BusinessLogicException {
        if (iRequest.getParam() == null || !(iRequest.getParam() instanceof String)) {
            throw new BusinessLogicException(0, "deletePin param is null or error");
        }

        if (languageInfo == null || languageInfo.voiceInfo == null) {
            return;
        }
        String pinContent = (String) iRequest.getParam();
        String agentCachePath = TranscriptManagerHelpUtils.getAgentCachePath(languageInfo.voiceInfo.getFilePath());

        if (!FileUtils.isFileExists(agentCachePath)) {
            onSuccess(iRequest, false);
            return;
        }
        String cacheInfo = FileUtils.getStringFromFile(agentCachePath);
        if (TextUtils.isEmpty(cacheInfo)) {
            onSuccess(iRequest, false);
            return;
        }
        AgentChatCache agentChatCache = JsonUtil.getInstance().fromJson(cacheInfo, AgentChatCache.class);
        if (agentChatCache == null || agentChatCache.chatInfos == null || agentChatCache.chatInfos.isEmpty()) {
            onSuccess(iRequest, false);
            return;
        }
        for (int i = 0; i < agentChatCache.chatInfos.size(); i++) {
            // Only the first chat whose content equals the pin text is changed. When nothing
            // matches, no callback is sent and the file is left untouched.
            if (pinContent.equals(agentChatCache.chatInfos.get(i).getContent())) {
                agentChatCache.chatInfos.get(i).setPin(false);
                // Success(true) is reported before the file is rewritten.
                onSuccess(iRequest, true);
                AgentChatCache agentChatCacheNew = new AgentChatCache();
                agentChatCacheNew.isSummary = agentChatCache.isSummary;
                agentChatCacheNew.unReportTime = agentChatCache.unReportTime;
                agentChatCacheNew.chatInfos = new ArrayList<>();
                if (agentChatCache.chatInfos != null && !agentChatCache.chatInfos.isEmpty()) {
                    // The saved copy drops chats with empty content; for example, chats "A", ""
                    // and "B" with pin "A" are written back as "A" (unpinned) and "B".
                    agentChatCache.chatInfos.forEach(agentChatInfo -> {
                        if (!TextUtils.isEmpty(agentChatInfo.getContent())) {
                            agentChatCacheNew.chatInfos.add(agentChatInfo);
                        }
                    });
                }

                String chatCacheJson = JsonUtil.getInstance().toJson(agentChatCacheNew);

                FileUtils.saveStringToFile(TranscriptManagerHelpUtils.getAgentCachePath(languageInfo.voiceInfo.getFilePath()), chatCacheJson);
                break;
            }
        }

    }

    /**
     * Throws BusinessLogicException unless the parameter is a VoiceInfo.
     */
    public LanguageInfo getAudioLanguageInfo(IRequest iRequest) throws BusinessLogicException {
        LogUtil.d("AiTranscriptManagerModel", "getAudioLanguageInfo==");
        if (iRequest.getParam() == null || !(iRequest.getParam() instanceof VoiceInfo)) {
            throw new BusinessLogicException(0, "getAudioLanguageInfo param is null or error");
        }

        VoiceInfo voiceInfo = (VoiceInfo) iRequest.getParam();
        String extractorLanguageCode = TranscriptManagerHelpUtils.getExtractorLanguageCode(voiceInfo);
        // The same extractor language code is passed as both constructor arguments.
        return new LanguageInfo(extractorLanguageCode, extractorLanguageCode);
    }


}
