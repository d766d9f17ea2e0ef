package com.bravotor.vrd.ui.base;

import com.blankj.utilcode.util.FileUtils;

/**
 * Type 0 deletes the copied video, then resets loading on the main thread. Any other type
 * dismisses loading on the home presenter.
 */
public final /* synthetic */ class CleanupRunnable implements Runnable {
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public /* synthetic */ CleanupRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ExtractAudioCallback extractAudioCallback = (ExtractAudioCallback) this.target;
                BaseAudioListPresenter baseAudioListPresenter = extractAudioCallback.presenter;
                FileUtils.delete(baseAudioListPresenter.videoCopyPath);
                baseAudioListPresenter.runRunnableInMain(new HideLoadingRunnable(extractAudioCallback));
                return;
            default:
                ((HomeBaseTransformCallback) this.target).presenter.dismissLoading();
                return;
        }
    }
}
