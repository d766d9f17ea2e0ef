/*
 * Supplies request metadata and package details. getCommonParams builds a fresh map of version
 * code and name, package name, platform, timestamp and the default locale's country from the
 * shared Context held by Constants. The other helpers read installed package info or pick a
 * payment API version by package name. The public static fields name the map keys and values that
 * other code uses.
 */
package com.bravotor.plat.communication.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.bravotor.plat.communication.config.Constants;
import com.bravotor.util.DeviceUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ParamUtils {


    public static String ANDROID = "android";
    public static String PACKAGE_NAME = "packageName";
    public static String VERSION_CODE = "versionCode";
    public static String VERSION_NAME = "versionName";
    public static String HEADER_KEY = "signature";
    public static String LANGUAGE = "language";
    public static String PLATFORM = "platform";
    public static String TIME_STAMP = "timeStamp";
    public static String API_VERSION = "apiVersion";
    public static String TOKEN_TYPE = "tokenType";
    public static String AWST = "AWST";
    public static String MST = "MST";

    /**
     * Default returned by getPayApiVersionValue; as a mutable static, a change applies to all
     * later calls.
     */
    public static int PAY_API_VERSION_VALUE = 27;



    public static Map<String, String> getCommonParams() {
        Map<String, String> commonParams = new HashMap<>();
        // With no Context set, the map comes back empty; if a lookup throws partway, it comes back
        // partly filled.
        try {
            Context context = Constants.getInstance().getContext();
            if (context != null) {
                commonParams.put(VERSION_CODE, DeviceUtils.getVersion(context, context.getPackageName()) + "");
                commonParams.put(VERSION_NAME, DeviceUtils.getCurrentAppVersionName(context));
                commonParams.put(PACKAGE_NAME, context.getPackageName());
                commonParams.put(PLATFORM, ANDROID);
                commonParams.put(TIME_STAMP, System.currentTimeMillis() + "");
                // Stores the default locale's country code, e.g. "US" for en_US.
                commonParams.put(LANGUAGE, Locale.getDefault().getCountry());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonParams;
    }

    /**
     * Returns 0 for one hard-coded package name and PAY_API_VERSION_VALUE in every other case,
     * including a null context or an empty package name. The second case label returns the same
     * value as the fallback.
     */
    public static int getPayApiVersionValue(Context context) {
        if (context == null) {
            return PAY_API_VERSION_VALUE;
        }
        String packageName = context.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return PAY_API_VERSION_VALUE;
        }
        switch (packageName) {
            case "com.bravotor.translategpt":
                return 0;
            case "com.bravotor.voicerecorder":
                return PAY_API_VERSION_VALUE;
        }
        return PAY_API_VERSION_VALUE;
    }

    /**
     * Returns the versionCode of any installed package, or 0 when the lookup throws, as it does
     * for an unknown package or a missing Context.
     */
    public static int getVersion(String pkg) {
        int version = 0;
        try {
            Context context = Constants.getInstance().getContext();
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkg, 0);
            version = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns the package's versionName, or the empty string when the lookup throws.
     */
    public static String getVersionName(String pkg) {
        String versionName = "";
        try {
            Context context = Constants.getInstance().getContext();
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkg, 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
