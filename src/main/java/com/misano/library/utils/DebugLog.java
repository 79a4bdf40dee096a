/*
 * Static logging helper; d passes tag and message to Log.d unchanged.
 */
package com.misano.library.utils;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
