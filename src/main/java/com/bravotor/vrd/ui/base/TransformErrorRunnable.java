package com.bravotor.vrd.ui.base;

import com.blankj.utilcode.util.FileUtils;
import com.bravotor.vrd.utils.data.HAETransformErrorCode;

/**
 * Handles a failed transform: deletes the copied video, shows the error, then resets loading on
 * the main thread.
 */
public final /* synthetic */ class TransformErrorRunnable implements Runnable {
    public final /* synthetic */ int errorCode;
    public final /* synthetic */ ExtractAudioCallback callback;

    public /* synthetic */ TransformErrorRunnable(ExtractAudioCallback extractAudioCallback, int errorCode) {
        this.callback = extractAudioCallback;
        this.errorCode = errorCode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ExtractAudioCallback extractAudioCallback = this.callback;
        BaseAudioListPresenter baseAudioListPresenter = extractAudioCallback.presenter;
        // Partial output is deleted before the error message is shown.
        FileUtils.delete(baseAudioListPresenter.videoCopyPath);
        HAETransformErrorCode.showError(baseAudioListPresenter.getContext(), this.errorCode);
        baseAudioListPresenter.runRunnableInMain(new LoadingRunnable(extractAudioCallback, 0));
    }
}
