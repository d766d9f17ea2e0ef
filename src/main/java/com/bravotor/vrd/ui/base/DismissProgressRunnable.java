package com.bravotor.vrd.ui.base;

/**
 * Dismisses loading once a conversion has finished.
 */
public final /* synthetic */ class DismissProgressRunnable implements Runnable {
    public final /* synthetic */ BaseAudioListPresenter$2 callback;

    public /* synthetic */ DismissProgressRunnable(BaseAudioListPresenter$2 baseAudioListPresenter$2) {
        this.callback = baseAudioListPresenter$2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.presenter.dismissLoading();
    }
}
