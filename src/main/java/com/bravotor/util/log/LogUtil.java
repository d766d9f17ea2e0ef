/*
 * Gives each log level a varargs form over android.util.Log, and exposes the HttpHandler tag as a
 * constant and a getter.
 */
package com.bravotor.util.log;

import android.util.Log;

/**
 * Logs through android.util.Log; the parts after the tag are joined into one message, and a
 * Throwable part also adds its stack trace.
 */
public class LogUtil {
    public static final String HTTP_HANDLER_TAG = "HttpHandler";

    public static String getHttpHandlerTag() {
        return HTTP_HANDLER_TAG;
    }

    public static void d(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void i(String tag, Object... parts) {
        Log.i(tag, join(parts));
    }

    public static void w(String tag, Object... parts) {
        Log.w(tag, join(parts));
    }

    public static void e(String tag, Object... parts) {
        Log.e(tag, join(parts));
    }

    /**
     * A call with a single String resolves here, not to the varargs e, so it logs under the
     * LogUtil tag; valueOf turns null into "null".
     */
    public static void e(String msg) {
        Log.e("LogUtil", String.valueOf(msg));
    }

    public static String join(Object... parts) {
        if (parts == null) {
            return "null";
        }
        // No separator is added, so callers supply their own spaces: "copy ", "a", " to ", "b"
        // gives "copy a to b"; a null part appends "null".
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (part instanceof Throwable) {
                sb.append(Log.getStackTraceString((Throwable) part));
            } else {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
