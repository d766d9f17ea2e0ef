/*
 * Runs TranscriptMainUtils.createTxt on the presenter's sentence list and the voice title, with
 * speakers included or not, and stores the returned path in shareFilePath. It then posts
 * ShowShareSheetRunnable through runRunnableInMain.
 */
package com.bravotor.vrd.ui.extractor.online;

import com.bravotor.vrd.ui.extractor.main.TranscriptMainUtils;

public final class CreateTxtRunnable implements Runnable {
	public final AiTranscriptPresenter presenter;
	public final boolean withSpeakers;

	public CreateTxtRunnable(AiTranscriptPresenter aiTranscriptPresenter, boolean withSpeakers) {
		this.presenter = aiTranscriptPresenter;
		this.withSpeakers = withSpeakers;
	}

	@Override
	public final void run() {
		AiTranscriptPresenter aiTranscriptPresenter = this.presenter;
		aiTranscriptPresenter.shareFilePath = TranscriptMainUtils.createTxt(aiTranscriptPresenter.getContext(), aiTranscriptPresenter.sentenceList, aiTranscriptPresenter.voiceInfo.getTitle(), this.withSpeakers);
		// The path is stored before the share step is queued, so it is in place by the time that
		// step runs.
		aiTranscriptPresenter.runRunnableInMain(new ShowShareSheetRunnable(aiTranscriptPresenter));
	}
}
