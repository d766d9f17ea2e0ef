/*
 * Copies recordings into the recorder's save directory on Android Q and later, controlled by a
 * persisted UPGRADE_FLAG preference. setUpgradeFlag marks an upgrade as pending. isNeedUpgrade
 * selects the recordings that need it, and upgrade copies each listed recording to a new
 * time-stamped path through FileUtils. After its loop finishes, upgrade clears the flag.
 */
package com.bravotor.vrd.utils;

import android.os.Build;
import android.text.TextUtils;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.util.DataUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.vrd.VrdApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UpgradeUtils {
    public static final String UPGRADE_FLAG = "UPGRADE_FLAG";
    /**
     * Set for the duration of upgrade, so a call made while a run is in progress returns at once.
     */
    public static boolean mIsUpgrade = false;

    /**
     * Returns null below Q, when the flag is unset, or when the list is null or empty. Otherwise
     * it returns a list, possibly empty, of the recordings whose sampling rate is 0 and whose
     * non-empty path no longer exists on disk.
     */
    public static List<VoiceInfo> isNeedUpgrade(List<VoiceInfo> list) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }

        if (!SharedPreferencesUtils.getBoolean(VrdApplication.getInstance(), UPGRADE_FLAG, false)) {
            return null;
        }

        if (list == null || list.isEmpty()) {
            return null;
        }
        List<VoiceInfo> upgradeList = new ArrayList<>();
        try {
            for (VoiceInfo mVoice : list) {
                if (mVoice.getSamplingRate() == 0) {
                    String path = mVoice.getFilePath();
                    if (!TextUtils.isEmpty(path) && !new File(path).exists()) {
                        upgradeList.add(mVoice);
                        continue;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return upgradeList;
    }

    public static void setUpgradeFlag() {
        SharedPreferencesUtils.putBoolean(VrdApplication.getInstance(), UPGRADE_FLAG, true);
    }

    public static void upgrade(List<VoiceInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        if (mIsUpgrade) return;
        mIsUpgrade = true;

        // Tracks the names handed out in this run, so two recordings in the same run get distinct
        // paths even when the disk check alone would not tell them apart.
        Set<String> usedPaths = new HashSet<>();
        for (VoiceInfo mVoice : list) {
            String oldPath = mVoice.getFilePath();
            if (!TextUtils.isEmpty(oldPath)) {
                // The name has second resolution, so a numeric suffix is added when the path is
                // already taken. Format 0 saves as mp3, anything else as wav.
                String time = DataUtils.getCurrentTimeStamp("yyyyMMddHHmmss");
                String base = RecorderHelper.getInstance().getRecordSavePath() + File.separator + time;
                String ext = "." + (mVoice.getFormat() == 0 ? "mp3" : "wav");
                String savePath = base + ext;
                int n = 1;
                // Example: with time stamp T and format 0, the first free name is T.mp3; a second
                // recording in the same second gets T_1.mp3, and a third gets T_2.mp3.
                while (usedPaths.contains(savePath) || new File(savePath).exists()) {
                    savePath = base + "_" + n++ + ext;
                }
                usedPaths.add(savePath);
                com.bravotor.util.FileUtils.copyFileFromMusicDir(VrdApplication.getInstance(), oldPath, savePath);
            }
        }

        mIsUpgrade = false;
        // The flag is cleared only after the whole loop, so isNeedUpgrade keeps reporting
        // candidates until a run completes.
        SharedPreferencesUtils.putBoolean(VrdApplication.getInstance(), UPGRADE_FLAG, false);
    }
}
