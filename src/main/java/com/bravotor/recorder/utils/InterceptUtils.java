/*
 * Decides whether paid features are blocked, using per-feature usage records kept in
 * SharedPreferences and limits read from PayUtils. Most features keep an int use counter that
 * addInterceptTimes raises and isIntercept compares with its limit. Transcription instead keeps a
 * set of file paths: addTranscriptIntercept records paths up to the limit and
 * isTranscriptIntercept blocks any path not recorded. Both checks return false whenever
 * PayUtils.isShowPay is false.
 */
package com.bravotor.recorder.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.recorder.config.RecordConstants;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.log.LogUtil;

import java.util.Collections;
import java.util.Set;

public class InterceptUtils {

    public static final String TAG = "InterceptUtils";

    /**
     * The single instance is built once, when InstanceHolder is first initialized by this call.
     */
    public static InterceptUtils getInstance() {
        return InterceptUtils.InstanceHolder.instance;
    }

    public static final class InstanceHolder {
        public static final InterceptUtils instance = new InterceptUtils();
    }

    /**
     * Preference keys, one per feature; each holds an int use count except
     * TRANSCRIPT_INTERCEPT_TIMES_KEY, which holds a string set of file paths.
     */
    public final static String VOCAL_REMOVE_INTERCEPT_TIMES_KEY = "vocalRemoveInterceptTimesKey";
    public final static String FORMAT_CONVERT_INTERCEPT_TIMES_KEY = "formatConvertInterceptTimesKey";
    public final static String CHANGER_INTERCEPT_TIMES_KEY = "changerInterceptTimesKey";
    public final static String SAVE_EDIT_INTERCEPT_TIMES_KEY = "saveEditInterceptTimesKey";
    public final static String SOUND_BEAUTY_INTERCEPT_TIMES_KEY = "soundBeautyInterceptTimesKey";
    public final static String NOISE_REDUCTION_INTERCEPT_TIMES_KEY = "noiseReductionInterceptTimesKey";
    public final static String TRANSCRIPT_INTERCEPT_TIMES_KEY = "transcriptInterceptTimesKey";

    public final static String PRE_TRANSCRIPT = "preTranscript";

    public void addTranscriptIntercept(String filePath, Context context) {
        LogUtil.d(TAG, "addTranscriptInterceptTimes filePath = " + filePath);
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        // Reads the paths already recorded; an absent key yields an empty set.
        Set<String> set = SharedPreferencesUtils.getStringSet(context, TRANSCRIPT_INTERCEPT_TIMES_KEY, Collections.emptySet());
        LogUtil.d(TAG, "addTranscriptInterceptTimes: set = " + set);
        // With nothing stored yet, a new one-element set is written instead of adding to the empty
        // default.
        if (set.isEmpty()) {
            set = Collections.singleton(filePath);
        } else if (set.size() < PayUtils.getTranscriptInterceptTimes()) {
            set.add(filePath);
        }
        LogUtil.d(TAG, "addTranscriptInterceptTimes: set add = " + set);
        // The set is written back even when nothing was added, leaving the stored value the same.
        SharedPreferencesUtils.putStringSet(context, TRANSCRIPT_INTERCEPT_TIMES_KEY, set);
    }

    public void addInterceptTimes(String key, Context context) {
        LogUtil.d(TAG, "addInterceptTimes: key = " + key);
        // Counting starts from 0 for an unseen key and has no upper bound; any key string is
        // accepted, including ones isIntercept does not know.
        int times = SharedPreferencesUtils.getInt(context, key, 0);
        SharedPreferencesUtils.putInt(context, key, times + 1);
    }

    /**
     * Uses the RecordConstants context rather than a caller context.
     */
    public boolean isTranscriptIntercept(String filePath) {
        LogUtil.d(TAG, "isTranscriptIntercept filePath = " + filePath);
        if (!PayUtils.isShowPay(RecordConstants.getInstance().getContext())) {
            return false;
        }

        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        Set<String> set = SharedPreferencesUtils.getStringSet(RecordConstants.getInstance().getContext(), TRANSCRIPT_INTERCEPT_TIMES_KEY, Collections.emptySet());
        LogUtil.d(TAG, "isTranscriptIntercept: set = " + set);
        // Any path missing from the set is blocked regardless of how full the set is; with {a,b,c}
        // stored, d returns true and a returns false.
        if (!set.contains(filePath)) {
            LogUtil.d(TAG, "isTranscriptIntercept: true");
            return true;
        }
        LogUtil.d(TAG, "isTranscriptIntercept: false");
        return false;
    }

    public boolean isIntercept(String key, Context context) {
        LogUtil.d(TAG, "isIntercept: key = " + key);
        if (!PayUtils.isShowPay(context)) {
            return false;
        }

        // Example: a count of 2 against a limit of 3 returns false; one more addInterceptTimes
        // makes it 3, which returns true.
        int times = SharedPreferencesUtils.getInt(context, key, 0);

        switch (key) {
            case VOCAL_REMOVE_INTERCEPT_TIMES_KEY:
                return times >= PayUtils.getVocalRemoveInterceptTimes();
            case NOISE_REDUCTION_INTERCEPT_TIMES_KEY:
                return times >= PayUtils.getNoiseReductionInterceptTimes();
            case SAVE_EDIT_INTERCEPT_TIMES_KEY:
                return times >= PayUtils.getSaveEditInterceptTimes();
            case SOUND_BEAUTY_INTERCEPT_TIMES_KEY:
                return times >= PayUtils.getSoundBeautyInterceptTimes();
            case CHANGER_INTERCEPT_TIMES_KEY:
                return times >= PayUtils.getChangerInterceptTimes();
            case FORMAT_CONVERT_INTERCEPT_TIMES_KEY:
                return times >= PayUtils.getFormatConvertInterceptTimes();
            // Unknown keys, and TRANSCRIPT_INTERCEPT_TIMES_KEY which has no case here, are never
            // blocked.
            default:
                return false;
        }
    }
}
