/*
 * Decides when to prompt for a star rating, a bottom rating sheet or a share dialog, using
 * counters and timestamps kept in SharedPreferencesUtils. increaseRecordSuccessTimes counts
 * successful recordings, and the isNeedShow* checks compare that count and the time since the last
 * showing against fixed thresholds. Callers must call the matching show* method when a dialog is
 * actually displayed: that stamps its time and re-syncs the baseline count that the share check
 * measures from. The class also keeps a "starred" flag that blocks both rating prompts, and the
 * path of the most recently saved recording.
 */
package com.bravotor.recorder.utils;

import android.content.Context;

import com.bravotor.recorder.config.RecordConstants;
import com.bravotor.util.DataUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.log.LogUtil;

public class StarRatingHelpUtils {
    public static final String TAG = "StarRatingHelpUtils";


    /**
     * Requires more than 5 successes (so at least 6) and more than one day since the last showing.
     * The timestamp defaults to 0, so before any showing the interval is the full current time and
     * only the count matters.
     */
    public static boolean isNeedShowStarRatingDialog() {
        if (isSfStared()) {
            return false;
        }
        int recordSuccessTimes = getRecordSuccessTimes();
        long lastShowTimes = SharedPreferencesUtils.getLong(RecordConstants.getInstance().getContext(), "SF_RATE_DIALOG_SHOW_TIME", 0);
        long now = System.currentTimeMillis();
        long interval = now - lastShowTimes;
        return recordSuccessTimes > 5 && interval > DataUtils.DAY_MILLIS;
    }

    /**
     * Same rule as the star-rating check, but against its own timestamp key, so each of the two
     * prompts keeps its own one-day gap.
     */
    public static boolean isNeedShowBottomSfDialog() {
        if (isSfStared()) {
            return false;
        }
        int recordSuccessTimes = getRecordSuccessTimes();
        long lastShowTimes = SharedPreferencesUtils.getLong(RecordConstants.getInstance().getContext(), "SF_BOTTOM_DIALOG_SHOW_TIME", 0);
        long now = System.currentTimeMillis();
        long interval = now - lastShowTimes;
        return recordSuccessTimes > 5 && interval > DataUtils.DAY_MILLIS;
    }

    /**
     * Counts only successes since the last sync. For example, a total of 12 with a synced baseline
     * of 7 gives 5, which is more than 4. The last share showing must also be more than three days
     * ago.
     */
    public static boolean isNeedShowSharedDialog() {
        int latestSyncRecordSuccessTimes = getSyncSharedRecordSuccessTimes(); //较上次弹出分享对话框时的录音成功次数，用来确保距上次弹出分享对话框新增的录音成功次数
        int recordSuccessTimes = getRecordSuccessTimes() - latestSyncRecordSuccessTimes;
        long lastShowTimes = SharedPreferencesUtils.getLong(RecordConstants.getInstance().getContext(), "SHARED_DIALOG_SHOW_TIME", 0); //上一次显示分享对话框的时间戳
        long now = System.currentTimeMillis();
        long interval = now - lastShowTimes;
        return recordSuccessTimes > 4 && interval > 3 * DataUtils.DAY_MILLIS;
    }


