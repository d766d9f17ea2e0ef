// Stand-in for Play Core in-app updates (not served here): the update type asked for.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    AppUpdateOptions() {
    }

    public static Builder newBuilder(int appUpdateType) {
        return new Builder();
    }

    public static class Builder {
        public AppUpdateOptions build() {
            return new AppUpdateOptions();
        }
    }
}
