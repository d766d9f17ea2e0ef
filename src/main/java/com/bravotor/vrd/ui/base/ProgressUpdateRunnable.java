/*
 * Pushes a single extraction progress value to the presenter's progress dialog. The value is fixed
 * at construction, so each progress report needs its own instance.
 */
package com.bravotor.vrd.ui.base;

import com.bravotor.vrd.dialog.ProgressDialog;

public final /* synthetic */ class ProgressUpdateRunnable implements Runnable {
    public final /* synthetic */ ExtractAudioCallback callback;
    public final /* synthetic */ int progress;

    public /* synthetic */ ProgressUpdateRunnable(ExtractAudioCallback extractAudioCallback, int progress) {
        this.callback = extractAudioCallback;
        this.progress = progress;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProgressDialog progressDialog = this.callback.presenter.progressDialog;
        // When the dialog is null, the update is skipped instead of throwing.
        if (progressDialog != null) {
            progressDialog.updateProgress(this.progress);
        }
    }
}
