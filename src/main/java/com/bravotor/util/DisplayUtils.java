/*
 * Converts dp to pixels, reads the screen width and the width of text, and builds a spannable
 * string that colours, and can make bold, every match of a substring.
 */
package com.bravotor.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, cast to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getTextWidth(Paint paint, String text) {
        // Rounds up so the result is never below the measured width; null text measures 0.
        return text == null ? 0 : (int) Math.ceil(paint.measureText(text));
    }

    /**
     * Colours every occurrence of part inside whole; a weight of 600 or more also makes it bold.
     */
    public static SpannableStringBuilder setTextType(String whole, String part, int color, int weight) {
        SpannableStringBuilder builder = new SpannableStringBuilder(whole == null ? "" : whole);
        if (whole == null || TextUtils.isEmpty(part)) {
            return builder;
        }
        int start = whole.indexOf(part);
        while (start >= 0) {
            int end = start + part.length();
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (weight >= 600) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Searching again from end skips overlapping matches: part "aa" in "aaaa" is marked at
            // 0 and 2 only.
            start = whole.indexOf(part, end);
        }
        return builder;
    }
}
