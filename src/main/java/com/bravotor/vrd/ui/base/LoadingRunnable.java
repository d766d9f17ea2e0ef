/*
 * Main-thread UI step chosen by type. Type 0 closes the progress dialog behind an extraction
 * callback, and type 1 closes the presenter's own progress dialog. Any other type shows a loading
 * indicator on a record list fragment.
 */
package com.bravotor.vrd.ui.base;

import com.bravotor.voicerecorder.R;

public final /* synthetic */ class LoadingRunnable implements Runnable {
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public /* synthetic */ LoadingRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((ExtractAudioCallback) this.target).presenter.dismissProgress();
                return;
            case 1:
                ((BaseAudioListPresenter) this.target).dismissProgress();
                return;
            default:
                BaseRecordListFragment baseRecordListFragment = (BaseRecordListFragment) this.target;
                // The true argument makes the loading indicator cancelable, and the text comes
                // from the vrd_loading string resource.
                baseRecordListFragment.showLoadingWithCancelable(baseRecordListFragment.getString(R.string.vrd_loading), true);
                return;
        }
    }
}
