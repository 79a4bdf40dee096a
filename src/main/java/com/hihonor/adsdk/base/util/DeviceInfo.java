/*
 * Hands out one shared instance; getPhoneMemorySize asks the system ActivityManager through the
 * SDK's context, so HnAds must already hold a context.
 */
package com.hihonor.adsdk.base.util;

import android.app.ActivityManager;
import android.content.Context;

import com.hihonor.adsdk.base.HnAds;

/** Device facts the SDK reports. */
public final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /** Total RAM in bytes. */
    public long getPhoneMemorySize() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) HnAds.get().getContext().getSystemService(Context.ACTIVITY_SERVICE))
                .getMemoryInfo(memory);
        // totalMem is the whole device memory, not what is free at the moment.
        return memory.totalMem;
    }
}
