/*
 * Turns a transcription status string into presenter and view updates. The status selects one
 * branch: start, fail, progress, cache or success. Any other value, null included, changes
 * nothing. The cache and mode fields are read only by the progress, cache and success branches,
 * where mode != 0 becomes the first flag passed to setExtractorSentenceList.
 */
package com.bravotor.vrd.ui.extractor.online;

import android.text.TextUtils;

import com.bravotor.vrd.entity.extractor.ExtractorCache;

public final class TranscriptStatusRunnable implements Runnable {
	public final AiTranscriptPresenter presenterCallback;
	public final String status;
	public final ExtractorCache cache;
	public final int mode;

	public TranscriptStatusRunnable(AiTranscriptPresenter presenterCallback, String status, ExtractorCache cache, int mode) {
		this.presenterCallback = presenterCallback;
		this.status = status;
		this.cache = cache;
		this.mode = mode;
	}

	@Override
	public final void run() {
		String status = this.status;
		boolean isStart = TextUtils.equals(status, "start");
		AiTranscriptPresenter aiTranscriptPresenter = this.presenterCallback;
		// start shows the summary progress dialog at 0 only when the view's entry type is 1, and
		// changes no state otherwise.
		if (isStart) {
			if (aiTranscriptPresenter.getPresenterView().getEntryType() == 1) {
				aiTranscriptPresenter.getPresenterView().showSummaryProgressDialog(0);
				return;
			}
			return;
		}
		if (TextUtils.equals(status, "fail")) {
			// fail ends transcribing, shows the transcript fail view, resets the layout and closes
			// the upload dialog.
			aiTranscriptPresenter.mTranscripting = false;
			aiTranscriptPresenter.getPresenterView().showTranscriptFailView(Boolean.TRUE);
			aiTranscriptPresenter.getPresenterView().setLayoutStatus(Boolean.FALSE, false);
			aiTranscriptPresenter.getPresenterView().showUploadDialog(false, 100);
			return;
		}
		boolean isProgress = TextUtils.equals(status, "progress");
		// For example, mode 0 passes false as the first flag and, in the cache branch, also shows
		// the summary view. Mode 2 passes true and skips that summary view.
		ExtractorCache extractorCache = this.cache;
		int mode = this.mode;
		if (isProgress) {
			// progress loads sentences with the last flag true but leaves mTranscripting and the
			// layout as they are.
			aiTranscriptPresenter.setExtractorSentenceList(extractorCache, mode != 0, false, true);
			aiTranscriptPresenter.getPresenterView().showUploadDialog(false, 100);
		} else if (TextUtils.equals(status, "cache")) {
			// cache loads with the last flag false and puts the layout into its finished form, yet
			// does not clear mTranscripting.
			aiTranscriptPresenter.setExtractorSentenceList(extractorCache, mode != 0, false, false);
			aiTranscriptPresenter.getPresenterView().setLayoutStatus(Boolean.FALSE, true);
			aiTranscriptPresenter.getPresenterView().showUploadDialog(false, 100);
			if (mode == 0) {
				aiTranscriptPresenter.getPresenterView().showGeminiSummaryView();
			}
		} else if (TextUtils.equals(status, "success")) {
			// success is the only branch that both clears mTranscripting and loads sentences. It
			// shows the summary view whatever the mode.
			aiTranscriptPresenter.mTranscripting = false;
			aiTranscriptPresenter.setExtractorSentenceList(extractorCache, mode != 0, false, true);
			aiTranscriptPresenter.getPresenterView().setLayoutStatus(Boolean.FALSE, true);
			aiTranscriptPresenter.getPresenterView().showUploadDialog(false, 100);
			aiTranscriptPresenter.getPresenterView().showGeminiSummaryView();
		}
	}
}
