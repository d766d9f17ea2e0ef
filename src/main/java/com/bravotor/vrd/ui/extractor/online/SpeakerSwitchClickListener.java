/*
 * Dialog click handler that applies a speaker-mode choice fixed at construction. Each press calls
 * switchSpeakerMode with the stored flag and ignores which button was pressed.
 */
package com.bravotor.vrd.ui.extractor.online;

import android.content.DialogInterface;

public final class SpeakerSwitchClickListener implements DialogInterface.OnClickListener {
	public final AiTranscriptActivity owner;
	public final boolean enabled;

	public SpeakerSwitchClickListener(AiTranscriptActivity owner, boolean enabled) {
		this.owner = owner;
		this.enabled = enabled;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.switchSpeakerMode(this.enabled);
	}
}
