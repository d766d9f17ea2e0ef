package com.bravotor.vrd.ui.extractor.online;

import android.content.DialogInterface;

public final class EnableSpeakerSwitchClickListener implements DialogInterface.OnClickListener {
	public final AiTranscriptActivity owner;

	public EnableSpeakerSwitchClickListener(AiTranscriptActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// This sets the activity's playView speaker switch to true. The which value is ignored.
		this.owner.playView.setSpeakerSwitch(true);
	}
}
