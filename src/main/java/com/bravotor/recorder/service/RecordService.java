/*
 * Keeps audio recording running under a foreground notification and forwards each requested action
 * to the RecorderHelper singleton. Callers use the static startService overloads, which put an
 * action and optional JSON extras on an intent. onStartCommand enters the foreground before it
 * reads that intent, then decodes the extras and dispatches on the action. While recording, the
 * service's NotificationFactory is shared with RecorderHelper. Stop and cancel detach it, delete
 * notification 1, leave the foreground and stop the service. The binder gives in-process clients
 * the same methods directly.
 */
package com.bravotor.recorder.service;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bravotor.plat.ui.utils.PermissionUtils;
import com.bravotor.recorder.R;
import com.bravotor.recorder.bean.ServiceRecordInfo;
import com.bravotor.recorder.notification.NotificationFactory;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogUtil;

public class RecordService extends Service {

    private static final String RECORD_TAG = "RecordService";

    /**
     * Extra holding a RecordConfig serialized to JSON; only the INIT and INIT_AND_START cases read
     * it.
     */
    public static final String KEY_RECORD_VALUE = "KEY_RECORD_VALUE";

    /**
     * Extra holding a ServiceRecordInfo serialized to JSON; only the DRAG case uses it, for its
     * currentTime.
     */
    public static final String KEY_RECORD_INFO = "KEY_RECORD_INFO";

    public static final String KEY_RECORD_SUB = "KEY_RECORD_SUB";

    /**
     * Extra key put on the HomeActivity intent when INIT_AND_START finds RECORD_AUDIO not granted;
     * its value is KEY_RECORD_PERMISSION_CHECK.
     */
    public static final String KEY_RECORD_WIDGET = "KEY_RECORD_WIDGET";

    public static final String KEY_RECORD_PERMISSION_CHECK = "KEY_RECORD_PERMISSION_CHECK";

    public static final String KEY_RECORD_ACTION = "KEY_RECORD_ACTION";

    /**
     * Prefix of every action string; onStartCommand compares the full action strings built from
     * it.
     */
    public static final String SERVICE_ACTION = "com.bravotor.voicerecord.RecordService.";

    public static final String RECORD_ACTION_INIT = SERVICE_ACTION + "RECORD_ACTION_INIT";

    public static final String RECORD_ACTION_START = SERVICE_ACTION + "RECORD_ACTION_START";

    public static final String RECORD_ACTION_PAUSE = SERVICE_ACTION + "RECORD_ACTION_PAUSE";

    public static final String RECORD_ACTION_RESUME = SERVICE_ACTION + "RECORD_ACTION_RESUME";

    public static final String RECORD_ACTION_STOP = SERVICE_ACTION + "RECORD_ACTION_STOP";

    public static final String RECORD_ACTION_SAVE = SERVICE_ACTION + "RECORD_ACTION_SAVE";

    public static final String RECORD_ACTION_CANCEL = SERVICE_ACTION + "RECORD_ACTION_CANCEL";

    public static final String RECORD_ACTION_DRAG = SERVICE_ACTION + "RECORD_ACTION_DRAG";

    public static final String RECORD_ACTION_INIT_AND_START = SERVICE_ACTION + "RECORD_ACTION_INIT_AND_START";

    public static final String RECORD_ACTION_NOTIFY = SERVICE_ACTION + "RECORD_ACTION_NOTIFY";

    /**
     * Created in onCreate and returned to every client from onBind.
     */
    public RecordBinder binder;

    /**
     * Looper thread started in onCreate and quit in onDestroy.
     */
    public HandlerThread handlerThread;

    /**
     * Created lazily by createNotificationForeground; stop and cancel check that it is non-null
     * before deleting notification 1.
     */
    public NotificationFactory notificationFactory;

    /**
     * Lets a client bound in the same process reach this service instance and call its methods
     * directly.
     */
    public class RecordBinder extends Binder {

        public RecordService getService() {
            return RecordService.this;
        }
    }

