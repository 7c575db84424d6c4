/*
 * Thin wrapper over android.util.Log; messages keep the caller's tag, while throwables are logged
 * under this class's simple name with their message.
 */
package com.valnovan.common.util;

import android.util.Log;

public final class Logger {
    private static final String TAG = Logger.class.getSimpleName();

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public static void error(Throwable t) {
        Log.e(TAG, t.getMessage(), t);
    }

    public static void warn(Throwable t) {
        Log.w(TAG, t.getMessage(), t);
    }
}
