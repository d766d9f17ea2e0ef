package com.bravotor.vrd.ui.base;

/**
 * Resets loading through the callback's presenter; posted after cleanup.
 */
public final /* synthetic */ class HideLoadingRunnable implements Runnable {
    public final /* synthetic */ BaseAudioListPresenter$1 callback;

    public /* synthetic */ HideLoadingRunnable(BaseAudioListPresenter$1 baseAudioListPresenter$1) {
        this.callback = baseAudioListPresenter$1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.presenter.dismissProgress();
    }
}
