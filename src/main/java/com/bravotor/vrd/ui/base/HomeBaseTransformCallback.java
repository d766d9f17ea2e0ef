/*
 * Carries the record config and the input and output paths of one conversion. It turns each SDK
 * outcome into a runnable that gets this callback as owner plus the fields it needs. Only the
 * presenter method it is passed to decides where that runnable runs.
 */
package com.bravotor.vrd.ui.base;

import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.util.log.LogUtil;

/**
 * Routes conversion results. Success and cancel continue on a worker thread, failure on the main
 * thread.
 */
class HomeBaseTransformCallback implements OnTransformCallBack {
    public final RecordConfig recordConfig;
    public final String inputFile;
    public final String outputFile;
    public final HomeBasePresenter presenter;

    public HomeBaseTransformCallback(RecordConfig recordConfig, HomeBasePresenter presenter, String inputFile, String outputFile) {
        this.recordConfig = recordConfig;
        this.presenter = presenter;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }

    @Override
    public void onSuccess(String filePath) {
        LogUtil.i(HomeBasePresenter.class.getSimpleName(), "transformAudio onSuccess : " + filePath);
        // Passes on the planned outputFile, not the filePath reported by the SDK.
        presenter.runRunnableInThread(new HomeBaseTransformSuccessRunnable(this, outputFile, recordConfig, inputFile));
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onFail(int errorId, String message) {
        // Failure passes inputFile as the temporary path, so HomeBaseTransformFailRunnable deletes
        // it only when recordConfig is null.
        presenter.runRunnableInMain(new HomeBaseTransformFailRunnable(this, errorId, recordConfig, inputFile));
    }

    @Override
    public void onCancel() {
        // Cancel goes through DispatchRunnable with a first argument of 0 and the input path.
        // Unlike success, nothing is logged here.
        presenter.runRunnableInThread(new DispatchRunnable(0, this, inputFile));
    }
}
