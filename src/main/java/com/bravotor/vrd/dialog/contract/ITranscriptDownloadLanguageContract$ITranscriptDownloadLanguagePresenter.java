/*
 * Presenter half of a download contract, typed to its view, that starts and cancels a download
 * named by a string.
 */
package com.bravotor.vrd.dialog.contract;

import com.bravotor.plat.businessframe.base.ExtendedPresenter;

public interface ITranscriptDownloadLanguageContract$ITranscriptDownloadLanguagePresenter extends ExtendedPresenter<ITranscriptDownloadLanguageContract$ITranscriptDownloadLanguageView> {
    void startDownload(String str);

    void cancelDownload(String str);
}
