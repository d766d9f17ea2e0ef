/*
 * Decides when to show a star-rating dialog, a bottom promotion dialog and a share dialog. It uses
 * a stored count of successful recordings plus a last-shown timestamp for each dialog, all kept in
 * shared preferences through the application instance. Callers ask an isNeedShow method and, after
 * showing, call the matching show method, which stores the current time and copies the current
 * count into the share-dialog baseline. The share dialog therefore counts only recordings made
 * since any of the three dialogs was last shown. A starred flag turns off the rating and bottom
 * dialogs for good, and the most recently saved recording path is also stored here.
 */
package com.bravotor.vrd.utils;

import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.VrdApplication;

public class StarRatingHelpUtils {
    public static final String TAG = "StarRatingHelpUtils";
    private static final String SF_RATE_DIALOG_SHOW_TIME = "SF_RATE_DIALOG_SHOW_TIME";
    private static final String SF_BOTTOM_DIALOG_SHOW_TIME = "SF_BOTTOM_DIALOG_SHOW_TIME";
    private static final String SF_STARED = "SF_STARED";
    private static final String RECORD_SUCCESS_TIMES = "RECORD_SUCCESS_TIMES";
    private static final String SHARED_DIALOG_SHOW_TIME = "SHARED_DIALOG_SHOW_TIME";
    private static final String SHARED_DIALOG_RECORD_SUCCESS_TIMES = "SHARED_DIALOG_RECORD_SUCCESS_TIMES";
    private static final String RECENTLY_SAVED_VOICE_PATH = "RECENTLY_SAVED_VOICE_PATH";

    public static void increaseRecordSuccessTimes() {
        int recordTimes = SharedPreferencesUtils.getInt(VrdApplication.getInstance(), RECORD_SUCCESS_TIMES, 0);
        SharedPreferencesUtils.putInt(VrdApplication.getInstance(), RECORD_SUCCESS_TIMES, recordTimes + 1);
    }

    public static int getRecordSuccessTimes() {
        return SharedPreferencesUtils.getInt(VrdApplication.getInstance(), RECORD_SUCCESS_TIMES, 0);
    }

    /**
     * Adds a leading space, so a count of 7 gives " 7".
     */
    public static String getRecordSuccessTimesString() {
        return " " + getRecordSuccessTimes();
    }

    /**
     * Lowers the stored count by 15 with no lower bound, so a count of 6 becomes -9, and the
     * rating check then needs 15 more recordings before the count exceeds 5 again.
     */
    public static void setShowRecordDialogRecordTimes() {
        int recordTimes = SharedPreferencesUtils.getInt(VrdApplication.getInstance(), RECORD_SUCCESS_TIMES, 0);
        SharedPreferencesUtils.putInt(VrdApplication.getInstance(), RECORD_SUCCESS_TIMES, recordTimes - 15);
    }

    public static boolean isNeedShowStarRatingDialog() {
        if (isSfStared()) {
            return false;
        }
        int recordTimes = getRecordSuccessTimes();//app已经记录/保存语音文件的次数，用于控制App评星弹窗
        // With no stored time, the default of 0 makes the interval the whole current epoch time,
        // so the first check passes once the count is high enough.
        long lastShowTime = SharedPreferencesUtils.getLong(VrdApplication.getInstance(), SF_RATE_DIALOG_SHOW_TIME, 0);
        long intervalTime = System.currentTimeMillis() - lastShowTime;
        // Needs at least 6 recordings and more than 24 hours since the last show. Each true result
        // also reports a rating_dialog_show event, even if the dialog is not shown afterwards.
        if (recordTimes > 5 && intervalTime > (24 * 3600 * 1000)) {
            LogReportUtils.getInstance().report("rating_dialog_show", lastShowTime + "", "");
            return true;
        }
        return false;
    }

    public static void showStarRatingDialog() {
        long curr = System.currentTimeMillis();
        SharedPreferencesUtils.putLong(VrdApplication.getInstance(), SF_RATE_DIALOG_SHOW_TIME, curr);
        syncSharedRecordSuccessTimes();
    }

