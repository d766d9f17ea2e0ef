/*
 * Copies text to the clipboard by passing it on to StringUtils.copyToClipboard.
 */
package com.bravotor.vrd.utils;

import android.content.Context;

import com.bravotor.util.StringUtils;

public class CopyUtils {

    public static void putTextIntoClip(Context context, String text) {
        StringUtils.copyToClipboard(text, context);
    }
}
