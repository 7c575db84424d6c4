package com.valnovan.common.util;

/**
 * Static entry points that LogTree forwards INFO and higher messages to.
 */
public final class Logger {

    public static void log(int priority, String tag, String message) {

    }

    public static void error(Throwable t) {

    }

    public static void warn(Throwable t) {

    }
}
