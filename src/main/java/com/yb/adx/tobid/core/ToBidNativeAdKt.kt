package com.yb.adx.tobid.core

import com.velrilio.sdk.natives.WMNativeAdData
import java.util.Collections

/**
 * Synchronized list shared across threads, created on first access; individual calls are locked,
 * but iteration still needs the list's own lock.
 */
private val nativeAdCacheDelegate = lazy<MutableList<WMNativeAdData>> {
    Collections.synchronizedList(mutableListOf<WMNativeAdData>())
}

internal val nativeAdCache: MutableList<WMNativeAdData> by nativeAdCacheDelegate
