/*
 * Keeps the app's light/dark choice as one int preference under KEY_MODE and applies it through
 * AppCompatDelegate. The apply methods set the delegate's default mode first and then persist it.
 * init restores the stored value at startup and falls back to following the system. getDarkMode
 * and setNightModelByInt use their own codes (0 follow system, 1 night, 2 day), which differ from
 * the AppCompatDelegate constants kept in preferences.
 */
package com.bravotor.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

public class DarkModeUtils {
    public static final String KEY_MODE = "light_night_mode";

    public static void disableFollowSystem(boolean isDark) {
        if (isDark) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Applies the stored night mode, following the system when none is stored.
     *
     * @param application the application whose preferences hold the mode
     */
    public static void init(Application application) {
        int nightMode = SharedPreferencesUtils.getInt(application, KEY_MODE,
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    public static boolean isSupportDarkMode(Context context) {
        // Depends only on the SDK level (API 29 or later); the context is not used.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isDarkMode(Context context) {
        boolean isDark = false;
        // The -1 default equals MODE_NIGHT_FOLLOW_SYSTEM, so both an unset key and a stored
        // follow-system choice fall back to the current configuration's night bit.
        int nightMode = SharedPreferencesUtils.getInt(context, KEY_MODE, -1);
        if (nightMode == -1) {
            isDark = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        } else {
            isDark =  nightMode == AppCompatDelegate.MODE_NIGHT_YES;
        }
        return isDark;
    }

    public static boolean isDayMode(Context context) {
        return SharedPreferencesUtils.getInt(context, KEY_MODE, -1) == AppCompatDelegate.MODE_NIGHT_NO;
    }

    public static boolean isNightMode(Context context) {
        return SharedPreferencesUtils.getInt(context, KEY_MODE, -1) == AppCompatDelegate.MODE_NIGHT_YES;
    }

    public static boolean isFollowSystemMode(Context context) {
        // Also true when nothing is stored, since the -1 default matches MODE_NIGHT_FOLLOW_SYSTEM.
        return SharedPreferencesUtils.getInt(context, KEY_MODE, -1) == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }

    public static void applyDayMode(Context context) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setNightModel(context, AppCompatDelegate.MODE_NIGHT_NO);

    }

    public static void applyNightMode(Context context) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        setNightModel(context, AppCompatDelegate.MODE_NIGHT_YES);
    }

    public static void applySystemMode(Context context) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        setNightModel(context, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Only persists the value; the visible mode changes through setDefaultNightMode, which the
     * apply methods call before this.
     */
    public static void setNightModel(Context context, int nightMode) {
        SharedPreferencesUtils.putInt(context, KEY_MODE, nightMode);
    }

    public static void setNightModelByInt(Context context, int nightMode) {
        // Maps the local codes to apply calls, and any other value does nothing.
        // AppCompatDelegate's MODE_NIGHT_NO is 1 and MODE_NIGHT_YES is 2, the reverse of these
        // codes, so values read from the preference are not valid input here.
        switch (nightMode) {
            case 2:
                applyDayMode(context);
                break;
            case 1:
                applyNightMode(context);
                break;
            case 0:
                applySystemMode(context);
                break;
        }

    }

    /**
     * Returns 0 when the stored value is follow-system or unset. Otherwise it returns 1 for a
     * stored night value and 2 for any other stored value, such as day; these are the codes
     * setNightModelByInt accepts.
     */
    public static int getDarkMode(Context context) {
        int mode = 0;
        boolean followSystem = DarkModeUtils.isFollowSystemMode(context);
        if (!followSystem) {
            boolean night = DarkModeUtils.isNightMode(context);
            if (night) {
                mode = 1;
            } else {
                mode = 2;
            }
        }
        return mode;
    }
}
