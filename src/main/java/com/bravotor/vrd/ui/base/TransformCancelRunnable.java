package com.bravotor.vrd.ui.base;

import com.blankj.utilcode.util.FileUtils;
import com.bravotor.util.log.LogUtil;

/**
 * On cancel, deletes the temporary input, then dismisses loading on the main thread.
 */
public final /* synthetic */ class TransformCancelRunnable implements Runnable {
    public final /* synthetic */ BaseAudioListPresenter$2 callback;
    public final /* synthetic */ String tempPath;

    public /* synthetic */ TransformCancelRunnable(BaseAudioListPresenter$2 baseAudioListPresenter$2, String str) {
        this.callback = baseAudioListPresenter$2;
        this.tempPath = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LogUtil.i("BaseAudioListPresenter", "transformAudio onCancel");
        FileUtils.delete(this.tempPath);
        BaseAudioListPresenter$2 baseAudioListPresenter$2 = this.callback;
        baseAudioListPresenter$2.presenter.runRunnableInMain(new DismissCallbackRunnable(baseAudioListPresenter$2, 0));
    }
}
