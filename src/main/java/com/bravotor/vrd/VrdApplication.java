package com.bravotor.vrd;

import android.app.Application;
import android.content.Context;

import com.bravotor.recorder.config.RecordConstants;
import com.bravotor.recorder.config.RecordInstantConfig;
import com.bravotor.util.DarkModeUtils;
import com.bravotor.util.FirebaseRemoteConfigManager;
import com.bravotor.util.entity.Constants;
import com.bravotor.voicerecorder.R;

import java.io.File;

/**
 * The application: sets up the process-wide context holders, the night mode, the app folders and
 * the remote config defaults. (CommunicationInitializeProvider starts the business frame.)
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
        FirebaseRemoteConfigManager.getInstance().initFirebase(this, R.xml.remote_config_defaults, 3600L, null);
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
                .build(this));
    }
}
