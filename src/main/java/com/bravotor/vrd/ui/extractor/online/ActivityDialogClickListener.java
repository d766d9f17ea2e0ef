package com.bravotor.vrd.ui.extractor.online;

import android.content.DialogInterface;

/**
 * Any button press, whatever its which value, stops the transcription and closes the held
 * activity.
 */
public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
	public final AiTranscriptActivity activity;

	public ActivityDialogClickListener(AiTranscriptActivity aiTranscriptActivity) {
		this.activity = aiTranscriptActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.getPresenter().stopTranscription();
		activity.finish();
	}
}
