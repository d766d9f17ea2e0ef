/*
 * Static helpers that read facts about the app and the device: package metadata from the package
 * manager, two values stored in SharedPreferencesUtils on first use, system properties read by
 * reflection, and the state of audio outputs and the screen. getPackageInfo is the shared lookup
 * behind getAppFirstOpenTime, getCurrentAppVersionName and getVersion, which turn its null into a
 * default. The two synchronized getters share the class lock, so within the process their
 * check-then-store steps cannot interleave and create two values.
 */
package com.bravotor.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.PowerManager;
import android.text.TextUtils;

import com.bravotor.util.log.LogUtil;

import java.lang.reflect.Method;
import java.util.UUID;

public class DeviceUtils {
    /**
     * Preference key for the id from getPseudoId; removing it makes the next call create a new id.
     */
    public static final String KEY_PSEUDO_ID = "key_pseudo_id";
    /**
     * Preference key for the millisecond timestamp from getAppFirstOpenTime.
     */
    public static final String KEY_FIRST_OPEN_TIME = "key_app_first_open_time";

    /**
     * Looks up a package with no extra flags; returns null, with a warning logged, when it is not
     * installed, so every caller must check for null.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.w("DeviceUtils", "package not found: ", packageName);
            return null;
        }
    }

    /**
     * The install time, or the time of the first call when the package manager has none; kept in
     * the preferences.
     */
    public static synchronized long getAppFirstOpenTime(Context context) {
        long time = SharedPreferencesUtils.getLong(context, KEY_FIRST_OPEN_TIME, 0);
        // 0 is the default for an absent key, so any non-positive value counts as not yet stored
        // and is replaced.
        if (time <= 0) {
            PackageInfo info = getPackageInfo(context, context.getPackageName());
            // Example: with firstInstallTime 1000 the stored value is 1000; when the package info
            // is null or reports 0, the current clock time is stored instead, and later calls
            // return that same value.
            time = info != null && info.firstInstallTime > 0 ? info.firstInstallTime : System.currentTimeMillis();
            SharedPreferencesUtils.putLong(context, KEY_FIRST_OPEN_TIME, time);
        }
        return time;
    }

    public static String getCurrentAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        // Falls back to "" so the result is never null.
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static int getVersion(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        // 0 means the package is not installed.
        return info != null ? info.versionCode : 0;
    }

    /**
     * A random id made on first use and kept in the preferences: the user id sent to the servers.
     */
    public static synchronized String getPseudoId(Context context) {
        String id = SharedPreferencesUtils.getString(context, KEY_PSEUDO_ID, "");
        // An empty stored string is treated as absent.
        if (TextUtils.isEmpty(id)) {
            // A random UUID without its dashes: 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            SharedPreferencesUtils.putString(context, KEY_PSEUDO_ID, id);
        }
        return id;
    }

    /**
     * Reads a system property; "" when it is unset or cannot be read.
     */
    public static String getProp(String key) {
        try {
            // SystemProperties is not in the public SDK, so it is reached by reflection; any
            // failure along the way, such as a missing class or method, denied access or an
            // invocation error, is caught below and gives "".
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            // A static method, so the receiver is null; "" is the default for an unset key.
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isHeadphonesPlugged(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        // Only output devices are checked.
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            // Wired headsets and headphones, Bluetooth A2DP and SCO, and USB headsets count; the
            // built-in speaker and earpiece do not.
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                return true;
            }
        }
        return false;
    }

    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isInteractive is true while the device is awake and ready for input; a missing service
        // reads as off.
        return powerManager != null && powerManager.isInteractive();
    }
}
