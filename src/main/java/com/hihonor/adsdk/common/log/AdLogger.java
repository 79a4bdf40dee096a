package com.hihonor.adsdk.common.log;

import android.util.Log;

/** The ads SDK's logger: writes to logcat; debug and d take a format and its arguments. */
public final class AdLogger {
    private AdLogger() {
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void warn(String tag, Object msg) {
        // String.valueOf lets any object, null included, be logged as text.
        Log.w(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void debug(String tag, String format, Object... args) {
        // The message is formatted even when debug logging is off, and a bad format throws.
        Log.d(tag, String.format(format, args));
    }

    public static void d(String tag, String format, Object... args) {
        debug(tag, format, args);
    }
}
