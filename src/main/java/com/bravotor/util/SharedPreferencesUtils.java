/*
 * Typed get and put helpers over one private SharedPreferences file named by FILE_NAME, which each
 * method opens through the application context. Writes use apply, so the next read sees the new
 * value at once while the disk write runs in the background; nothing here waits for it. String
 * sets are copied on read, because the set SharedPreferences returns must not be modified.
 */
package com.bravotor.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * All app settings live in one preferences file.
 */
public class SharedPreferencesUtils {
    public static final String FILE_NAME = "vrd_preferences";

    public static SharedPreferences getPreferences(Context context) {
        // Going through the application context gives the same file whatever context the caller
        // passes.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // Each put opens its own editor for one key, so related values are applied one by one, not
        // as a single commit.
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns a copy, so callers may change it and store it back with putStringSet.
     */
    public static Set<String> getStringSet(Context context, String key, Set<String> defValue) {
        // A null default here tells a stored set apart from an absent key, so the caller's default
        // is copied only when nothing is stored.
        Set<String> set = getPreferences(context).getStringSet(key, null);
        if (set == null) {
            // A null default stays null.
            return defValue == null ? null : new HashSet<>(defValue);
        }
        return new HashSet<>(set);
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        getPreferences(context).edit().putStringSet(key, value).apply();
    }

    public static boolean hasKeyValue(Context context, String key) {
        // True for a key of any stored type, including an empty string.
        return getPreferences(context).contains(key);
    }

    public static void clearKeyValue(Context context, String key) {
        // The next get returns the caller's default; removing DeviceUtils.KEY_PSEUDO_ID, for
        // example, leads to a new id.
        getPreferences(context).edit().remove(key).apply();
    }
}
