/*
 * Classifies a Uri as video, audio, or supported audio by comparing the type string from
 * FileUtils.getMimeType with fixed bare tokens such as mp3 or wav. Matching uses exact,
 * case-sensitive equals, so a full MIME string like audio/mpeg or an uppercase token matches
 * nothing. A null Uri or empty type string makes each check return false.
 */
package com.bravotor.recorder.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bravotor.util.FileUtils;

public class MediaUtils {

    /**
     * Bare lowercase tokens, not full MIME types; the first five are video tokens except mp3,
     * which is checked as audio.
     */
    public static final String MIME_MPEG = "mpeg";
    public static final String MIME_MP3 = "mp3";
    public static final String MIME_MP4 = "mp4";
    public static final String MIME_AVI = "avi";
    public static final String MIME_FLV = "flv";

    public static final String MIME_WAV = "wav";
    public static final String MIME_FLAC = "flac";
    public static final String MIME_AAC = "aac";
    public static final String MIME_M4A = "m4a";
    public static final String MIME_AMR = "amr";
    public static final String MIME_WMA = "wma";
    public static final String MIME_AC3 = "ac3";

    public static boolean isVideoFile(Context context, Uri uri) {
        boolean isVideoFile = false;
        if (uri != null) {
            String mimeType = FileUtils.getMimeType(context, uri);
            // mpeg is counted as video, so a type of mpeg never makes isAudioFile return true.
            if (!TextUtils.isEmpty(mimeType) &&
                    (MIME_MPEG.equals(mimeType)
                            || MIME_MP4.equals(mimeType)
                            || MIME_AVI.equals(mimeType)
                            || MIME_FLV.equals(mimeType))) {
                isVideoFile = true;
            }
        }
        return isVideoFile;
    }

    public static boolean isAudioFile(Context context, Uri uri) {
        boolean isAudioFile = false;
        if (uri != null) {
            String mimeType = FileUtils.getMimeType(context, uri);
            // A type string matching none of these eight tokens, such as ogg, gives false.
            if (!TextUtils.isEmpty(mimeType) &&
                    (MIME_MP3.equals(mimeType)
                            || MIME_WAV.equals(mimeType)
                            || MIME_FLAC.equals(mimeType)
                            || MIME_AAC.equals(mimeType)
                            || MIME_M4A.equals(mimeType)
                            || MIME_AMR.equals(mimeType)
                            || MIME_WMA.equals(mimeType)
                            || MIME_AC3.equals(mimeType))) {
                isAudioFile = true;
            }
        }
        return isAudioFile;
    }

    public static boolean isSupportedAudioFile(Context context, Uri uri) {
        if (uri != null) {
            String mimeType = FileUtils.getMimeType(context, uri);
            if (!TextUtils.isEmpty(mimeType)) {
                // Only wav counts as supported, so types that isAudioFile accepts, such as mp3 or
                // m4a, still return false here.
                if (MIME_WAV.equals(mimeType)) {
                    return true;
                }
            }
        }
        return false;
    }
}
