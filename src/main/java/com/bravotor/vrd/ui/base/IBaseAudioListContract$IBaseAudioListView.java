package com.bravotor.vrd.ui.base;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.TypeMarker;

import java.util.List;

/**
 * View side of the list screen; presenter callbacks arrive on the main thread.
 */
public interface IBaseAudioListContract$IBaseAudioListView extends TypeMarker<IBaseAudioListContract$IBaseAudioListPresenter>{
    void startImportVideo();

    void showImportProgress(int progress);

    void hideImportProgress();

    /**
     * scrollToPosition is passed through from the presenter unchanged.
     */
    void onRefreshDataList(List<VoiceInfo> dataList, int scrollToPosition);

    void onCompleteDelete(List<VoiceInfo> voiceInfos);

    void onRefreshVoiceInfo(VoiceInfo voiceInfo);
}
