/*
 * Asks for the notification-posting permission on the given activity, choosing the request code
 * from mode.
 */
package com.bravotor.vrd.ui.base;

import android.Manifest;

import androidx.annotation.NonNull;

import com.bravotor.plat.ui.utils.PermissionUtils;

public final class PostNotificationPermissionRunnable implements Runnable {
    @NonNull
    public final HomeBaseActivity activity;
    public final int mode;

    public PostNotificationPermissionRunnable(@NonNull HomeBaseActivity presenter, int mode) {
        this.activity = presenter;
        this.mode = mode;
    }

    @Override
    public final void run() {
        String unused = HomeBaseActivity.ACTIVE_LIFE_RESUME;
        HomeBaseActivity activity = this.activity;
        int requestCode;
        // Only mode 1 gives request code 103; any other value, for example 0 or 2, gives 104.
        if (mode == 1) {
            requestCode = 103;
        } else {
            requestCode = 104;
        }
        PermissionUtils.requestPermission(activity, Manifest.permission.POST_NOTIFICATIONS, requestCode);
    }
}
