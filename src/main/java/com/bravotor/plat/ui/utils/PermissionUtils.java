/*
 * Checks and requests one runtime permission at a time; results come back to the activity with
 * requestCode, where verifyPermissions tests the grantResults.
 */
package com.bravotor.plat.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {

    public static boolean checkPermission(Context context, String permission) {
        // A null context counts as not granted.
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        if (activity != null) {
            activity.requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /** True when there is at least one result and every one is granted. */
    public static boolean verifyPermissions(int[] grantResults) {
        // An empty array arrives when the request was cancelled, so it counts as denied.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
