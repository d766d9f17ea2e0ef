/*
 * Dialog click handler with an empty body, so pressing its button runs no action here.
 */
package com.bravotor.vrd.ui.extractor.online;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
