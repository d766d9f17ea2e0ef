/*
 * Applies upload status updates to the presenter and its view for fail, success and progress. When
 * the view's entry type is 0 and the runnable's is 1, only a failure is acted on, with a toast. On
 * success the upload's file id and converted size are written into the presenter's voiceInfo, with
 * no view change.
 */
package com.bravotor.vrd.ui.extractor.online;

import android.text.TextUtils;

import com.bravotor.util.ToastUtils;
import com.bravotor.voicerecorder.R;

import java.util.Objects;

public final class UploadStatusRunnable implements Runnable {
	public final AiTranscriptPresenter owner;
	public final int entryType;
	public final String status;
	public final String s3FileId;
	public final String convertFileSize;
	public final int progressValue;

	public UploadStatusRunnable(AiTranscriptPresenter owner, int entryType, String status, String s3FileId, String convertFileSize, int progressValue) {
		this.owner = owner;
		this.entryType = entryType;
		this.status = status;
		this.s3FileId = s3FileId;
		this.convertFileSize = convertFileSize;
		this.progressValue = progressValue;
	}

	@Override
	public final void run() {
		AiTranscriptPresenter aiTranscriptPresenter = this.owner;
		int entryType = aiTranscriptPresenter.getPresenterView().getEntryType();
		String status = this.status;
		// Same guard as the transcript fail path: here only fail acts, and everything else is
		// ignored.
		if (entryType == 0 && this.entryType == 1) {
			if (TextUtils.equals(status, "fail")) {
				aiTranscriptPresenter.getPresenterView().setLayoutStatus(Boolean.FALSE, false);
				aiTranscriptPresenter.getPresenterView().dismissSummartProgressDialog();
				ToastUtils.showShort(aiTranscriptPresenter.getContext(), R.string.recognize_audio_file_fail);
				return;
			}
			return;
		}
		// Objects.equals and TextUtils.equals both treat null and a literal as different, so a
		// null status falls through every branch.
		if (Objects.equals(status, "fail")) {
			aiTranscriptPresenter.mTranscripting = false;
			aiTranscriptPresenter.getPresenterView().showUploadDialog(false, 0);
			aiTranscriptPresenter.getPresenterView().showUploadFailView(true);
			aiTranscriptPresenter.getPresenterView().setLayoutStatus(Boolean.FALSE, false);
			return;
		}
		// success only records s3FileId and convertFileSize. It neither clears mTranscripting nor
		// updates the view.
		if (Objects.equals(status, "success")) {
			aiTranscriptPresenter.voiceInfo.setS3FileId(this.s3FileId);
			aiTranscriptPresenter.voiceInfo.setConvertFileSize(this.convertFileSize);
		} else if (TextUtils.equals(status, "progress")) {
			// progress hides any earlier fail view before showing the dialog at progressValue.
			aiTranscriptPresenter.getPresenterView().showUploadFailView(false);
			aiTranscriptPresenter.getPresenterView().showUploadDialog(true, this.progressValue);
		}
	}
}
