/*
 * Dialog button handler for a record list screen: it closes the activity's background-restriction
 * dialog and opens the system battery-optimization settings screen. It starts that screen for a
 * result under request code 1010.
 */
package com.bravotor.vrd.ui.base;

import android.content.DialogInterface;
import android.content.Intent;

public final /* synthetic */ class BatteryOptimizationClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ BaseRecordListActivity activity;

    public /* synthetic */ BatteryOptimizationClickListener(BaseRecordListActivity baseRecordListActivity) {
        this.activity = baseRecordListActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseRecordListActivity baseRecordListActivity = this.activity;
        baseRecordListActivity.backgroundRestrictionDialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
        // Starting it for a result means the activity is called back with request code 1010 when
        // the user returns from the settings screen.
        baseRecordListActivity.startActivityForResult(intent, 1010);
    }
}
