package com.bravotor.vrd.ui.extractor.online;

import android.content.DialogInterface;

public final class SpeakerSwitchClickListener implements DialogInterface.OnClickListener {
	public final AiTranscriptActivity$4 owner;
	public final boolean enabled;

	public SpeakerSwitchClickListener(AiTranscriptActivity$4 owner, boolean enabled) {
		this.owner = owner;
		this.enabled = enabled;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// It applies the enabled value fixed when the listener was built, not any state read at
		// click time.
		AiTranscriptActivity.switchSpeakerMode(this.owner.this$0, this.enabled);
	}
}
