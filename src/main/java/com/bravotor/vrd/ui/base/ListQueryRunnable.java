/*
 * Background search over the records: it runs the presenter's searchData with the given sort and
 * search words, then posts the result list to the main thread wrapped in a DispatchRunnable of
 * kind 1.
 */
package com.bravotor.vrd.ui.base;

import com.bravotor.db.bean.VoiceInfo;

import java.util.List;

public final /* synthetic */ class ListQueryRunnable implements Runnable {
    public final /* synthetic */ BaseAudioListPresenter presenter;
    public final /* synthetic */ int sort;
    public final /* synthetic */ String searchWords;

    public /* synthetic */ ListQueryRunnable(BaseAudioListPresenter baseAudioListPresenter, int sort, String searchWords) {
        this.presenter = baseAudioListPresenter;
        this.sort = sort;
        this.searchWords = searchWords;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseAudioListPresenter baseAudioListPresenter = this.presenter;
        List<VoiceInfo> searchResult = baseAudioListPresenter.searchData(this.sort, this.searchWords);
        // Without a main handler the search results are dropped, and nothing reaches the view.
        if (baseAudioListPresenter.getMainHandler() != null) {
            baseAudioListPresenter.getMainHandler().post(new DispatchRunnable(1, baseAudioListPresenter, searchResult));
        }
    }
}
