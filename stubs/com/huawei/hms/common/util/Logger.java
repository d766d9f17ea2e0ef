// Stand-in for the HMS core logger (not served here): writes to the Android log.
package com.huawei.hms.common.util;

import android.util.Log;

public final class Logger {
    public static void e(String tag, String module, String message) {
        Log.e(tag, module + ": " + message);
    }
}
