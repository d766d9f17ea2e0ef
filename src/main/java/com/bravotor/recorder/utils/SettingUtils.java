/*
 * Stores and reads the recorder's user settings (audio format, sample rate, bit rate, channel,
 * gain, noise and echo options, languages, sort orders and first-run flags) through
 * SharedPreferencesUtils, keyed on the Context held by the RecordConstants singleton. Nearly every
 * getter and setter first checks that this Context is non-null; without it, getters return the
 * same default they pass as the preference fallback, and setters do nothing. A static initializer
 * fills a sort-position-to-title-resource map and a language code-to-name map from string-array
 * resources. The language and sort helpers then read from those maps.
 */
package com.bravotor.recorder.utils;

import android.app.Activity;
import android.view.WindowManager;

import com.bravotor.recorder.R;
import com.bravotor.recorder.bean.LanguageInfo;
import com.bravotor.recorder.config.RecordConstants;
import com.bravotor.util.DeviceUtils;
import com.bravotor.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * All members are static, and the static block runs on first use of the class. So RecordConstants
 * must already hold a Context by then, because the block dereferences it without a null check.
 */
public class SettingUtils {

    public static final String RECORD_MODE = "RECORD_MODE";
    public static final String LANGUAGE = "LANGUAGE";
    public static final String CURRENT_APP_VERSION = "CURRENT_APP_VERSION";
    public static final String TTS_LANGUAGE = "TTS_LANGUAGE";
    public static final String OFFLINE_LANGUAGE = "OFFLINE_LANGUAGE";
    public static final String ITEMCHECK = "ITEMCHECK";
    public static final String REALLANGUAGE = "REALLANGUAGE";
    public static final String IS_FIRST_OPEN_REPORT = "IS_FIRST_OPEN_REPORT";
    public static final String EN_US = "en-US";
    /**
     * Sort position (0 to 5, filled in the static block) mapped to the string resource for its
     * menu title; getSortTitleRes reads it.
     */
    public static Map<Integer, Integer> SORT_TYPE_TITLE_MAP = new HashMap<>();
    /**
     * Language code from R.array.language_key mapped to the display name at the same index in
     * R.array.language.
     */
    public static Map<String, String> MICROSOFT_LANGUAGE_MAP = new HashMap<>();
    public static Map<String, String> AWS_LANGUAGE_MAP = new HashMap<>();


