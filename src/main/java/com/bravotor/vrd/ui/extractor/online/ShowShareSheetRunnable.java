/*
 * Runs after a text export is built: it hides the loading indicator and asks the transcript view
 * to show the share bottom sheet.
 */
package com.bravotor.vrd.ui.extractor.online;

import com.bravotor.plat.businessframe.mvp.presenter.BasePresenter;

public final class ShowShareSheetRunnable implements Runnable {
	public final AiTranscriptPresenter presenter;

	public ShowShareSheetRunnable(AiTranscriptPresenter aiTranscriptPresenter) {
		this.presenter = aiTranscriptPresenter;
	}

	@Override
	public final void run() {
		// The presenter is held as a BasePresenter<?>, so its view must be cast to the transcript
		// view interface.
		BasePresenter<?> basePresenter = this.presenter;
		basePresenter.dismissLoading();
		((IAiTranscriptContract.IAiTRanscriptView) basePresenter.getPresenterView()).showShareBottomSheet();
	}
}
