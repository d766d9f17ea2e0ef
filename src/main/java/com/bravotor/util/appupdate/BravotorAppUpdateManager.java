/*
 * Wraps the Play in-app update library behind a lazily created singleton. Each check method
 * returns early for a null or finishing activity, creates a fresh AppUpdateManager, stores it in
 * appUpdateManager and hands the asynchronous AppUpdateInfo to a caller callback. checkAndUpdate
 * also registers an install-state listener and passes the result to an UpdateCheckListener built
 * with this object. The static update starts an immediate update flow through a result launcher.
 * installUpdateApp and uninstallListener use whichever manager the last check stored, so the order
 * of calls decides which instance they reach.
 */
package com.bravotor.util.appupdate;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.bravotor.util.entity.Constants;
import com.bravotor.util.log.LogUtil;

import app.update.UpdateCheckListener;

public class BravotorAppUpdateManager {
    /**
     * Every check method replaces this with a new manager, so it holds the one from the most
     * recent call; it stays null until a check or installUpdateApp runs.
     */
    public AppUpdateManager appUpdateManager;

    /**
     * The manager that checkAndUpdate registered its listener on.
     */
    private AppUpdateManager listenerManager;

    /**
     * Holder-class idiom: the instance is created when AppUpdateManagerHolder is first
     * initialised, which the JVM does once and thread-safely.
     */
    public static BravotorAppUpdateManager getInstance() {
        return AppUpdateManagerHolder.instance;
    }

    // 定义回调接口
    public interface AppUpdateListener {
        // 获取 AppUpdateInfo 成功时的回调方法
        void onAppUpdateInfoSuccess(AppUpdateInfo appUpdateInfo);
    }

    public void checkAppResumeUpdate(Activity activity, AppUpdateListener listener) {
        LogUtil.i("BravotorAppUpdateManager", "checkAndUpdate");
        if (activity == null || activity.isFinishing()) {
            return;
        }
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        // The listener runs only when the info lookup succeeds, and nothing is called on failure;
        // listener must not be null, since it is dereferenced inside the success callback.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> listener.onAppUpdateInfoSuccess(appUpdateInfo));
    }

    /**
     * Works like checkAppResumeUpdate but passes the library's own success listener straight to
     * the task.
     */
    public void checkUpdate(Activity activity, OnSuccessListener<AppUpdateInfo> appUpdateInfoOnSuccessListener) {
        LogUtil.i("BravotorAppUpdateManager", "checkUpdate");
        if (activity == null || activity.isFinishing()) {
            return;
        }

        appUpdateManager = AppUpdateManagerFactory.create(activity);
        // 检查更新
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfoOnSuccessListener);
    }

    public void checkAndUpdate(Activity activity, ActivityResultLauncher<IntentSenderRequest> updateLauncher,
                               InstallStateUpdatedListener updateListener, AppUpdateListener listener) {
        LogUtil.i("BravotorAppUpdateManager", "checkAndUpdate");
        if (activity == null || activity.isFinishing()) {
            return;
        }
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        // 准备好之后，注册一个更新状态侦听器
        appUpdateManager.registerListener(updateListener);
        // Remembering this manager lets uninstallListener reach it even after a later check has
        // replaced appUpdateManager with another instance.
        listenerManager = appUpdateManager;
        // 检查更新
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateCheckListener(this, activity, updateLauncher, listener));
    }


    /**
     * Static and given its manager explicitly, so it can act on any instance. The result of the
     * IMMEDIATE flow arrives through updateLauncher, and nothing starts for a null or finishing
     * activity.
     */
    public static void update(Activity activity, AppUpdateManager manager, AppUpdateInfo appUpdateInfo, ActivityResultLauncher<IntentSenderRequest> updateLauncher) {
        LogUtil.i("BravotorAppUpdateManager", "checkUpdate");
        if (activity == null || activity.isFinishing()) {
            return;
        }
        //设置更新参数
        manager.startUpdateFlowForResult(appUpdateInfo, updateLauncher,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
    }

    public void checkUpdateByTime() {
        // Uses the context from Constants rather than an activity, so Constants.setContext must
        // have run first; the staleness result is only logged.
        appUpdateManager = AppUpdateManagerFactory.create(Constants.getInstance().getContext());
        // 检查更新
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // Integer rather than int because the library can report no staleness; String.valueOf
            // then logs the text null.
            Integer staleDays = appUpdateInfo.clientVersionStalenessDays();
            LogUtil.i("日期", String.valueOf(staleDays));
        });
    }

    /**
     * 将更新好的应用升级
     *
     * @param activity
     */
    public void installUpdateApp(Activity activity) {
        // Creates a manager if no check has run yet; completeUpdate asks the library to install an
        // update that has already been downloaded.
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(activity);
        }
        appUpdateManager.completeUpdate();
    }

    public void uninstallListener(InstallStateUpdatedListener installStateUpdatedListener) {
        if (appUpdateManager != null && installStateUpdatedListener != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
        // Covers a manager that has since been replaced. For example, checkAndUpdate stores
        // manager A and checkUpdate then stores B, so the listener is removed from B and then from
        // A. Both branches skip a null listener.
        if (listenerManager != null && listenerManager != appUpdateManager && installStateUpdatedListener != null) {
            listenerManager.unregisterListener(installStateUpdatedListener);
        }
    }

    /**
     * The public instance field returns the same object that getInstance returns.
     */
    public static final class AppUpdateManagerHolder {
        public static final BravotorAppUpdateManager instance = new BravotorAppUpdateManager();
    }


}