    public static int getAutoMaticGain() {
        if (RecordConstants.getInstance().getContext() != null)
            return SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), "AUTOMATIC_GAIN", 0);
        return 0;
    }

    public static void setAutoMaticGain(int i) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putInt(RecordConstants.getInstance().getContext(), "AUTOMATIC_GAIN", i);
    }


    public static int getCallState() {
        if (RecordConstants.getInstance().getContext() != null)
            return SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), "CALL_STOP1", 0);
        return 0;
    }

    public static void setCallState(int i) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putInt(RecordConstants.getInstance().getContext(), "CALL_STOP1", i);
    }

    /**
     * 0 关闭， 1 屏幕常亮
     */
    public static void getScreenStatus(Activity activity) {
        // Unlike the other accessors, this reads the Context without a null check. Values other
        // than 0 and 1 leave the window flags as they are.
        int res = SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), "KEEP_SCREEN_ON", 0);
        if (res == 0) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (res == 1) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }


    public static int getAutomaticErrorCorrection() {
        if (RecordConstants.getInstance().getContext() != null)
            return SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), "AUTO_CORRECT", 0);
        return 0;
    }

    public static void setAutomaticErrorCorrection(int i) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putInt(RecordConstants.getInstance().getContext(), "AUTO_CORRECT", i);
    }


    /**
     * The default of 128 is used both as the preference fallback and when there is no Context, so
     * an unset value and a missing Context read the same.
     */
    public static int getBit() {
        if (RecordConstants.getInstance().getContext() != null)
            return SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), "RECORD_BITS_RATE", 128);
        return 128;
    }

    public static void setBit(int i) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putInt(RecordConstants.getInstance().getContext(), "RECORD_BITS_RATE", i);
    }

    public static int getChanel() {
        if (RecordConstants.getInstance().getContext() != null)
            return SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), "RECORD_CHANNEL", 0);
        return 0;
    }

    public static void setChannel(int i) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putInt(RecordConstants.getInstance().getContext(), "RECORD_CHANNEL", i);
    }

    public static int getEchoCancel() {
        if (RecordConstants.getInstance().getContext() != null)
            return SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), "ECHO_CANCELLATION", 0);
        return 0;
    }

    public static void setEchoCancel(int i) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putInt(RecordConstants.getInstance().getContext(), "ECHO_CANCELLATION", i);
    }

    public static int getFormat() {
        if (RecordConstants.getInstance().getContext() != null)
            return SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), "RECORD_FORMAT", 0);
        return 0;
    }

    public static void setFormat(int i) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putInt(RecordConstants.getInstance().getContext(), "RECORD_FORMAT", i);
    }

    public static int getNoiseDown() {
        if (RecordConstants.getInstance().getContext() != null)
            return SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), "NOISE_REDUCTION", 0);
        return 0;
    }

    public static void setNoiseDown(int i) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putInt(RecordConstants.getInstance().getContext(), "NOISE_REDUCTION", i);
    }

    public static int getRecordMode() {
        if (RecordConstants.getInstance().getContext() != null)
            return SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), RECORD_MODE, 0);
        return 0;
    }

    public static void setRecordMode(int i) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putInt(RecordConstants.getInstance().getContext(), RECORD_MODE, i);
    }

    /**
     * Stored under LANGUAGE with "en-US" as the default. This is separate from the REALLANGUAGE
     * value used by getLanguage, which defaults to an empty string.
     */
    public static String getLanguageState() {
        if (RecordConstants.getInstance().getContext() != null)
            return SharedPreferencesUtils.getString(RecordConstants.getInstance().getContext(), LANGUAGE, EN_US);
        return EN_US;
    }

    public static void setLanguageState(String state) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putString(RecordConstants.getInstance().getContext(), LANGUAGE, state);
    }

    public static String getTTSLanguage() {
        if (RecordConstants.getInstance().getContext() != null)
            return SharedPreferencesUtils.getString(RecordConstants.getInstance().getContext(), TTS_LANGUAGE, "");
        return "";
    }

    public static void setTTSLanguage(String state) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putString(RecordConstants.getInstance().getContext(), TTS_LANGUAGE, state);
    }

    public static String getOfflineLanguageCode() {
        if (RecordConstants.getInstance().getContext() != null)
            return SharedPreferencesUtils.getString(RecordConstants.getInstance().getContext(), OFFLINE_LANGUAGE, "");
        return "";
    }

    public static void setOfflineLanguageCode(String state) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putString(RecordConstants.getInstance().getContext(), OFFLINE_LANGUAGE, state);
    }


    public static void setItemCheckState(int state) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putInt(RecordConstants.getInstance().getContext(), ITEMCHECK, state);
    }

    /**
     * -1 is returned when nothing has been stored or there is no Context.
     */
    public static int getItemCheckState() {
        if (RecordConstants.getInstance().getContext() != null)
            return SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), ITEMCHECK, -1);
        return -1;
    }

    public static void setLanguage(String language) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putString(RecordConstants.getInstance().getContext(), REALLANGUAGE, language);
    }

    public static String getLanguage() {
        return RecordConstants.getInstance().getContext() != null ? SharedPreferencesUtils.getString(RecordConstants.getInstance().getContext(), REALLANGUAGE, "") : "";
    }

    /**
     * Stores whatever DeviceUtils.getVersion returns for this app's own package name, overwriting
     * the earlier value on each call.
     */
    public static void setCurrentAppVersion() {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putInt(RecordConstants.getInstance().getContext(), CURRENT_APP_VERSION, DeviceUtils.getVersion(RecordConstants.getInstance().getContext(), RecordConstants.getInstance().getContext().getPackageName()));
    }

    public static void setFirstOpenReport() {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putBoolean(RecordConstants.getInstance().getContext(), IS_FIRST_OPEN_REPORT, true);
    }

    public static boolean isFirstOpenReport() {
        if (RecordConstants.getInstance().getContext() != null)
            return SharedPreferencesUtils.getBoolean(RecordConstants.getInstance().getContext(), IS_FIRST_OPEN_REPORT, false);
        return false;
    }


    static {
        SORT_TYPE_TITLE_MAP.put(0, R.string.sort_by_name_a2z);
        SORT_TYPE_TITLE_MAP.put(1, R.string.sort_by_name_z2a);
        SORT_TYPE_TITLE_MAP.put(2, R.string.sort_by_date_oldest_first);
        SORT_TYPE_TITLE_MAP.put(3, R.string.sort_by_date_newest_first);
        SORT_TYPE_TITLE_MAP.put(4, R.string.sort_by_duration_short_first);
        SORT_TYPE_TITLE_MAP.put(5, R.string.sort_by_duration_long_first);


        // The two arrays are paired by index. If their lengths differ, the loop is skipped and
        // MICROSOFT_LANGUAGE_MAP stays empty, so getLanguageList returns an empty list and
        // getLanguageValue returns "" for every key.
        String[] microsoftLanguageKey = RecordConstants.getInstance().getContext().getResources().getStringArray(R.array.language_key);
        String[] microsoftLanguageValue = RecordConstants.getInstance().getContext().getResources().getStringArray(R.array.language);
        if (microsoftLanguageKey.length == microsoftLanguageValue.length) {
            for (int i = 0; i < microsoftLanguageKey.length; i++)
                MICROSOFT_LANGUAGE_MAP.put(microsoftLanguageKey[i], microsoftLanguageValue[i]);
        }

    }

    /**
     * Builds a new list on each call. Entries follow HashMap iteration order, not the order of the
     * resource arrays, so callers needing the resource order must sort or use defaultLanguage's
     * indices instead.
     */
    public static List<LanguageInfo> getLanguageList() {
        List<LanguageInfo> languageInfos = new ArrayList<>();
        for (String key : MICROSOFT_LANGUAGE_MAP.keySet()) {
            languageInfos.add(new LanguageInfo(key, MICROSOFT_LANGUAGE_MAP.get(key)));
        }
        return languageInfos;
    }

    /**
     * Returns "" for a code not in the map, including when the map was left empty by a length
     * mismatch.
     */
    public static String getLanguageValue(String key) {
        return MICROSOFT_LANGUAGE_MAP.containsKey(key) ? MICROSOFT_LANGUAGE_MAP.get(key) : "";
    }

    /**
     * Returns the index of the first language_key entry containing the default locale's country
     * code. For example, a locale with country "US" picks an entry such as "en-US". With no match
     * it returns 0, the first entry.
     */
    public static int defaultLanguage() {
        String[] language = RecordConstants.getInstance().getContext().getResources().getStringArray(R.array.language_key);
        String countryCode = Locale.getDefault().getCountry();
        for (int i = 0; i < language.length; i++) if (language[i].contains(countryCode)) return i;
        return 0;
    }

    /**
     * Pairs with defaultLanguage. The index goes straight into the re-read resource array, so an
     * index outside its bounds throws ArrayIndexOutOfBoundsException.
     */
    public static String defaultLanguageCode(int index) {
        return RecordConstants.getInstance().getContext().getResources().getStringArray(R.array.language_key)[index];
    }

    /**
     * Reads R.array.language, so the same index gives the display name that matches
     * defaultLanguageCode's code when both arrays are aligned.
     */
    public static String defaultLanguageName(int index) {
        return RecordConstants.getInstance().getContext().getResources().getStringArray(R.array.language)[index];
    }


    public static int getSampleRate() {
        if (RecordConstants.getInstance().getContext() != null)
            return SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), "RECORD_RATE", 44100);
        return 44100;
    }

    public static void setSampleRate(int i) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putInt(RecordConstants.getInstance().getContext(), "RECORD_RATE", i);
    }

    /**
     * Falls back to 3, the newest-first position in SORT_TYPE_TITLE_MAP, when there is no Context
     * or when reading the preference throws.
     */
    public static int getHomeSort() {
        if (RecordConstants.getInstance().getContext() == null) {
            return 3;
        }
        try {
            return SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), "SORT_HOME_TYPE", 3);
        } catch (Exception e) {
            e.printStackTrace();
            return 3;
        }
    }

    public static void setHomeSort(int i) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putInt(RecordConstants.getInstance().getContext(), "SORT_HOME_TYPE", i);
    }

    /**
     * Same fallback of 3 as getHomeSort, but without the try/catch, so an exception from the
     * preference read reaches the caller.
     */
    public static int getRecycleSort() {
        return RecordConstants.getInstance().getContext() == null ? 3 : SharedPreferencesUtils.getInt(RecordConstants.getInstance().getContext(), "SORT_RECYCLE_TYPE", 3);
    }

    public static void setRecycleSort(int i) {
        if (RecordConstants.getInstance().getContext() != null)
            SharedPreferencesUtils.putInt(RecordConstants.getInstance().getContext(), "SORT_RECYCLE_TYPE", i);
    }

    /**
     * Only the two tags "SORT_HOME_TYPE" and "SORT_RECYCLE_TYPE" store anything; any other tag is
     * silently ignored.
     */
    public static void setSortByPos(String tag, int pos) {
        if ("SORT_HOME_TYPE".equals(tag)) {
            setHomeSort(pos);
        } else if ("SORT_RECYCLE_TYPE".equals(tag)) {
            setRecycleSort(pos);
        }
    }


    /**
     * An unrecognized tag yields 3, the same as an unset home or recycle sort.
     */
    public static int getSortByPos(String tag) {
        if ("SORT_HOME_TYPE".equals(tag)) {
            return getHomeSort();
        } else if ("SORT_RECYCLE_TYPE".equals(tag)) {
            return getRecycleSort();
        }
        return 3;
    }

    /**
     * Goes from a tag to a position to a title resource. A stored position outside 0 to 5, such as
     * 7, is not in the map and falls back to the newest-first title, which is also the title for
     * position 3.
     */
    public static int getSortTitleRes(String tag) {
        int pos = getSortByPos(tag);
        if (SORT_TYPE_TITLE_MAP.containsKey(pos)) return SORT_TYPE_TITLE_MAP.get(pos);
        return R.string.sort_by_date_newest_first;
    }


    /**
     * Same country-code match as defaultLanguage, but returns the matching code itself. With no
     * match it returns "" rather than the first entry's code.
     */
    public static String getDefaultLanguageCode() {
        String[] language = RecordConstants.getInstance().getContext().getResources().getStringArray(R.array.language_key);
        String countryCode = Locale.getDefault().getCountry();
        for (String s : language) {
            if (s.contains(countryCode)) {
                return s;
            }
        }
        return "";
    }

}