    /**
     * Builds a PendingIntent that sends the given action back to onStartCommand. Request code 0 is
     * shared, but intents with different actions still yield distinct PendingIntents. From API 31
     * a mutability flag is mandatory, so IMMUTABLE is used. Older versions use UPDATE_CURRENT.
     * From API 26 getForegroundService is used, so the service may be started from the background
     * and must then call startForeground.
     */
    public static PendingIntent getServicePendingIntent(Context context, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage("com.bravotor.voicerecorder");
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getForegroundService(context, 0, intent, flags);
        }
        return PendingIntent.getService(context, 0, intent, flags);
    }

    @Override
    public void onCreate() {
        LogUtil.d(RECORD_TAG, "onCreate=== ");
        super.onCreate();
        // The binder must exist before onBind can run, so it is created here.
        binder = new RecordBinder();
        handlerThread = new HandlerThread("RecordService");
        handlerThread.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(RECORD_TAG, "onStartCommand=== ");
        // Runs on every start command, before the intent is read. A service launched with
        // startForegroundService must call startForeground promptly or the system stops the app.
        // From API 30 the microphone type is declared. Any failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    startForeground(1, createNotificationForeground(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
                } else {
                    startForeground(1, createNotificationForeground());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null intent arrives when the system restarts this sticky service. The service then
        // stays in the foreground and does nothing else.
        if (intent == null) {
            return START_STICKY;
        }
        String action = intent.getAction();
        String recordValue = intent.getStringExtra(KEY_RECORD_VALUE);
        String recordInfo = intent.getStringExtra(KEY_RECORD_INFO);
        ServiceRecordInfo serviceRecordInfo = JsonUtil.getInstance().fromJson(recordInfo, ServiceRecordInfo.class);
        switch (action) {
            case RECORD_ACTION_INIT:
                RecordConfig recordConfig = null;
                // An absent or empty config extra passes a null config to RecorderHelper.
                if (!TextUtils.isEmpty(recordValue)) {
                    recordConfig = JsonUtil.getInstance().fromJson(recordValue, RecordConfig.class);
                }
                // false means the engine is only initialized; START has to be sent separately.
                initRecorderHelper(recordConfig, false);
                break;

            case RECORD_ACTION_START:
                startRecord();
                break;

            case RECORD_ACTION_PAUSE:
                pauseRecord();
                break;

            case RECORD_ACTION_RESUME:
                resumeRecord();
                break;

            case RECORD_ACTION_STOP:
                stopRecord();
                break;

            case RECORD_ACTION_CANCEL:
                cancelRecord();
                break;

            case RECORD_ACTION_DRAG:
                // The drag is skipped when the info extra was absent and no ServiceRecordInfo was
                // produced.
                if (serviceRecordInfo != null) {
                    dragToSpecifyPosition(serviceRecordInfo.currentTime);
                }
                break;

            case RECORD_ACTION_INIT_AND_START:
                // RECORD_AUDIO is checked only in this case, not for plain INIT or START.
                if (PermissionUtils.checkPermission(RecordService.this, Manifest.permission.RECORD_AUDIO)) {
                    RecordConfig recordConfig1 = null;
                    if (!TextUtils.isEmpty(recordValue)) {
                        recordConfig1 = JsonUtil.getInstance().fromJson(recordValue, RecordConfig.class);
                    }
                    initRecorderHelper(recordConfig1, true);
                } else {
                    // Cancelling first removes the foreground notification and stops the service.
                    // HomeActivity is then opened with the permission-check extra.
                    cancelRecord();
                    try {
                        Intent activityIntent = new Intent();
                        activityIntent.setPackage(getPackageName());
                        activityIntent.setClassName(this, "com.bravotor.vrd.ui.main.activity.HomeActivity");
                        // NEW_TASK is required to start an activity from a service context.
                        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activityIntent.putExtra(KEY_RECORD_WIDGET, KEY_RECORD_PERMISSION_CHECK);
                        startActivity(activityIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // START_STICKY lets the system recreate the service after it is killed, which leads to the
        // null-intent branch above.
        return START_STICKY;
    }

    @Override
    public void onRebind(Intent intent) {
        LogUtil.d(RECORD_TAG, "onRebind===");
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.d(RECORD_TAG, "onUnbind===");
        return super.onUnbind(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LogUtil.d(RECORD_TAG, "onConfigurationChanged===");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        LogUtil.d(RECORD_TAG, "onLowMemory===");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        LogUtil.d(RECORD_TAG, "onTrimMemory===");
        super.onTrimMemory(level);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.d(RECORD_TAG, "onBind===");
        return binder != null ? binder : null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        LogUtil.d(RECORD_TAG, "onTaskRemoved===");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        LogUtil.d(RECORD_TAG, "onDestroy===");
        super.onDestroy();
        // Removes the foreground notification as the service goes away.
        stopForeground(true);
        handlerThread.quit();
    }

    /**
     * Registers the factory with RecorderHelper so the helper can reach it while recording. The
     * notification is posted under id 1, the same id used by startForeground and
     * deleteNotification.
     */
    public Notification createNotificationForeground() {
        if (notificationFactory == null) {
            notificationFactory = new NotificationFactory();
        }
        String recordServiceNotify = "notify_channel_id_record";
        RecorderHelper.getInstance().setRecordNotificationFactory(notificationFactory);
        return notificationFactory.createNotificationForeground(true, 0, 1, recordServiceNotify);
    }

    /**
     * 初始化音频录制引擎
     *
     * @param recordConfig   录音配置
     * @param autoStartRecor 是否初始化后自动启动
     */
    public void initRecorderHelper(RecordConfig recordConfig, boolean autoStartRecor) {
        LogUtil.d(RECORD_TAG, "initRecorderHelper=== " + recordConfig);
        // Initialization is skipped during a recording, so a repeated INIT or INIT_AND_START keeps
        // the current engine and ignores the new config and auto-start flag.
        if (!RecorderHelper.getInstance().isInRecording()) {
            RecorderHelper.getInstance().initRecordEngine(recordConfig, autoStartRecor);
        }
    }

    /**
     * 启动录音
     *
     * @return 是否成功
     */
    public boolean startRecord() {
        LogUtil.d(RECORD_TAG, "startRecord===");
        boolean startSuccess = RecorderHelper.getInstance().startRecord();
        // A toast is shown only on failure; the caller still gets the boolean.
        if (!startSuccess) {
            ToastUtils.showShort(RecordService.this, R.string.record_failed);
        }
        return startSuccess;
    }

    /**
     * 暂停录音
     */
    public void pauseRecord() {
        LogUtil.d(RECORD_TAG, "pauseRecord===");
        RecorderHelper.getInstance().pauseRecord();
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        LogUtil.i(RECORD_TAG, "stopRecord===");
        // The order is: stop the engine, detach the factory, delete notification 1, leave the
        // foreground, then stop the service.
        RecorderHelper.getInstance().stopRecord();
        RecorderHelper.getInstance().setRecordNotificationFactory(null);
        if (notificationFactory != null) {
            NotificationFactory.deleteNotification(1);
        }
        stopForeground(true);
        stopSelf();
    }

    /**
     * 保存录音
     */
    public void saveRecord() {
        LogUtil.d(RECORD_TAG, "saveRecord===");
        // Unlike stopRecord, this leaves RecorderHelper and the notification factory untouched and
        // only ends the foreground state and the service.
        stopForeground(true);
        stopSelf();
    }

    /**
     * 取消录音
     */
    public static void cancelRecordFromOutside() {
        // Static, so it works without a service instance. It cancels the recording and deletes
        // notification 1 unconditionally, but it neither leaves the foreground nor stops the
        // service.
        RecorderHelper.getInstance().cancelRecord();
        RecorderHelper.getInstance().setRecordNotificationFactory(null);
        NotificationFactory.deleteNotification(1);
    }

    /**
     * 取消录音
     */
    public void cancelRecord() {
        LogUtil.d(RECORD_TAG, "cancelRecord===");
        RecorderHelper.getInstance().cancelRecord();
        // The factory is detached and notification 1 deleted only when this instance created a
        // factory.
        if (notificationFactory != null) {
            RecorderHelper.getInstance().setRecordNotificationFactory(null);
            NotificationFactory.deleteNotification(1);
        }
        stopForeground(true);
        stopSelf();
    }

    /**
     * 恢复录音
     */
    public void resumeRecord() {
        LogUtil.d(RECORD_TAG, "resumeRecord===");
        RecorderHelper.getInstance().resumeRecord();
    }

    /**
     * 拖拽到指定位置
     *
     * @param time 拖拽位置时间
     */
    public void dragToSpecifyPosition(long time) {
        RecorderHelper.getInstance().dragToSpecifyPosition(time);
    }

    /**
     * 获取录制文件的路径
     *
     * @return 录制文件的路径
     */
    public String getFilePath() {
        return RecorderHelper.getInstance().getFilePath();
    }

    /**
     * Sends an action with no extras. From API 26 a foreground start is used, matching the
     * startForeground call in onStartCommand. Start failures are only printed.
     */
    public static void startService(Context context, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the config and info to JSON extras, which onStartCommand reads back under the
     * same keys. Null arguments leave their extra out.
     */
    public static void startService(Context context, String action, RecordConfig recordConfig, ServiceRecordInfo serviceRecordInfo) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        if (recordConfig != null) {
            intent.putExtra(KEY_RECORD_VALUE, JsonUtil.getInstance().toJson(recordConfig));
        }
        if (serviceRecordInfo != null) {
            intent.putExtra(KEY_RECORD_INFO, JsonUtil.getInstance().toJson(serviceRecordInfo));
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the start is posted to the main thread and runs later, so the posted
                // start handles its own failures.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    try {
                        ContextCompat.startForegroundService(context, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
