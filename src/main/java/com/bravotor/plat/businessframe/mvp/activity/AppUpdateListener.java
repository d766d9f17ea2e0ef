/*
 * Watches in-app update install state and, once an update has been downloaded, asks the held
 * activity to show its restart snackbar; every other install status is ignored.
 */
package com.bravotor.plat.businessframe.mvp.activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class AppUpdateListener implements InstallStateUpdatedListener {

    public final BaseActivity activity;

    public AppUpdateListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
