/*
 * Background service that forwards a crash report passed in the start intent's extras: the
 * exception text under "ex" and its name under "exname" go to LogReportUtils as an "app_exp"
 * report. It accepts no binding, and its other lifecycle callbacks only log.
 */
package com.bravotor.vrd.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;

/**
 * @Description: 远程上报服务，上报出现异常
 */
public class RemoteReportService extends Service {

    private static final String TAG = "RemoteReportService";

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i(TAG, "onCreate() --- ");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "onDestroy() --- ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i(TAG, "onStartCommand() --- ");
        if (intent != null){
            LogUtil.i(TAG, "onStartCommand() ---intent != null");
            Bundle bundle = intent.getExtras();
            if (bundle != null){
                String ex = bundle.getString("ex");
                String exname = bundle.getString("exname");
                // An absent or empty "ex" skips the report, though exname is still logged.
                boolean exIsEmpty = TextUtils.isEmpty(ex);
                LogUtil.i(TAG, "onStartCommand() ---exname " + exname + "exIsEmpty" + exIsEmpty);
                // Any exception from the reporter is caught and logged, so a failed report does
                // not abort the start command.
                try {
                    if (!exIsEmpty)LogReportUtils.getInstance()
                            .report("app_exp", exname, ex);
                } catch (Exception e) {
                    LogUtil.e(TAG, "onStartCommand() ---error");
                }
            }
        }
        // The restart mode comes from the base Service implementation, and this method never calls
        // stopSelf.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtil.e(TAG, "onLowMemory() --- ");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtil.e(TAG, "onTrimMemory() level = " + level);
    }
}
