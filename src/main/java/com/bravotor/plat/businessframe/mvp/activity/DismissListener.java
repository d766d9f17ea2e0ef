/*
 * Forwards a dialog's dismissal to the held activity's onLoadingDismissed hook; BaseActivity
 * attaches it when it first creates its loading dialog.
 */
package com.bravotor.plat.businessframe.mvp.activity;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final BaseActivity activity;

    public DismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.onLoadingDismissed();
    }
}
