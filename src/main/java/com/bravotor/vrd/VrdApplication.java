package com.bravotor.vrd;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bravotor.recorder.config.RecordConstants;
import com.bravotor.recorder.config.RecordInstantConfig;
import com.bravotor.recorder.utils.RecordConfig;
import com.bravotor.util.DarkModeUtils;
import com.bravotor.util.FirebaseRemoteConfigManager;
import com.bravotor.util.entity.Constants;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.service.RemoteReportService;
import com.bravotor.vrd.widget.home.VrdWidgetHelpUtils;
import com.bravotor.voicerecorder.R;

import java.io.File;

/**
 * The application: sets up the process-wide context holders, the night mode, the app folders (and
 * the recorder's config), the crash report and the remote config defaults.
 * (CommunicationInitializeProvider starts the business frame.)
 */
public class VrdApplication extends Application {
    public static VrdApplication instance;

    public static VrdApplication getInstance() {
        return instance;
    }

    /** Set this early because the content providers (business frame start-up) run before onCreate. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        Constants.getInstance().setContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Constants.getInstance().setContext(this);
        Constants.getInstance().setPackageName(getPackageName());
        DarkModeUtils.init(this);
        initFolders();
        initCrashReport();
        FirebaseRemoteConfigManager.getInstance().initFirebase(this, R.xml.remote_config_defaults, 3600L, null);
    }

    /** An uncaught exception goes to RemoteReportService (own process) before the app dies as usual. */
    private void initCrashReport() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                Intent intent = new Intent(this, RemoteReportService.class);
                intent.putExtra("exname", throwable.getClass().getName());
                intent.putExtra("ex", Log.getStackTraceString(throwable));
                startService(intent);
            } catch (Exception e) {
                LogUtil.e("VrdApplication", "initCrashReport ", e);
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    /** Recordings go to <external files>/Record, the recorder's transcripts to .../Transcript. */
    private void initFolders() {
        File root = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        String recordPath = new File(root, "Record").getAbsolutePath();
        com.bravotor.vrd.utils.Constants.RecordFilePath = recordPath;
        com.bravotor.vrd.utils.Constants.RecordCachePath = new File(getCacheDir(), "Record").getAbsolutePath();
        com.bravotor.vrd.utils.Constants.RecycleFilePath = new File(root, "Recycle").getAbsolutePath();
        com.bravotor.vrd.utils.Constants.ImageFilePath = new File(root, "Image").getAbsolutePath();
        RecordConstants.getInstance().init(new RecordInstantConfig.Builder()
                .audioFilePath(recordPath)
                .audioTranscriptFilePath(new File(root, "Transcript").getAbsolutePath())
                .recordConfigListener(new WidgetRecordListener())
                .build(this));
    }

    /** Keeps the home-screen widget in step with the recorder (the widget may start it). */
    private class WidgetRecordListener implements RecordInstantConfig.RecordConfigListener {
        @Override
        public void onRecordInitSuccess() {
        }

        @Override
        public void onRecordInitStart() {
        }

        @Override
        public void onRecording(long duration) {
            VrdWidgetHelpUtils.partiallyUpdateAppWidget(VrdApplication.this);
        }

        @Override
        public void onRecordSaveSuccess(RecordConfig recordConfig) {
            VrdWidgetHelpUtils.partiallyUpdateAppWidget(VrdApplication.this);
        }

        @Override
        public void onRecordStatusChanged(int status) {
            VrdWidgetHelpUtils.partiallyUpdateAppWidget(VrdApplication.this);
        }
    }
}
