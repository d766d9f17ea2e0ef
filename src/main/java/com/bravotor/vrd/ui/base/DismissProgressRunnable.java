/*
 * Closes the loading indicator of the presenter behind a conversion callback;
 * TransformSuccessRunnable posts it to the main thread as its last step.
 */
package com.bravotor.vrd.ui.base;

public final /* synthetic */ class DismissProgressRunnable implements Runnable {
    public final /* synthetic */ BaseAudioListTransformCallback callback;

    public /* synthetic */ DismissProgressRunnable(BaseAudioListTransformCallback transformCallback) {
        this.callback = transformCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.presenter.dismissLoading();
    }
}
