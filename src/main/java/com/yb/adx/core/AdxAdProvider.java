/*
 * Declares the factory that hands out an AbsAdx handle for each ad format (super red packet,
 * native, interstitial, splash and reward video), keyed by placement id and wired to load and play
 * listeners. A single handle goes back through recycleAd, while release frees the provider's
 * resources.
 */
package com.yb.adx.core;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import adapi.AdBidListener;
import adapi.AdLoadListener;
import adapi.AdPlayListener;

/**
 * Only the super red packet and reward video getters accept an AdBidListener; native and splash
 * also need a container view.
 */
public interface AdxAdProvider {

    /**
     * 释放资源
     */
    void release();


    /**
     * 超级红包（激励视频）相关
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
     * 开屏相关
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
}