    public static void syncSharedRecordSuccessTimes() {
        int recordTimes = getRecordSuccessTimes();
        SharedPreferencesUtils.putInt(VrdApplication.getInstance(), SHARED_DIALOG_RECORD_SUCCESS_TIMES, recordTimes);
    }

    public static boolean isNeedShowSharedDialog() {
        int recordTimes = getRecordSuccessTimes();//app已经记录/保存语音文件的次数，用于控制弹窗
        // Counts only recordings since the last sync. For example, a total of 12 with a baseline
        // of 7 gives 5, which passes the greater-than-4 test once more than three days have
        // passed.
        recordTimes = recordTimes - getSyncSharedRecordSuccessTimes();
        long lastShowTime = SharedPreferencesUtils.getLong(VrdApplication.getInstance(), SHARED_DIALOG_SHOW_TIME, 0);
        long intervalTime = System.currentTimeMillis() - lastShowTime;
        if (recordTimes > 4 && intervalTime > (3 * 24 * 3600 * 1000)) {
            return true;
        }
        return false;
    }

    public static int getSyncSharedRecordSuccessTimes() {
        int recordTimes = SharedPreferencesUtils.getInt(VrdApplication.getInstance(), SHARED_DIALOG_RECORD_SUCCESS_TIMES, 0);
        return recordTimes;
    }

    public static void showSharedDialog() {
        long curr = System.currentTimeMillis();
        SharedPreferencesUtils.putLong(VrdApplication.getInstance(), SHARED_DIALOG_SHOW_TIME, curr);
        syncSharedRecordSuccessTimes();
    }

    public static boolean isNeedShowBottomSfDialog() {
        if (isSfStared()) {
            return false;
        }
        int recordTimes = getRecordSuccessTimes();//app已经记录/保存语音文件的次数，用于控制宣传弹窗
        long lastShowTime = SharedPreferencesUtils.getLong(VrdApplication.getInstance(), SF_BOTTOM_DIALOG_SHOW_TIME, 0);
        long intervalTime = System.currentTimeMillis() - lastShowTime;
        // Uses the same thresholds as the rating dialog but its own timestamp, and reports no
        // event.
        if (recordTimes > 5 && intervalTime > (24 * 3600 * 1000)) {
            return true;
        }
        return false;
    }

    public static void showBottomSfDialog() {
        long curr = System.currentTimeMillis();
        SharedPreferencesUtils.putLong(VrdApplication.getInstance(), SF_BOTTOM_DIALOG_SHOW_TIME, curr);
        syncSharedRecordSuccessTimes();
    }

    public static boolean isSfStared() {
        boolean stared = SharedPreferencesUtils.getBoolean(VrdApplication.getInstance(), SF_STARED, false);
        return stared;
    }

    public static void setSfStared() {
        SharedPreferencesUtils.putBoolean(VrdApplication.getInstance(), SF_STARED, true);
    }

    public static void saveRecentlySavedVoicePath(String recentlySavedVoicePath) {
        SharedPreferencesUtils.putString(VrdApplication.getInstance(), RECENTLY_SAVED_VOICE_PATH, recentlySavedVoicePath);
        LogUtil.d(TAG, "saveRecentlySavedVoicePath = " + recentlySavedVoicePath + ", getRecentlySavedVoicePath = " + getRecentlySavedVoicePath());
    }

    /**
     * Stores an empty string, which equals the getter's default, so a removed path reads the same
     * as one never saved.
     */
    public static void removeRecentlySavedVoicePath() {
        saveRecentlySavedVoicePath("");
    }

    public static String getRecentlySavedVoicePath() {
        String recentlySavedVoicePath = SharedPreferencesUtils.getString(VrdApplication.getInstance(), RECENTLY_SAVED_VOICE_PATH, "");
        LogUtil.d(TAG, "getRecentlySavedVoicePath = " + recentlySavedVoicePath);
        return recentlySavedVoicePath;
    }
}
