/*
 * Handles deletion confirmed from a dialog, whichever button fired it: it reports
 * trans_delete_confirm, clears the presenter's transcript cache with true and 0, then finishes the
 * activity.
 */
package com.bravotor.vrd.ui.extractor.online;

import android.content.DialogInterface;

import com.bravotor.util.log.LogReportUtils;

public final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
	public final AiTranscriptActivity activity;

	public DeleteConfirmClickListener(AiTranscriptActivity aiTranscriptActivity) {
		this.activity = aiTranscriptActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AiTranscriptActivity aiTranscriptActivity = this.activity;
		// getClass() acts as a null check, so a missing activity throws before the event is
		// reported.
		aiTranscriptActivity.getClass();
		LogReportUtils.getInstance().report("trans_delete_confirm", null, null);
		aiTranscriptActivity.getPresenter().clearTranscriptCache(true, 0);
		aiTranscriptActivity.finish();
	}
}
