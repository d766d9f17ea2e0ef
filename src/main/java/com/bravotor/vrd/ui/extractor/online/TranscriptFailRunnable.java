/*
 * Applies a fail or progress status to the transcript view through the upload dialog and upload
 * fail view. A separate path handles a view with entry type 0 and a runnable built with entry type
 * 1.
 */
package com.bravotor.vrd.ui.extractor.online;

import android.text.TextUtils;

import com.bravotor.util.ToastUtils;
import com.bravotor.voicerecorder.R;

public final class TranscriptFailRunnable implements Runnable {
	public final AiTranscriptPresenter owner;
	public final int entryType;
	public final String status;
	public final int progressValue;

	public TranscriptFailRunnable(AiTranscriptPresenter owner, int entryType, String status, int progressValue) {
		this.owner = owner;
		this.entryType = entryType;
		this.status = status;
		this.progressValue = progressValue;
	}

	@Override
	public final void run() {
		AiTranscriptPresenter aiTranscriptPresenter = this.owner;
		int entryType = aiTranscriptPresenter.getPresenterView().getEntryType();
		String status = this.status;
		// In that case only fail acts: it resets the layout, closes the summary dialog and shows a
		// short toast. Every other status is dropped.
		if (entryType == 0 && this.entryType == 1) {
			if (TextUtils.equals(status, "fail")) {
				aiTranscriptPresenter.getPresenterView().setLayoutStatus(Boolean.FALSE, false);
				aiTranscriptPresenter.getPresenterView().dismissSummartProgressDialog();
				ToastUtils.showShort(aiTranscriptPresenter.getContext(), R.string.recognize_audio_file_fail);
				return;
			}
			return;
		}
		// fail ends transcribing, hides the upload dialog at 0, shows the upload fail view and
		// resets the layout.
		if (TextUtils.equals(status, "fail")) {
			aiTranscriptPresenter.mTranscripting = false;
			aiTranscriptPresenter.getPresenterView().showUploadDialog(false, 0);
			aiTranscriptPresenter.getPresenterView().showUploadFailView(true);
			aiTranscriptPresenter.getPresenterView().setLayoutStatus(Boolean.FALSE, false);
		} else if (TextUtils.equals(status, "progress")) {
			aiTranscriptPresenter.getPresenterView().showUploadDialog(true, this.progressValue);
		}
	}
}
