package com.valtelix.baseframework.utils;

import android.util.Log;

/**
 * Error log that is written only in development mode (KLog.init(true)).
 */
public final class KLog {
    private static final String TAG = "KLog";
    /**
     * False until init(true), so nothing is logged by default.
     */
    private static boolean sShowLog;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        sShowLog = isShowLog;
    }

    public static void e(Object msg) {
        // String.valueOf turns null or any object into text, so e(null) logs "null" under the
        // default tag.
        e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (sShowLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
