package com.bravotor.vrd.utils;

import com.bravotor.vrd.business.transcript.TranscriptManagerHelpUtils;

public class CacheUtils {

    /**
     * Drops the transcript caches of a recording (its text, offline text and compressed copy).
     */
    public static void deleteExtractorCacheFile(String audioPath) {
        TranscriptManagerHelpUtils.clearAudioTransCache(audioPath);
    }
}
