package com.misano.library.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * One shared handler on the main thread; callers remove what they post.
 */
public final class HandlerUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HandlerUtils() {
    }

    public static Handler getMainHandler() {
        return MAIN;
    }

    /**
     * The same handler as getMainHandler; posts always run on the main thread.
     */
    public static Handler getHandler() {
        return MAIN;
    }
}