    public static int getRecordSuccessTimes() {
        return SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), "RECORD_SUCCESS_TIMES", 0);//录音成功的次数
    }

    public static int getSyncSharedRecordSuccessTimes() {
        return SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), "SHARED_DIALOG_RECORD_SUCCESS_TIMES", 0);//上次弹出对话框时同步的录音成功次数
    }

    /**
     * The result starts with a leading space, e.g. " 6", ready to append after other text.
     */
    public static String getRecordSuccessTimesString() {
        return " " + getRecordSuccessTimes();
    }

    /**
     * A read-then-write of the stored count: it reads the value, adds one and writes it back.
     */
    public static void increaseRecordSuccessTimes() {
        int recordSuccessTimes = SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), "RECORD_SUCCESS_TIMES", 0);//录音成功的次数
        int times = recordSuccessTimes + 1;
        Context appContext = RecordConstants.getInstance().getContext();
        SharedPreferencesUtils.putInt(appContext, "RECORD_SUCCESS_TIMES", times);
    }

    /**
     * Takes 15 off the stored count, which can go negative. From 10 it becomes -5, so 11 more
     * successes are needed before the rating checks' count exceeds 5 again.
     */
    public static void setShowRecordDialogRecordTimes() {
        int recordSuccessTimes = SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), "RECORD_SUCCESS_TIMES", 0);//录音成功的次数
        int times = recordSuccessTimes - 15;
        Context appContext = RecordConstants.getInstance().getContext();
        SharedPreferencesUtils.putInt(appContext, "RECORD_SUCCESS_TIMES", times);
    }

    /**
     * Called by all three show* methods, so showing any dialog restarts the share dialog's count
     * of new successes from the current total.
     */
    public static void syncSharedRecordSuccessTimes() { //无论弹出过分享对话框或者星标评价对话框，均同步最新的成功录音次数，作为下次判断的基准
        SharedPreferencesUtils.putInt(RecordConstants.getInstance().getContext(), "SHARED_DIALOG_RECORD_SUCCESS_TIMES", getRecordSuccessTimes());
    }


    /**
     * Only records the showing time and syncs the baseline; it displays nothing itself.
     */
    public static void showStarRatingDialog() {
        long timeStamp = System.currentTimeMillis();
        Context appContext = RecordConstants.getInstance().getContext();
        SharedPreferencesUtils.putLong(appContext, "SF_RATE_DIALOG_SHOW_TIME", timeStamp);
        syncSharedRecordSuccessTimes();
    }

    public static void showBottomSfDialog() {
        long timeStamp = System.currentTimeMillis();
        SharedPreferencesUtils.putLong(RecordConstants.getInstance().getContext(), "SF_BOTTOM_DIALOG_SHOW_TIME", timeStamp);
        syncSharedRecordSuccessTimes();
    }

    public static void showSharedDialog() {
        long timeStamp = System.currentTimeMillis();
        SharedPreferencesUtils.putLong(RecordConstants.getInstance().getContext(), "SHARED_DIALOG_SHOW_TIME", timeStamp);
        syncSharedRecordSuccessTimes();
    }

    /**
     * Once set, both rating checks return false. No method in the class clears this flag.
     */
    public static void setSfStared() {
        Context appContext = RecordConstants.getInstance().getContext();
        SharedPreferencesUtils.putBoolean(appContext, "SF_STARED", true);
    }

    public static boolean isSfStared() {
        Context appContext = RecordConstants.getInstance().getContext();
        return SharedPreferencesUtils.getBoolean(appContext, "SF_STARED", false);
    }


    /**
     * 设置最近一次保存的音频路径
     */
    public static void saveRecentlySavedVoicePath(String path) {
        Context appContext = RecordConstants.getInstance().getContext();
        SharedPreferencesUtils.putString(appContext, "RECENTLY_SAVED_VOICE_PATH", path);
        // Reads the value back right after writing it, so the log shows what a later
        // getRecentlySavedVoicePath would return.
        LogUtil.d("StarRatingHelpUtils", "saveRecentlySavedVoicePath = " + path + ", getRecentlySavedVoicePath = " + getRecentlySavedVoicePath());
    }

    /**
     * 获得最近一次保存的音频路径
     */
    public static String getRecentlySavedVoicePath() {
        Context appContext = RecordConstants.getInstance().getContext();
        String path = SharedPreferencesUtils.getString(appContext, "RECENTLY_SAVED_VOICE_PATH", "");
        LogUtil.d(TAG, "getRecentlySavedVoicePath = " + path);
        return path;
    }

    /**
     * Stores "", which is also the getter's default, so a removed path reads the same as one that
     * was never saved.
     */
    public static void removeRecentlySavedVoicePath() {
        saveRecentlySavedVoicePath("");
    }
}
