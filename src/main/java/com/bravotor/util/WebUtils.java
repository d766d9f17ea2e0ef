/*
 * Opens a URL with an ACTION_VIEW intent and logs, rather than throws, when no app can handle it.
 */
package com.bravotor.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bravotor.util.log.LogUtil;

public class WebUtils {

    /**
     * Opens the page in the browser.
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Starting an activity from a non-Activity context, such as the application, needs
            // NEW_TASK or the platform throws.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e("WebUtils", "no browser for ", url);
        }
    }
}
