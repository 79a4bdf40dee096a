/*
 * Wraps one SDK interstitial ad for a placement and keeps the flags that InterstitialAdListener
 * updates. loadAd creates the SDK instance once, attaches the shared listener, and starts a
 * request unless one is cached or in flight. showAd shows at once when both its own flag and the
 * SDK agree an ad is ready. Otherwise it records a pending show, keeping the activity only weakly
 * plus the scene key, and starts a load. The listener completes that show when the load succeeds.
 */
package com.yb.adx.tobid.core

import android.app.Activity
import android.util.Log
import com.velrilio.sdk.interstitial.WMInterstitialAd
import com.velrilio.sdk.interstitial.WMInterstitialAdListener
import com.velrilio.sdk.interstitial.WMInterstitialAdRequest
import com.yb.adx.constant.AdActionEnum
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.core.AbsAdx
import com.yb.adx.util.AdxSwitches
import adapi.AdConfigProvider
import adapi.AdLoadListener
import adapi.AdPlayListener
import java.lang.ref.WeakReference

internal class ToBidInterstitialAd(
    placementId: String,
    onAdLoadListener: AdLoadListener? = null,
    onAdPlayListener: AdPlayListener? = null
) : AbsAdx(placementId, onAdLoadListener, onAdPlayListener) {

    internal var interstitialAd: WMInterstitialAd? = null

    override val adLoadKey: String = "interstitial_load"

    override val adType: AdTypeEnum = AdTypeEnum.INTERSTITIAL

    /**
     * Lazy, so every SDK instance this wrapper creates gets the same listener object.
     */
    private val _interstitialAdListener: WMInterstitialAdListener by lazy {
        InterstitialAdListener(this)
    }

    private fun createAdInstance(activity: Activity) {

        // Only the first call creates an instance. After destroyAd sets it to null, the next
        // loadAd builds a new one bound to that call's activity.
        if (interstitialAd != null) {
            return
        }

        val request = WMInterstitialAdRequest(
            /* mPlaceId = */ placementId,
            /* mUserID = */ AdConfigProvider.getInstance().getUserId(),
            /* mOptions = */ null
        )
        val ad = WMInterstitialAd(activity, request).apply {
            setInterstitialAdListener(_interstitialAdListener)
        }
        interstitialAd = ad
    }

    internal fun loadAdInner() {
        val ad = interstitialAd
        // Nothing happens before loadAd has created an instance.
        if (ad == null) {
            return
        }
        // Skips if an ad is already cached or a request is in flight, so overlapping calls never
        // start a second load. An ad the SDK still holds counts as ready again.
        if (!ad.isReady && !isAdLoading) {
            // 加载广告传入
            ad.request?.setOptions(createCustomOptionMap())
            ad.loadAd()
            // Set after the request starts. The listener clears it on load success or load error.
            isAdLoading = true
            reportAdAction(AdActionEnum.LOADING)
        } else if (ad.isReady) {
            isAdReady = true
        }
    }

    override fun destroyAd() {
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun loadAd(activity: Activity) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "$TAG==>>loadAd()")
        }
        createAdInstance(activity)
        loadAdInner()
    }

    internal fun showAdInner(activity: Activity, adKey: String) {
        // 有准备好的广告
        adSceneKey = adKey
        waitingForShow = false
        // Drops the weak reference to a pending activity. The field keeps the cleared reference
        // until the next pending show replaces it.
        activityWeak?.clear()
        // 自定义透传参数，带上场景id
        val cus = HashMap<String, String>()
        // The scene key is passed through to the SDK as the custom "scene_id" parameter.
        cus["scene_id"] = adKey
        interstitialAd?.show(activity, cus)
    }

    override fun showAd(activity: Activity, adKey: String) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d(
                "AdSdk", "$TAG==>>显示广告，adKey=$adKey, isAdLoading=$isAdLoading, isAdReady=$isAdReady"
            )
        }
        // Both the wrapper's isAdReady flag and the SDK's own isReady must hold, and no load may
        // be in flight, before showing directly.
        if (!isAdLoading && isAdReady && interstitialAd?.isReady == true) {
            // 已经准备好广告，直接显示
            showAdInner(activity, adKey)
            return
        }
        // 未准备好广告
        waitingForShow = true
        activityWeak = WeakReference(activity)
        adSceneKey = adKey
        // While a load is in flight, no new request is made; the pending show waits for that
        // load's success callback.
        if (!isAdLoading) {
            loadAd(activity)
        }
    }
}
