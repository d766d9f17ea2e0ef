/*
 * Passes a show-more flag to the transcript view on the presenter's behalf.
 */
package com.bravotor.vrd.ui.extractor.online;

public final class ShowMoreRunnable implements Runnable {
	public final AiTranscriptPresenter owner;
	public final boolean showMore;

	public ShowMoreRunnable(AiTranscriptPresenter owner, boolean showMore) {
		this.owner = owner;
		this.showMore = showMore;
	}

	@Override
	public final void run() {
		AiTranscriptPresenter aiTranscriptPresenter = this.owner;
		boolean showMore = this.showMore;
		// Only when the flag is true does it end the transcribing state, switch the layout to its
		// finished form and reload sentences from the presenter's extractorCache. The view call
		// below runs in both cases.
		if (showMore) {
			aiTranscriptPresenter.mTranscripting = false;
			aiTranscriptPresenter.getPresenterView().setLayoutStatus(Boolean.FALSE, true);
			aiTranscriptPresenter.setExtractorSentenceList(aiTranscriptPresenter.extractorCache, false, true, false);
		}
		aiTranscriptPresenter.getPresenterView().getIsShowMoreView(showMore);
	}
}
