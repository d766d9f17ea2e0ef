package com.bravotor.vrd.ui.extractor.online;

import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;

import java.util.List;

/**
 * View contract driven by the AI transcript presenter. getEntryType() is read on each status
 * update to choose between the summary dialog and the upload and transcript UI.
 */
public interface IAiTranscriptContract$IAiTRanscriptView extends TypeMarker<Object> {
   void dismissSummartProgressDialog();

   int getEntryType();

   void getGptFailed();

   void getIsShowMoreView(boolean showMore);

   void initCacheStatus(boolean hasTranscriptCache, boolean hasSummaryCache);

   boolean isShowViewMore();

   boolean isSpeakerChecked();

   void refreshDataList(List<ExtractorSentence> sentenceList, boolean showSpeaker, boolean scrollToBottom);

   void setCorrectComplete();

   void correctFailed();

   /**
    * loading is a boxed Boolean. The callers shown always pass Boolean.TRUE or Boolean.FALSE,
    * never null.
    */
   void setLayoutStatus(Boolean loading, boolean success);

   void setResultRate();

   void showGeminiSummaryView();

   void showShareBottomSheet();

   void showSummaryProgressDialog(int progress);

   void showTranscriptFailView(Boolean show);

   void showUploadDialog(boolean show, int progress);

   void showUploadFailView(boolean show);

   void updateProgressDialog(int progress);
}
