/*
 * Turns each outcome of an audio conversion into a runnable and hands it to the presenter. Success
 * and cancel go through runRunnableInThread and failure through runRunnableInMain, so the callback
 * itself does no file or UI work. The five fields are fixed at construction and copied into
 * whichever runnable is built, and each runnable also receives this callback as its owner.
 */
package com.bravotor.vrd.ui.base;

import com.bravotor.recorder.utils.RecordConfig;
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;

/**
 * A conversion-to-WAV callback built from this package's helper runnables: success stores the
 * WAV (or updates config), failure shows the error, cancel deletes the temporary input.
 */
class BaseAudioListTransformCallback implements OnTransformCallBack {
    public final BaseAudioListPresenter presenter;
    public final String wavPath;
    public final RecordConfig config;
    public final String sourceName;
    public final String tempPath;

    public BaseAudioListTransformCallback(BaseAudioListPresenter presenter, String wavPath, RecordConfig config, String sourceName, String tempPath) {
        this.presenter = presenter;
        this.wavPath = wavPath;
        this.config = config;
        this.sourceName = sourceName;
        this.tempPath = tempPath;
    }

    @Override
    public void onSuccess(String path) {
        // The path reported by the SDK is ignored, and the runnable works from the wavPath fixed
        // when the callback was built.
        presenter.runRunnableInThread(new TransformSuccessRunnable(this, wavPath, config, sourceName, tempPath));
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFail(int errorCode, String message) {
        presenter.runRunnableInMain(new TransformFailRunnable(this, errorCode, config, wavPath));
    }

    @Override
    public void onCancel() {
        presenter.runRunnableInThread(new TransformCancelRunnable(this, tempPath));
    }
}
