/*
 * Logs the component name when the recording service connects or disconnects, and checks that the
 * received binder is the service's RecordBinder before casting it.
 */
package com.bravotor.recorder.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bravotor.util.log.LogUtil;

class RecordServiceConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        LogUtil.d("RecordService", componentName.toString());
        if (iBinder instanceof RecordService.RecordBinder) {
            RecordService.RecordBinder binder = (RecordService.RecordBinder) iBinder;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        LogUtil.d("RecordService", componentName.toString());
    }
}
