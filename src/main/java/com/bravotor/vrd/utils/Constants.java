package com.bravotor.vrd.utils;

import java.text.DateFormatSymbols;
import java.util.Arrays;

/**
 * App folders (filled when the application starts) and the transcript GPT item types.
 * Not to be confused with com.bravotor.util.entity.Constants (the context holder).
 */
public class Constants {
    /** Recordings. */
    public static String RecordFilePath = "";
    /** Caches and temporary files. */
    public static String RecordCachePath = "";
    /** Deleted recordings (recycle bin). */
    public static String RecycleFilePath = "";
    /** Cover and transcript images. */
    public static String ImageFilePath = "";

    /** GPT items of the transcript screen, one per tv_gpt_speaker_typeN (N = value). */
    public static final int TYPE_SPEAKER = 1;
    public static final int TYPE_MEETING = 2;
    public static final int TYPE_SEMINAR = 3;
    public static final int TYPE_NOTES = 4;
    public static final int TYPE_TO_DO_LIST = 5;
    public static final int TYPE_SUMMARY = 6;
    public static final int TYPE_MIND_MAP = 7;
    public static final int TYPE_ARTICLE = 8;

    /**
     * Localized weekday names, Sunday first (index = Calendar.DAY_OF_WEEK - 1).
     */
    public static String[] getWeek() {
        String[] weekdays = DateFormatSymbols.getInstance().getWeekdays();
        return Arrays.copyOfRange(weekdays, 1, 8);
    }
}
