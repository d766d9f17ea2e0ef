/*
 * Prepares the presenter and view when a transcription begins.
 */
package com.bravotor.vrd.ui.extractor.online;

public final class StartTranscriptRunnable implements Runnable {
	public final AiTranscriptPresenter owner;
	public final int entryType;

	public StartTranscriptRunnable(AiTranscriptPresenter owner, int entryType) {
		this.owner = owner;
		this.entryType = entryType;
	}

	@Override
	public final void run() {
		AiTranscriptPresenter aiTranscriptPresenter = this.owner;
		// When the view's entry type is 0 and this runnable was built with 1, it only shows the
		// summary progress dialog at 0 and leaves mTranscripting unchanged.
		if (aiTranscriptPresenter.getPresenterView().getEntryType() == 0 && this.entryType == 1) {
			aiTranscriptPresenter.getPresenterView().showSummaryProgressDialog(0);
			return;
		}
		// Otherwise it marks transcription as running and hides both fail views before putting the
		// layout into its busy state.
		aiTranscriptPresenter.mTranscripting = true;
		aiTranscriptPresenter.getPresenterView().showUploadFailView(false);
		aiTranscriptPresenter.getPresenterView().showTranscriptFailView(Boolean.FALSE);
		aiTranscriptPresenter.getPresenterView().setLayoutStatus(Boolean.TRUE, false);
	}
}
