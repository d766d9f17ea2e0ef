/*
 * Main-thread step chosen by type. Type 0 closes the progress dialog after ImportMediaRunnable
 * saves an extracted file. Any other type reloads the presenter's list with the saved home sort
 * and a second argument of 1.
 */
package com.bravotor.vrd.ui.base;

import com.bravotor.recorder.utils.SettingUtils;

public final /* synthetic */ class LoadingDismissRunnable implements Runnable {
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public /* synthetic */ LoadingDismissRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((ExtractAudioCallback) this.target).presenter.dismissProgress();
                return;
            default:
                BaseAudioListPresenter baseAudioListPresenter = (BaseAudioListPresenter) this.target;
                baseAudioListPresenter.queryDataList(SettingUtils.getHomeSort(), 1);
                return;
        }
    }
}
