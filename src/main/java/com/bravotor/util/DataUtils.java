package com.bravotor.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * Date and duration texts. Durations come in milliseconds unless the name says seconds.
 */
public class DataUtils {
    public static final long DAY_MILLIS = 24 * 3600 * 1000L;
    public static final Random random = new Random();

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Whole days from start to end. */
    public static long compareTimeToDay(long start, long end) {
        return (end - start) / DAY_MILLIS;
    }

    /** Whole seconds from start to end. */
    public static long compareTimeToSecond(long start, long end) {
        return (end - start) / 1000;
    }

    public static String convertDateTimeToYMD(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String convertMillisTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String convertSecondTime(long seconds, String pattern) {
        return format(seconds * 1000, pattern);
    }

    public static String getCurrentTimeStamp(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /** yyyy-MM-dd */
    public static String longToDate(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** HH:mm */
    public static String longToDialogDate(long millis) {
        return format(millis, "HH:mm");
    }

    /** MM-dd */
    public static String longToThisYearDate(long millis) {
        return format(millis, "MM-dd");
    }

    /**
     * Weekday name of a yyyy-MM-dd date; week holds the names from Sunday to Saturday.
     */
    public static String dateToWeek(String date, String[] week) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            return week[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /**
     * Time of a recording as lists show it: HH:mm today, weekday and HH:mm this week, else
     * yyyy-MM-dd HH:mm.
     */
    public static String getStanderDateFormat(long millis, String[] week) {
        if (isToday(millis)) {
            return longToDialogDate(millis);
        }
        if (isSameWeekWithToday(new Date(millis))) {
            return dateToWeek(longToDate(millis), week) + " " + longToDialogDate(millis);
        }
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    public static boolean isToday(long millis) {
        return longToDate(millis).equals(longToDate(System.currentTimeMillis()));
    }

    public static boolean isSameYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) == year;
    }

    /** True when date lies in the current calendar week. */
    public static boolean isSameWeekWithToday(Date date) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        while (start.get(Calendar.DAY_OF_WEEK) != start.getFirstDayOfWeek()) {
            start.add(Calendar.DAY_OF_MONTH, -1);
        }
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 7);
        long time = date.getTime();
        return time >= start.getTimeInMillis() && time < end.getTimeInMillis();
    }

    /** mm:ss below one hour, HH:mm:ss from one hour. */
    public static String millsToHms(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        if (seconds >= 3600) {
            return timeToHms(seconds);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Always HH:mm:ss. */
    public static String millsToHms2(long millis) {
        return timeToHms(Math.max(millis, 0) / 1000);
    }

    /** millsToHms plus hundredths of a second, e.g. 01:05.25. */
    public static String millsToHmsPointMs(long millis) {
        millis = Math.max(millis, 0);
        return millsToHms(millis) + String.format(Locale.US, ".%02d", millis % 1000 / 10);
    }

    /** Seconds as HH:mm:ss. */
    public static String timeToHms(long seconds) {
        seconds = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** Seconds as mm:ss. */
    public static String timeToMs(int seconds) {
        seconds = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Whole minutes of a number of seconds. */
    public static String secondToMinute(long seconds) {
        return String.valueOf(Math.max(seconds, 0) / 60);
    }

    public static long minuteToLong(int minutes) {
        return minutes * 60 * 1000L;
    }

    /** Seconds (as the transcription services give them) to milliseconds. */
    public static long doubleToLong(double seconds) {
        return Math.round(seconds * 1000);
    }

    /** This time tomorrow in UTC, ISO 8601 (yyyy-MM-ddTHH:mm:ssZ). */
    public static String getOneDayLater() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + DAY_MILLIS));
    }

    public static boolean getRandomBoolean() {
        return random.nextBoolean();
    }
}
