package com.yb.adx.core;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import adapi.AdBidListener;
import adapi.AdLoadListener;
import adapi.AdPlayListener;

/**
 * Factory for ad instances by format; each getter returns an AbsAdx that should later be handed
 * back through recycleAd.
 */
public interface AdxAdProvider {

    /**
     * 释放资源
     */
    void release();


    /**
     * 开屏相关
     */
    AbsAdx getSuperRedAd(String placementId, AdLoadListener adLoadListener, AdPlayListener adPlayListener, AdBidListener adBidListener);


    /**
     * 信息流相关
     */
    AbsAdx getNativeAd(LifecycleOwner lifecycleOwner, String placementId, ViewGroup container, AdLoadListener adLoadListener, AdPlayListener adPlayListener);


    /**
     * 插屏广告相关
     */
    AbsAdx getInterstitialAd(String placementId, AdLoadListener adLoadListener, AdPlayListener adPlayListener);


    /**
     * Banner广告相关
     */
    AbsAdx getSplashAd(String placementId, ViewGroup container, AdLoadListener adLoadListener, AdPlayListener adPlayListener);


    /**
     * 激励视频广告相关
     */
    AbsAdx getRewardVideoAd(String placementId, AdLoadListener adLoadListener, AdPlayListener adPlayListener, AdBidListener adBidListener);


    /**
     * 回收资源
     *
     * @param absAdx 具体某个广告的代表实例
     */
    void recycleAd(AbsAdx absAdx);


    /**
     * 默认参数调用：mask 中置位的参数使用默认值 null
     */
    static AbsAdx getRewardVideoAd$default(AdxAdProvider provider, String placementId, AdLoadListener adLoadListener, AdPlayListener adPlayListener, AdBidListener adBidListener, int mask, Object marker) {
        // A non-null marker means a super call with defaults, which is rejected rather than
        // silently ignored.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRewardVideoAd");
        }
        // Bit 1 (placementId) is never tested, so placementId is always passed through; bits 2, 4
        // and 8 null the three listeners.
        return provider.getRewardVideoAd(placementId, (mask & 2) != 0 ? null : adLoadListener, (mask & 4) != 0 ? null : adPlayListener, (mask & 8) != 0 ? null : adBidListener);
    }


    /**
     * 默认参数调用：mask 中置位的参数使用默认值 null
     */
    static AbsAdx getNativeAd$default(AdxAdProvider provider, LifecycleOwner lifecycleOwner, String placementId, ViewGroup container, AdLoadListener adLoadListener, AdPlayListener adPlayListener, int mask, Object marker) {
        // Same guard as the reward video variant: only a null marker is accepted.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNativeAd");
        }
        // Bit 1 nulls lifecycleOwner, bit 4 nulls container, bits 8 and 0x10 null the listeners;
        // bit 2 (placementId) is never tested. For example mask 0x18 drops both listeners.
        return provider.getNativeAd((mask & 1) != 0 ? null : lifecycleOwner, placementId, (mask & 4) != 0 ? null : container, (mask & 8) != 0 ? null : adLoadListener,
                (mask & 0x10) != 0 ? null : adPlayListener);
    }


    /**
     * 默认参数调用：mask 中置位的参数使用默认值 null
     */
    static AbsAdx getInterstitialAd$default(AdxAdProvider provider, String placementId, AdLoadListener adLoadListener, AdPlayListener adPlayListener, int mask, Object marker) {
        // Same guard: any non-null marker throws before the provider is called.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInterstitialAd");
        }
        // Only bits 2 and 4 are tested, for the two listeners; placementId is always forwarded.
        return provider.getInterstitialAd(placementId, (mask & 2) != 0 ? null : adLoadListener, (mask & 4) != 0 ? null : adPlayListener);
    }
}
