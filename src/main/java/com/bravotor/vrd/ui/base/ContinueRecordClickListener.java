/*
 * Closes the activity's background-restriction dialog and then tells the activity to continue
 * recording. The dialog is dismissed first, so it is already gone when recording resumes.
 */
package com.bravotor.vrd.ui.base;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

public final class ContinueRecordClickListener implements DialogInterface.OnClickListener {
    @NonNull
    public final BaseRecordListActivity activity;

    public ContinueRecordClickListener(@NonNull BaseRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseRecordListActivity activity = this.activity;
        activity.backgroundRestrictionDialog.dismiss();
        activity.continueRecord();
    }
}
