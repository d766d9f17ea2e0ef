package com.bravotor.vrd.ui.base;

import com.blankj.utilcode.util.FileUtils;
import com.bravotor.vrd.utils.data.HAETransformErrorCode;

/**
 * Handles a failed transform: deletes the copied video, shows the error, then resets loading on
 * the main thread.
 */
public final /* synthetic */ class TransformErrorRunnable implements Runnable {
    public final /* synthetic */ int errorCode;
    public final /* synthetic */ BaseAudioListPresenter$1 callback;

    public /* synthetic */ TransformErrorRunnable(BaseAudioListPresenter$1 baseAudioListPresenter$1, int i) {
        this.callback = baseAudioListPresenter$1;
        this.errorCode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseAudioListPresenter$1 baseAudioListPresenter$1 = this.callback;
        BaseAudioListPresenter baseAudioListPresenter = baseAudioListPresenter$1.presenter;
        // Partial output is deleted before the error message is shown.
        FileUtils.delete(baseAudioListPresenter.videoCopyPath);
        HAETransformErrorCode.showError(baseAudioListPresenter.getContext(), this.errorCode);
        baseAudioListPresenter.runRunnableInMain(new LoadingRunnable(baseAudioListPresenter$1, 0));
    }
}
