/*
 * Handles the two buttons of the background-restriction dialog for HomeBaseActivity. Both buttons
 * dismiss the dialog. Confirm opens the battery-optimization settings screen, and cancel goes on
 * to record.
 */
package com.bravotor.vrd.ui.base;

import android.content.Intent;
import android.provider.Settings;

import com.bravotor.vrd.dialog.CheckBackgroundRestrictedDialog;

class BackgroundRestrictedClickListener implements CheckBackgroundRestrictedDialog.OnBtnClickListener {

    public final boolean offlineRecordEnable;
    public final HomeBaseActivity activity;

    public BackgroundRestrictedClickListener(HomeBaseActivity activity, boolean offlineRecordEnable) {
        this.offlineRecordEnable = offlineRecordEnable;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.backgroundRestrictedDialog.dismiss();
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        activity.startActivityForResult(intent, 1010);
    }

    @Override
    public void cancel() {
        activity.backgroundRestrictedDialog.dismiss();
        // Uses the offline flag captured when the dialog was built, so recording resumes in the
        // mode the user first asked for.
        activity.continueRecord(offlineRecordEnable);
    }

}
