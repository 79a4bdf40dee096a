package com.yb.red;

/**
 * Build constants of the super-red SDK.
 */
public final class BuildConfig {
    /** SDK 版本号 */
    public static final String VERSION = "1.0.0";
}
