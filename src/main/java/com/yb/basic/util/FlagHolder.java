package com.yb.basic.util;

/**
 * @className:com.yb.basic.util.FlagHolder
 * @packageName:com.yb.basic.util
 * @description: 标识符Holder
 */
public final class FlagHolder {

    public static final FlagHolder instance = new FlagHolder();

    /**
     * Static, so the value is shared by every caller regardless of which instance is used.
     */
    public static boolean flag = false;

    public static final void setFlag(boolean theFlag) {
        flag = theFlag;
    }

    /**
     * Reads the static flag, so any FlagHolder reference returns the same value.
     */
    public final boolean getFlag() {
        return flag;
    }

    /** The same flag, read where callers ask whether this is a debug run. */
    public static boolean isDebug() {
        return flag;
    }

    /** The same flag, read where callers ask whether logging is on. */
    public static boolean isLogEnabled() {
        return flag;
    }
}
