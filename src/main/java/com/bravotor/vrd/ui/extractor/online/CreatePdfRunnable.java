package com.bravotor.vrd.ui.extractor.online;

import android.content.Context;

import com.bravotor.vrd.ui.extractor.main.TranscriptMainUtils;

/**
 * Builds the PDF of the transcript off the main thread, then opens the share sheet (the PDF
 * counterpart of CreateTxtRunnable).
 */
public final class CreatePdfRunnable implements Runnable {
	public final AiTranscriptPresenter presenter;
	public final Context context;

	public CreatePdfRunnable(AiTranscriptPresenter aiTranscriptPresenter, Context context) {
		this.presenter = aiTranscriptPresenter;
		this.context = context;
	}

	@Override
	public final void run() {
		AiTranscriptPresenter aiTranscriptPresenter = this.presenter;
		aiTranscriptPresenter.shareFilePath = TranscriptMainUtils.createPdfFromTranscriptInfoList(context, aiTranscriptPresenter.sentenceList, aiTranscriptPresenter.voiceInfo.getTitle(), false);
		aiTranscriptPresenter.runRunnableInMain(new ShowShareSheetRunnable(aiTranscriptPresenter));
	}
}
