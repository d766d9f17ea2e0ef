/*
 * Pairs a presenter and a view for a list of recordings. The presenter queries the list by sort
 * and page or by search word, deletes and restores items, imports audio or video from a Uri, saves
 * recordings to the database and applies audio effects. The view shows import progress and
 * refreshes the whole list or a single item. The two sides reference each other through
 * ExtendedPresenter's and TypeMarker's type arguments.
 */
package com.bravotor.vrd.ui.base;

import android.net.Uri;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.ExtendedPresenter;
import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.recorder.utils.RecordConfig;
import java.util.List;

public interface IBaseAudioListContract {

    interface IBaseAudioListPresenter extends ExtendedPresenter<IBaseAudioListView> {
        void restoreDataList(List<VoiceInfo> voiceInfos);

        void deleteDataList(List<VoiceInfo> voiceInfos);

        void realTimeTranscript(List<VoiceInfo> voiceInfos);

        void saveRecodeConfigToDB(RecordConfig config);

        void saveAudioOrVideoFileToDB(Uri data);

        void cancelImport();

        /**
         * Takes the sort first and the search word second, with the same kind of sort argument
         * that queryDataList takes.
         */
        void queryDateListBySearchWords(int sort, String word);

        void transformAndSaveAudioToWAV(String filePath, String s, RecordConfig config);

        void registerSummaryListener();

        void setFormatConverter(VoiceInfo voiceInfo);

        void setSilenceRemoval(VoiceInfo voiceInfo);

        void setDynamicEqualizer(VoiceInfo voiceInfo);

        void setNoiseReduction(VoiceInfo voiceInfo);

        void queryDataList(int sort, int page);

        void onActivityDestroy();

        void updateAudioStartState(VoiceInfo voiceInfo, String summaryCompleteStatus);

        void updateDate(VoiceInfo newInfo);

        void resetSummaryStatus(VoiceInfo oldVoiceInfo);

        void saveCoverImageFile(Uri uri, VoiceInfo newInfo);
    }

    interface IBaseAudioListView extends TypeMarker<IBaseAudioListPresenter>{
        void startImportVideo();

        void showImportProgress(int progress);

        void hideImportProgress();

        /**
         * Hands over the whole list together with a position to scroll to.
         */
        void onRefreshDataList(List<VoiceInfo> dataList, int scrollToPosition);

        void onCompleteDelete(List<VoiceInfo> voiceInfos);

        void onRefreshVoiceInfo(VoiceInfo voiceInfo);
    }
}
