/*
 * View side of the main screen contract: asks for list data and receives deleted, history and
 * search results as VoiceInfo lists.
 */
package com.bravotor.vrd.ui.main;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.TypeMarker;

import java.util.List;

public interface IMainContract$IMainView extends TypeMarker<IMainContract$IMainPresenter> {
    void getListData();

    void updateDeleteData(List<VoiceInfo> historyDataProducer);

    void updateHistoryData(List<VoiceInfo> historyDataProducer);

    void updateSearchData(List<VoiceInfo> data);
}
