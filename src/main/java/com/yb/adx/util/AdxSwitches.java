/*
 * Exposes one ad switch, read from AdConfigProvider once at class initialization.
 */
package com.yb.adx.util;

import adapi.AdConfigProvider;

/**
 * 广告总开关，类加载时从配置读取
 */
public final class AdxSwitches {


    public static final AdxSwitches instance = new AdxSwitches();

    /**
     * Fixed after class initialization; isLogEnabled also returns it.
     */
    public static final boolean enabled = AdConfigProvider.getInstance().isEnabled();

    public final boolean isEnabled() {
        return enabled;
    }

    public static boolean isLogEnabled() {
        return enabled;
    }

}
