/*
 * Declares the two sides of the AI transcript screen's contract as nested interfaces. The view, a
 * TypeMarker<Object>, receives loading, progress, cache, failure and sentence-list callbacks. The
 * presenter, an IPresenter typed by that view, takes requests for transcription, correction, GPT
 * items, Gemini summary, renaming, edits, caching, copying and sharing. Sentences pass between
 * them as ExtractorSentence lists, and most presenter requests return void.
 */
package com.bravotor.vrd.ui.extractor.online;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.recorder.bean.LanguageInfo;
import com.bravotor.vrd.business.transcript.bean.TranscriptGptRequestInfo;
import com.bravotor.vrd.entity.extractor.ExtractorCache;
import com.bravotor.vrd.entity.extractor.ExtractorRename;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;
import java.util.List;
import java.util.Map;

public interface IAiTranscriptContract {

    interface IAiTRanscriptView extends TypeMarker<Object> {
       void dismissSummartProgressDialog();

       int getEntryType();

       void getGptFailed();

       /**
        * Receives the flag and returns nothing, unlike isShowViewMore, which reports one.
        */
       void getIsShowMoreView(boolean showMore);

       /**
        * Unlike the presenter's no-argument initCacheStatus, this receives both cache flags,
        * transcript first.
        */
       void initCacheStatus(boolean hasTranscriptCache, boolean hasSummaryCache);

       boolean isShowViewMore();

       boolean isSpeakerChecked();

       void refreshDataList(List<ExtractorSentence> sentenceList, boolean showSpeaker, boolean scrollToBottom);

       void setCorrectComplete();

       void correctFailed();

       /**
        * loading is a boxed Boolean, so an implementation that unboxes it throws
        * NullPointerException on null; success is primitive.
        */
       void setLayoutStatus(Boolean loading, boolean success);

       void setResultRate();

       void showGeminiSummaryView();

       void showShareBottomSheet();

       void showSummaryProgressDialog(int progress);

       /**
        * Also a boxed Boolean, with the same null caveat when unboxed.
        */
       void showTranscriptFailView(Boolean show);

       void showUploadDialog(boolean show, int progress);

       void showUploadFailView(boolean show);

       void updateProgressDialog(int progress);
    }

    interface IAiTranscriptPresenter extends IPresenter<IAiTRanscriptView> {
       void clearTranscriptCache(boolean deleteAll, int type);

       void copyAllContent();

       void deleteGemini(ExtractorSentence sentence);

       void deleteGpt(ExtractorSentence sentence, boolean refresh);

       ExtractorCache getExtractorCache();

       List<ExtractorSentence> getExtractorSentenceList();

       /**
        * Returns nothing despite its name; retry is passed alongside the file id, language and
        * text.
        */
       void getTranscriptCorrect(String fileId, String language, String content, boolean retry);

       void getTranscriptGpt(TranscriptGptRequestInfo requestInfo);

       LanguageInfo getVoiceTranscriptLanguage(VoiceInfo voiceInfo);

       void initCacheStatus();

       void initVoiceInfo(VoiceInfo voiceInfo);

       void onGptItemClick(int position, boolean checked, boolean regenerate);

       void refreshGeminiData();

       /**
        * Returns a list of ExtractorSentence, where renameSingle returns a single one.
        */
       List<ExtractorSentence> renameMultiple(ExtractorRename rename);

       ExtractorSentence renameSingle(ExtractorSentence sentence);

       void saveExtractorCacheBySentence(ExtractorSentence sentence);

       void saveTransEdit(Map<String, String> edits);

       /**
        * Takes the same parameters as shareType, an int type and the withSpeakers flag.
        */
       void shareTranscriptFile(int type, boolean withSpeakers);

       void shareType(int type, boolean withSpeakers);

       void startGeminiSummary(LanguageInfo languageInfo);

       void startTranscription(LanguageInfo languageInfo, boolean retry);

       void stopTranscription();
    }
}
