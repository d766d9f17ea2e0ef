/*
 * Keeps rolling free-use and reward-ad counters in SharedPreferences, bounded by limits from the
 * remote PayConfig, with defaults of 2 uses and a 24-hour window. judgeRewardAdInAreaTime is the
 * shared window check: once the window that started at PAY_FREE_FIRST_TIME has passed, it starts a
 * new one and zeroes both counters. The two judge methods call it before reading a count, and they
 * return true when the limit is used up.
 */
package com.bravotor.plat.communication.pay.util;

import android.content.Context;

import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.entity.Firebase.PayConfig;

public class VoiceAdManager {
    
    /**
     * Preference keys for the free-use count, the window start in milliseconds, and the reward-ad
     * count.
     */
    public static final String PAY_INTERCEPT_TIME = "PAY_INTERCEPT_TIME";
    public static final String PAY_FREE_FIRST_TIME = "PAY_FREE_FIRST_TIME";
    public static final String REWARD_ADS_SHOW_TIMES = "REWARD_ADS_SHOW_TIMES";
    
    /**
     * 判断是否超过免费次数
     */
    public static boolean judgeIsAboveFreeTimes(Context context) {
        boolean judgeRewardAdInAreaTime = judgeRewardAdInAreaTime(context);
        PayConfig config = PayUtils.getPayConfig();
        int freeTimes;
        if (config != null) {
            freeTimes = config.adInterceptCount;
        } else {
            freeTimes = 2;
        }
        // A configured limit of 0 means every request is over the limit, and no use is recorded.
        if (freeTimes == 0) {
            return true;
        }
        int hasShowFreeTimes = getFreeTimes(context);
        // Right after the window restarts, the limit is skipped and the use is recorded. Example
        // inside a window with a limit of 2: counts 0 and 1 return false and record a use; count 2
        // returns true and records nothing.
        if (judgeRewardAdInAreaTime) {
            if (hasShowFreeTimes >= freeTimes) {
                return true;
            }
            addFreeTimes(context);
            return false;
        }
        addFreeTimes(context);
        return false;
    }
    
    public interface OnVideoAdsListener {
        void onVideoAdsBack(boolean isReady);
    }
    
    /**
     * Passing needAdd as false lets a caller ask about the limit without using up a view;
     * otherwise this follows the same window rules as judgeIsAboveFreeTimes.
     */
    public static boolean judgeIsPassRewardVideoShowTimes(Context context, boolean needAdd) {
        boolean judgeRewardAdInAreaTime = judgeRewardAdInAreaTime(context);
        PayConfig config = PayUtils.getPayConfig();
        int freeRewardTimes;
        if (config != null) {
            freeRewardTimes = config.rewardAdShowCount;
        } else {
            freeRewardTimes = 2;
        }
        int hasShowRewardTimes = SharedPreferencesUtils.getInt(context, REWARD_ADS_SHOW_TIMES, 0);
        if (judgeRewardAdInAreaTime) {
            if (hasShowRewardTimes >= freeRewardTimes) {
                return true;
            }
            if (needAdd) {
                SharedPreferencesUtils.putInt(context, REWARD_ADS_SHOW_TIMES, hasShowRewardTimes + 1);
            }
            return false;
        }
        if (needAdd) {
            SharedPreferencesUtils.putInt(context, REWARD_ADS_SHOW_TIMES, hasShowRewardTimes + 1);
        }
        return false;
    }
    
    public static boolean judgeRewardAdInAreaTime(Context context) {
        long currentTime = System.currentTimeMillis();
        PayConfig config = PayUtils.getPayConfig();
        int areaTime;
        if (config != null) {
            areaTime = config.expireTime;
        } else {
            areaTime = 24;
        }
        long lastTime = SharedPreferencesUtils.getLong(context, PAY_FREE_FIRST_TIME, 0);
        // areaTime is in hours; 24 hours is 86,400,000 ms. A start time never stored (0) always
        // counts as expired, so the first call opens a window and returns false.
        if ((currentTime - lastTime) > (areaTime * 60 * 60 * 1000)) {
            SharedPreferencesUtils.putLong(context, PAY_FREE_FIRST_TIME, currentTime);
            SharedPreferencesUtils.putInt(context, PAY_INTERCEPT_TIME, 0);
            SharedPreferencesUtils.putInt(context, REWARD_ADS_SHOW_TIMES, 0);
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Always reports not ready, synchronously, to a non-null listener.
     */
    public static void isVideoAdsReady(OnVideoAdsListener listener) {
        if (listener == null) return;
        listener.onVideoAdsBack(false);
    }
    
    public static void addFreeTimes(Context context) {
        int value = getFreeTimes(context);
        // A count of 0 also sets a new window start, so the first recorded use opens the window.
        if (value == 0) {
            SharedPreferencesUtils.putLong(context, PAY_FREE_FIRST_TIME, System.currentTimeMillis());
        }
        value = value + 1;
        SharedPreferencesUtils.putInt(context, PAY_INTERCEPT_TIME, value);
    }
    
    public static int getFreeTimes(Context context) {
        return SharedPreferencesUtils.getInt(context, PAY_INTERCEPT_TIME, 0);
    }
    
}
