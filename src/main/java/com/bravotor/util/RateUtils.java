/*
 * Decides when to ask the user for an app rating by combining a remotely fetched RateConfig,
 * cached in a static field, with counters and a JSON-serialized Rate record kept in
 * SharedPreferences. Successful actions raise per-type counters through addRateCount and
 * saveRateTranscriptFile. isShowRateDialog compares those counters with config thresholds, while
 * isShowRate gates on days since first open or since the last shown dialog. Counting and dialog
 * prompting are skipped until timeInterval minutes have passed since the time stored by
 * rememberLastRateTime. clickRate, rememberShowTime and clearRateCount update the stored state
 * after a dialog is handled.
 */
package com.bravotor.util;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bravotor.util.entity.Firebase.RateConfig;
import com.bravotor.util.entity.Rate;

import java.util.HashSet;
import java.util.Set;

public class RateUtils {
    /**
     * Preference flag; once it reads true, isShowRateDialog always returns TYPE_NONE.
     */
    public static final String RATE_KEY = "isRate";

    /**
     * Filled lazily by loadRateConfig and shared by every method; once non-null it is not
     * reloaded, so remote changes are not seen for the rest of the process.
     */
    public static RateConfig rateConfig;

    /**
     * Callers such as clickRate and rememberShowTime skip their update when this returns null.
     */
    public static Rate getRate(Context mContext) {
        if (mContext == null) return null;
        return JsonUtil.getInstance().fromJson(
                SharedPreferencesUtils.getString(mContext, "rate", ""),
                new TypeToken<Rate>() {
                }.getType());
    }

    /**
     * 倒计时未完成不进行计数
     * 0未计数
     *
     * @param type
     */
    public static void addRateCount(Context application, int type) {
        // Runs before the context check, so the config is cached even on a null context.
        loadRateConfig();

        if (application == null) return;
        try {
            if (!isFirebaseRateOpen()) return;
            //倒计时未完成不进行计数
            if (rateConfig != null) {
                // Cooldown check: with timeInterval 30, an action 10 minutes after the saved time
                // is ignored; with no saved time the default 0 makes the difference the whole
                // current time, so counting goes on.
                if (System.currentTimeMillis() - SharedPreferencesUtils.getLong(application, "LAST_RATE_TIME", 0) < DataUtils.minuteToLong(rateConfig.timeInterval)) {
                    return;
                }
            }
            // TYPE_NONE and unknown values match no case and change nothing.
            switch (type) {
                case AddRateCountType.TYPE_RECORD:
                    //录制成功
                    int count = SharedPreferencesUtils.getInt(application, "TYPE_RECORD", 0);
                    // Pre-increment stores old plus one, so the first success stores 1.
                    SharedPreferencesUtils.putInt(application, "TYPE_RECORD", ++count);
                    break;
                case AddRateCountType.TYPE_TRANSCRIPT:
                    //转文本成功
                    count = SharedPreferencesUtils.getInt(application, "TYPE_VOICE_TO_TEXT", 0);
                    SharedPreferencesUtils.putInt(application, "TYPE_VOICE_TO_TEXT", ++count);
                    break;
                case AddRateCountType.TYPE_EDIT:
                    //剪辑保存成功
                    count = SharedPreferencesUtils.getInt(application, "TYPE_EDIT_SAVE", 0);
                    SharedPreferencesUtils.putInt(application, "TYPE_EDIT_SAVE", ++count);
                    break;
            }


        } catch (Exception e) {
            // Failures are only logged; the counter may stay unchanged.
            e.printStackTrace();
        }
    }

    public static void loadRateConfig() {
        // If the remote string does not parse into a config, rateConfig stays null and the next
        // call tries again.
        if (rateConfig == null) {
            rateConfig = JsonUtil.getInstance().fromJson(FirebaseRemoteConfigManager.getInstance().getString("VRRateConfig"), RateConfig.class);
        }
    }

    public static void saveRate(Rate rate, Context mContext) {
        if (mContext == null) return;
        // Writes under the same "rate" key that getRate reads.
        SharedPreferencesUtils.putString(mContext, "rate", JsonUtil.getInstance().toJson(rate, new TypeToken<Rate>() {
        }.getType()));
    }

    /**
     * Zeroing the counters and emptying the file set lets previously counted transcript files
     * count again.
     */
    public static void clearRateCount(Context application) {
        if (application == null) return;
        //录制成功
        SharedPreferencesUtils.putInt(application, "TYPE_RECORD", 0);
        //转文本成功
        SharedPreferencesUtils.putInt(application, "TYPE_VOICE_TO_TEXT", 0);
        //剪辑保存成功
        SharedPreferencesUtils.putInt(application, "TYPE_EDIT_SAVE", 0);
        //转文本的文件集合
        SharedPreferencesUtils.putStringSet(application, "RATE_TRANSCRIPT_SET", new HashSet<>());
    }

    public static void clickRate(Context application, boolean isCancel) {
        loadRateConfig();
        if (application == null && rateConfig == null) return;
        Rate rate = getRate(application);
        if (rate != null) {
            // clickDialogCount grows on every click, while exactly one of the cancel or confirm
            // counters grows with it.
            rate.clickDialogCount++;
            if (isCancel) {
                rate.clickCancelCount++;
            } else {
                rate.clickConfirmCount++;
            }
            saveRate(rate, application);
        }
    }

    public static boolean isFirebaseRateOpen() {
        loadRateConfig();
        // The feature is on only when rateFlag equals 1; with no config it is off.
        return rateConfig != null && rateConfig.rateFlag == 1;
    }

    public static boolean isSettingRateOpen() {
        loadRateConfig();
        return rateConfig != null && rateConfig.settingRateFlag == 1;
    }

