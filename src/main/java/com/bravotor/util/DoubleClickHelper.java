/*
 * Detects a double click by keeping the last two uptime timestamps in one shared static array and
 * shifting the older one out on each call, so every caller of either method shares that single
 * click history.
 */
package com.bravotor.util;

import android.os.SystemClock;

/**
 * 双击辅助类
 */
public final class DoubleClickHelper {
    // 添加一个数组用来记录点击时间
    public static final long[] recentClickTimes = new long[2];

    /**
     * 是否是双击事件
     */
    public static boolean isOnDoubleClick() {
        // Uses a 1500 ms window: if the previous call was 1200 ms ago, the oldest stored time is
        // at least now minus 1500 and this returns true; after 1600 ms it returns false.
        return isOnDoubleClick(1500);
    }

    /**
     * 是否是双击事件
     */
    public static boolean isOnDoubleClick(int interval) {
        // 点击这个方法时，将数组中的数据向前移动一位（即实现向左）
        System.arraycopy(recentClickTimes, 1, recentClickTimes, 0, recentClickTimes.length -1);
        // 然后将最后一个位置赋值为当前点击时间
        recentClickTimes[recentClickTimes.length - 1] = SystemClock.uptimeMillis();
        // 如果第一个时间不早于当前时间减去设定值，则认为是双击事件。
        return recentClickTimes[0] >= SystemClock.uptimeMillis() - interval;
    }
}
