/*
 * Closes the progress dialog of the presenter behind an extraction callback; CleanupRunnable posts
 * it to the main thread after deleting the copied video.
 */
package com.bravotor.vrd.ui.base;

public final /* synthetic */ class HideLoadingRunnable implements Runnable {
    public final /* synthetic */ ExtractAudioCallback callback;

    public /* synthetic */ HideLoadingRunnable(ExtractAudioCallback extractAudioCallback) {
        this.callback = extractAudioCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.presenter.dismissProgress();
    }
}
