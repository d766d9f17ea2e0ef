/*
 * Presenter action chosen by type. Type 0 reloads the record list with the saved home sort and a
 * second argument of 0, and any other type closes the progress dialog. The target field is typed
 * as BaseAudioListPresenter, so no cast can fail.
 */
package com.bravotor.vrd.ui.base;

import com.bravotor.recorder.utils.SettingUtils;

public final /* synthetic */ class PresenterActionRunnable implements Runnable {
    public final /* synthetic */ BaseAudioListPresenter presenter;
    public final /* synthetic */ int type;

    public /* synthetic */ PresenterActionRunnable(BaseAudioListPresenter baseAudioListPresenter, int type) {
        this.type = type;
        this.presenter = baseAudioListPresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                BaseAudioListPresenter baseAudioListPresenter = this.presenter;
                baseAudioListPresenter.queryDataList(SettingUtils.getHomeSort(), 0);
                return;
            default:
                this.presenter.dismissProgress();
                return;
        }
    }
}
