/*
 * View half of the same contract, typed to its presenter, which is told when a download fails or
 * must wait for Wi-Fi.
 */
package com.bravotor.vrd.dialog.contract;

import com.bravotor.plat.businessframe.base.TypeMarker;

public interface ITranscriptDownloadLanguageContract$ITranscriptDownloadLanguageView extends TypeMarker<ITranscriptDownloadLanguageContract$ITranscriptDownloadLanguagePresenter> {
    void downloadFailed();

    void downloadWaitWifi();
}
