package com.bravotor.vrd.ui.extractor.online;

import android.content.DialogInterface;

public final class EnableSpeakerSwitchClickListener implements DialogInterface.OnClickListener {
	public final AiTranscriptActivity$4 owner;

	public EnableSpeakerSwitchClickListener(AiTranscriptActivity$4 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// This sets playView's speaker switch to true on the activity reached through
		// owner.this$0. The which value is ignored.
		this.owner.this$0.playView.setSpeakerSwitch(true);
	}
}
