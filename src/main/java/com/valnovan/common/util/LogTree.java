/*
 * Timber tree that drops verbose and debug messages and passes the rest to Logger; a throwable is
 * logged separately only at ERROR or WARN priority.
 */
package com.valnovan.common.util;

import android.util.Log;

public class LogTree extends timber.log.Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }
        Logger.log(priority, tag, message);
        if (t != null) {
            if (priority == Log.ERROR) {
                Logger.error(t);
            } else if (priority == Log.WARN) {
                Logger.warn(t);
            }
        }
    }

}
