/*
 * Runnable posted by the splash screen that opens HomeActivity flagged as a cold start, then
 * finishes the splash activity.
 */
package com.bravotor.vrd.ui.main.activity;

public final class ShowHomeTask implements Runnable {
    public final SplashActivity callback;

    public ShowHomeTask(SplashActivity callback) {
        this.callback = callback;
    }
    @Override
    public final void run() {
        SplashActivity activity = this.callback;
        // 启动主界面
        HomeActivity.show(activity, true);
        activity.finish();
    }
}
