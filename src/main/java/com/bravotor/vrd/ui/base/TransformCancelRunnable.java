/*
 * Handles a cancelled audio transform: it logs the cancel, deletes the temporary output file, then
 * posts a DismissCallbackRunnable to close the presenter's loading indicator on the main thread.
 */
package com.bravotor.vrd.ui.base;

import com.blankj.utilcode.util.FileUtils;
import com.bravotor.util.log.LogUtil;

public final /* synthetic */ class TransformCancelRunnable implements Runnable {
    public final /* synthetic */ BaseAudioListTransformCallback callback;
    public final /* synthetic */ String tempPath;

    public /* synthetic */ TransformCancelRunnable(BaseAudioListTransformCallback transformCallback, String tempPath) {
        this.callback = transformCallback;
        this.tempPath = tempPath;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LogUtil.i("BaseAudioListPresenter", "transformAudio onCancel");
        FileUtils.delete(this.tempPath);
        BaseAudioListTransformCallback transformCallback = this.callback;
        // Type 0 is required because DismissCallbackRunnable casts a type-0 callback to
        // BaseAudioListTransformCallback.
        transformCallback.presenter.runRunnableInMain(new DismissCallbackRunnable(transformCallback, 0));
    }
}