    /**
     * Show evaluation menu
     */
    public static boolean isShowRate(Context application) {
        // The && short-circuit means the day checks, which also save the Rate record, run only
        // when the remote flag is on.
        return isFirebaseRateOpen() && isTimeAndClickRateOpen(application);
    }

    /**
     * Checks counters in the fixed order record, transcript, edit and returns the first that
     * reaches its threshold; for example, a record count below its threshold and a transcript
     * count of 3 with threshold 3 gives TYPE_TRANSCRIPT.
     */
    public static int isShowRateDialog(Context application) {
        if (rateConfig == null) {
            loadRateConfig();
        }
        try {
            //倒计时未完成不进行提示
            if (rateConfig != null) {
                if (System.currentTimeMillis() - SharedPreferencesUtils.getLong(application, "LAST_RATE_TIME", 0) < DataUtils.minuteToLong(rateConfig.timeInterval)) {
                    return AddRateCountType.TYPE_NONE;
                }
            }
            if (SharedPreferencesUtils.getBoolean(application, RateUtils.RATE_KEY, false))
                return AddRateCountType.TYPE_NONE;
            //录制成功
            int count = SharedPreferencesUtils.getInt(application, "TYPE_RECORD", 0);
            if (count >= rateConfig.recordSuccessCount) {
                return AddRateCountType.TYPE_RECORD;
            }
            //转文本成功
            count = SharedPreferencesUtils.getInt(application, "TYPE_VOICE_TO_TEXT", 0);
            if (count >= rateConfig.voiceToTextSuccessCount)
                return AddRateCountType.TYPE_TRANSCRIPT;
            //剪辑保存成功
            count = SharedPreferencesUtils.getInt(application, "TYPE_EDIT_SAVE", 0);
            if (count >= rateConfig.editSaveSuccessCount) return AddRateCountType.TYPE_EDIT;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no counter meets its threshold or when an exception was caught.
        return AddRateCountType.TYPE_NONE;
    }

    /**
     * 根据首次使用时间，再判断是否达标之后，对应不同的点击次数使用不同的间隔天数，再判断是否显示
     */
    public static boolean isTimeAndClickRateOpen(Context application) {
        loadRateConfig();
        if (application == null && rateConfig == null) return false;
        Rate rate = getRate(application);
        if (rate == null) {
            rate = new Rate();
        }
        long nowTime = System.currentTimeMillis();
        // The record is saved even when the threshold is not met, so the first call persists a
        // default Rate.
        if (!rate.isRate) {//还没显示过
            //判断距首次打开的天数是否达到首次显示的条件
            int days = (int) DataUtils.compareTimeToDay(DeviceUtils.getAppFirstOpenTime(application), nowTime);
            // Example: first open 5 days ago with firstShowTime 3 sets isRate, and later calls
            // take the else branch.
            if (days >= rateConfig.firstShowTime) {
                rate.isRate = true;
            }
            saveRate(rate, application);
            return rate.isRate;
        } else {//显示过，对比上次显示时间，和约定的天数，再判断是否显示
            if (rate.clickConfirmCount <= 0) {//点击那次，点了取消
                if (rate.clickConfirmCount < rateConfig.clickCount) {
                    int days = (int) DataUtils.compareTimeToDay(rate.lastShowTime, nowTime);
                    // Example: lastShowTime 8 days ago with cancelShowTime 7 returns true.
                    return days >= rateConfig.cancelShowTime;
                }
                return false;
            } else {//确定弹窗
                if (rate.clickConfirmCount < rateConfig.clickCount) {
                    int days = (int) DataUtils.compareTimeToDay(rate.lastShowTime, nowTime);
                    return days >= rateConfig.confirmShowTime;
                }
                return false;
            }
        }
    }

    /**
     * Sets the start of the cooldown read by addRateCount, isShowRateDialog and
     * saveRateTranscriptFile.
     */
    public static void rememberLastRateTime(Context application) {
        if (application == null) return;
        SharedPreferencesUtils.putLong(application, "LAST_RATE_TIME", System.currentTimeMillis());
    }

    /**
     * lastShowTime feeds the day checks in isTimeAndClickRateOpen; nothing is stored when no
     * record exists.
     */
    public static void rememberShowTime(Context application) {
        Rate rate = getRate(application);
        if (rate != null) {
            rate.lastShowTime = System.currentTimeMillis();
            saveRate(rate, application);
        }
    }

    /**
     * Codes returned by isShowRateDialog and accepted by addRateCount.
     */
    public interface AddRateCountType {
        //无
        int TYPE_NONE = 0;
        //录制
        int TYPE_RECORD = 1;
        //转文本
        int TYPE_TRANSCRIPT = 2;
        //剪辑
        int TYPE_EDIT = 3;
    }

    /**
     * 转文本文件统计
     *
     * @param fileName
     */
    public static void saveRateTranscriptFile(Context application, String fileName) {
        loadRateConfig();
        if (application == null) return;
        try {
            //倒计时未完成不进行计数
            if (rateConfig != null) {
                if (System.currentTimeMillis() - SharedPreferencesUtils.getLong(application, "LAST_RATE_TIME", 0) < DataUtils.minuteToLong(rateConfig.timeInterval)) {
                    return;
                }
            }
            Set<String> set = SharedPreferencesUtils.getStringSet(application, "RATE_TRANSCRIPT_SET", new HashSet<>());
            // Each file name counts only once; a repeated name leaves the counter alone. The name
            // is added even if addRateCount skips counting because the remote flag is off.
            if (!set.contains(fileName)) {
                addRateCount(application, AddRateCountType.TYPE_TRANSCRIPT);
                set.add(fileName);
                // The changed set must be written back for the deduplication to persist.
                SharedPreferencesUtils.putStringSet(application, "RATE_TRANSCRIPT_SET", set);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
