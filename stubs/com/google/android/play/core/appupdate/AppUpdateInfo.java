// Stand-in for Play Core in-app updates (not served here): the answer "no update available".
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    // UpdateAvailability.UPDATE_NOT_AVAILABLE
    private static final int UPDATE_NOT_AVAILABLE = 1;

    AppUpdateInfo() {
    }

    public int updateAvailability() {
        return UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }

    public Integer clientVersionStalenessDays() {
        return null;
    }
}
