package com.bravotor.vrd.ui.base;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

public final class HomeDismissListener implements DialogInterface.OnDismissListener {
    @NonNull
    public final HomeBaseActivity activity;

    public HomeDismissListener(@NonNull HomeBaseActivity presenter) {
        this.activity = presenter;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        HomeBaseActivity activity = this.activity;
        // Does nothing unless the dismiss happened while switching mode. In that case the
        // follow-up is posted to the main handler 500 ms later.
        if (activity.switchingMode) {
            activity.mainHandler.postDelayed(new androidx.core.widget.b(activity, 6), 500);
        }
    }
}
