/*
 * Reports a failed audio transform. It logs the error code and shows a message for it, deletes the
 * target file only when no RecordConfig was given, and then closes the presenter's progress
 * dialog.
 */
package com.bravotor.vrd.ui.base;

import com.blankj.utilcode.util.FileUtils;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.utils.data.HAETransformErrorCode;

public final /* synthetic */ class TransformFailRunnable implements Runnable {
    public final /* synthetic */ BaseAudioListTransformCallback callback;
    public final /* synthetic */ RecordConfig config;
    public final /* synthetic */ int errorCode;
    public final /* synthetic */ String targetPath;

    public /* synthetic */ TransformFailRunnable(BaseAudioListTransformCallback transformCallback, int errorCode, RecordConfig recordConfig, String targetPath) {
        this.callback = transformCallback;
        this.errorCode = errorCode;
        this.config = recordConfig;
        this.targetPath = targetPath;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LogUtil.i("BaseAudioListPresenter", "transformAudio onFail : " + this.errorCode);
        BaseAudioListPresenter baseAudioListPresenter = this.callback.presenter;
        HAETransformErrorCode.showError(baseAudioListPresenter.getContext(), this.errorCode);
        // When a config is given, the target file is kept; TransformSuccessRunnable uses the same
        // config check to point the config at the output instead of saving a new record.
        if (this.config == null) {
            FileUtils.delete(this.targetPath);
        }
        baseAudioListPresenter.dismissProgress();
    }
}
