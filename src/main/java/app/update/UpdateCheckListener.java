/*
 * Handles a successful app update info lookup by showing a flexible update flow once a day at
 * most. When a flexible update is available and more than a day has passed since the last showing,
 * it saves the current time and starts the flow through the launcher. When no such update exists,
 * it passes the info to the optional listener instead. If an update exists but the daily limit has
 * not passed, or the launcher is null, nothing happens and the listener is never told.
 */
package app.update;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.bravotor.util.DataUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.appupdate.BravotorAppUpdateManager;

public final class UpdateCheckListener implements OnSuccessListener {
        public final BravotorAppUpdateManager updateManager;
        public final Activity activity;
        public final ActivityResultLauncher launcher;
        public final BravotorAppUpdateManager.AppUpdateListener listener;
        public UpdateCheckListener(BravotorAppUpdateManager updateManager, Activity activity, ActivityResultLauncher launcher, BravotorAppUpdateManager.AppUpdateListener listener) {
            this.updateManager = updateManager;
            this.activity = activity;
            this.launcher = launcher;
            this.listener = listener;
        }
        @Override
        public final void onSuccess(Object o) {
            AppUpdateInfo info = (AppUpdateInfo) o;
            // A null update manager throws NullPointerException here, before any check runs.
            updateManager.getClass();
            // 2 is UpdateAvailability.UPDATE_AVAILABLE; only an available flexible update starts
            // the flow here.
            if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                long currentTimeMillis = System.currentTimeMillis();
                // DAY_MILLIS is 24 hours, so the dialog shows at most once a day; a missing key
                // reads as 0, so the first check always passes.
                if (currentTimeMillis - SharedPreferencesUtils.getLong(activity, "key_update_dialog_show_time", 0L) > DataUtils.DAY_MILLIS) {
                    // A null launcher skips the flow and leaves the stored time unchanged, so the
                    // next check can try again.
                    if (launcher != null) {
                        try {
                            // The time is saved before the flow starts, so a flow that throws
                            // still counts as shown and blocks another try for a day.
                            SharedPreferencesUtils.putLong(activity, "key_update_dialog_show_time", currentTimeMillis);
                            updateManager.appUpdateManager.startUpdateFlowForResult(info, launcher, AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build());
                        } catch (Exception ex) {
                            // The exception is printed and swallowed, so the callback returns
                            // normally and the listener is not called.
                            ex.printStackTrace();
                        }
                    }
                }
            } else {
                if (listener != null) {
                    listener.onAppUpdateInfoSuccess(info);
                }
            }
        }
    }
