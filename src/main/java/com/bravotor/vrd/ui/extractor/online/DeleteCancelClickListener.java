/*
 * Dialog click handler that only reports the trans_delete_cancel event and takes no other action,
 * whichever button was pressed.
 */
package com.bravotor.vrd.ui.extractor.online;

import android.content.DialogInterface;

import com.bravotor.util.log.LogReportUtils;

public final class DeleteCancelClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		LogReportUtils.getInstance().report("trans_delete_cancel", null, null);
	}
}
