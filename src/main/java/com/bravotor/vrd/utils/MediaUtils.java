/*
 * Classifies a content Uri as audio, supported audio or video by asking FileUtils.getMimeType for
 * a type string and comparing it with the constants below. Each check returns false for a null Uri
 * or an empty type string. Matching uses exact, case-sensitive String.equals, so only a value
 * identical to one of these lowercase strings counts.
 */
package com.bravotor.vrd.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public class MediaUtils {

    //mp3 WAV flac AAC(aac m4a) AMR WMA AC3
    public static final String MIME_MP3 = "mp3";
    public static final String MIME_WAV = "wav";
    public static final String MIME_FLAC = "flac";
    public static final String MIME_AAC = "aac";
    public static final String MIME_M4A = "m4a";
    public static final String MIME_AMR = "amr";
    public static final String MIME_WMA = "wma";
    public static final String MIME_AC3 = "ac3";
    //mpeg mp4 avi flv
    public static final String MIME_MPEG = "mpeg";
    public static final String MIME_MP4 = "mp4";
    public static final String MIME_AVI = "avi";
    public static final String MIME_FLV = "flv";

    /**
     * True when the type equals any of the eight audio constants, MP3 through AC3. The null check
     * comes first, so a null Uri never reaches getMimeType.
     */
    public static boolean isAudioFile(Context context, Uri uri) {
        if (null != uri) {
            String mime = com.bravotor.util.FileUtils.getMimeType(context, uri);
            if (!TextUtils.isEmpty(mime)) {
                if (MIME_MP3.equals(mime)
                        || MIME_WAV.equals(mime)
                        || MIME_FLAC.equals(mime)
                        || MIME_AAC.equals(mime)
                        || MIME_M4A.equals(mime)
                        || MIME_AMR.equals(mime)
                        || MIME_WMA.equals(mime)
                        || MIME_AC3.equals(mime)
                ) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Narrower than isAudioFile: only the WAV constant passes, so an mp3 Uri gives true there but
     * false here.
     */
    public static boolean isSupportedAudioFile(Context context, Uri uri) {
        if (null != uri) {
            String mime = com.bravotor.util.FileUtils.getMimeType(context, uri);
            if (!TextUtils.isEmpty(mime)) {
                if (MIME_WAV.equals(mime)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches only the four video constants: MPEG, MP4, AVI and FLV.
     */
    public static boolean isVideoFile(Context context, Uri uri) {
        if (null != uri) {
            String mime = com.bravotor.util.FileUtils.getMimeType(context, uri);
            if (!TextUtils.isEmpty(mime)) {
                if (MIME_MPEG.equals(mime)
                        || MIME_MP4.equals(mime)
                        || MIME_AVI.equals(mime)
                        || MIME_FLV.equals(mime)) {
                    return true;
                }
            }
        }
        return false;
    }
}
