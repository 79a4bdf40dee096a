/*
 * Loads and shows ToBid native feed ads into a ViewGroup that is held weakly. loadAd builds one
 * WMNativeAd per instance and starts a request, and NativeAdLoadListener pushes the results into
 * the file-level nativeAdCache. showAd takes the oldest cached ad, wires the interaction, media,
 * download and dislike listeners, then either renders an express ad or binds it to a layout
 * through an AdRenderer. When the cache is empty, showAd stores the activity and scene key and
 * sets waitingForShow, and the load listener later calls showAdInner to finish. A show that
 * empties the cache starts another load.
 */
package com.yb.adx.tobid.core

import adapi.AdConfigProvider
import adapi.AdLoadListener
import adapi.AdPlayListener
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.velrilio.sdk.natives.WMNativeAd
import com.velrilio.sdk.natives.WMNativeAdContainer
import com.velrilio.sdk.natives.WMNativeAdData
import com.velrilio.sdk.natives.WMNativeAdRequest
import com.yb.adx.constant.AdActionEnum
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.core.AbsAdx
import com.yb.adx.util.AdxSwitches
import com.misano.lib.ktx.widget.removeFromParent
import router.ServiceLocator
import app.format.NumericUtils
import render.AdRenderer
import screen.ScreenUtil
import java.lang.ref.WeakReference
import java.util.Collections

class ToBidNativeAd(
    placementId: String,
    group: ViewGroup? = null,
    onAdLoadListener: AdLoadListener? = null,
    onAdPlayListener: AdPlayListener? = null
) : AbsAdx(placementId, onAdLoadListener, onAdPlayListener) {
    internal var nativeAd: WMNativeAd? = null
    private var nativeAdData: WMNativeAdData? = null
    /**
     * Held weakly so this object does not keep the view hierarchy alive; container reads null once
     * the view is collected.
     */
    private var containerWeak: WeakReference<ViewGroup?>? = null
    var container: ViewGroup?
        get() = containerWeak?.get()
        set(value) {
            // Assigning null stores a WeakReference to null rather than clearing the holder, which
            // reads the same.
            containerWeak = WeakReference(value)
        }
    override val adLoadKey: String = "native_load"
    override val adType: AdTypeEnum = AdTypeEnum.NATIVE_AD

    /**
     * Each listener is created on first use and reused for every load or show of this instance.
     */
    private val nativeAdLoadListener by lazy {
        NativeAdLoadListener(this)
    }
    private val interactionListener by lazy {
        NativeAdInteractionListener(this)
    }
    private val adMediaListener:WMNativeAdData.NativeADMediaListener by lazy {
        VideoMediaListener(this)
    }
    private val downloadListener:WMNativeAdData.AppDownloadListener by lazy {
        AppDownloadListener(this)
    }
    private val dislikeCallback:WMNativeAdData.DislikeInteractionCallback by lazy {
        DislikeCallback(this)
    }

    init {
        containerWeak = WeakReference(group)
    }

    private fun createAdInstance(activity: Activity): WMNativeAd {
        var nativeAd = this.nativeAd
        if(nativeAd == null) {
            // The lock is on the class object, so creation is serialized across all instances.
            synchronized(ToBidNativeAd::class) {
                // The width is the screen width converted from px to dp; the height is passed as
                // 0.
                val options = mapOf(
                    "ad_key_width" to NumericUtils.pxToDp(ScreenUtil.getScreenWidth()),
                    "ad_key_height" to 0
                )
                // The cache size from AdConfigProvider is also the limit that loadAd checks
                // against nativeAdCache.
                val request = WMNativeAdRequest(placementId, AdConfigProvider.instance.getUserId(), AdConfigProvider.instance.getCacheSize(), options)
                nativeAd = WMNativeAd(activity, request)
                this.nativeAd = nativeAd
            }
        }
        return nativeAd!!
    }

    /**
     * Only the data of the last shown ad is destroyed; cached ads and the WMNativeAd are kept.
     */
    override fun destroyAd() {
        container?.apply {
            removeAllViews()
            // The container is also detached from its parent and set GONE; showAdInner never makes
            // it visible again.
            removeFromParent()
            visibility = View.GONE
        }
        nativeAdData?.destroy()
        nativeAdData = null
    }

    override fun loadAd(activity: Activity) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${TAG}==>>loadAd()")
        }
        // A load already in progress is not repeated; NativeAdLoadListener resets isAdLoading on
        // success or error.
        if (isAdLoading) {
            return
        }
        // No load starts when the shared cache already holds the configured count, for example 3
        // ads cached with a cache size of 3.
        if (nativeAdCache.size >= AdConfigProvider.instance.getCacheSize()) {
            return
        }

        val nativeAd = createAdInstance(activity)
        // The request options are replaced on each load with createCustomOptionMap, so the width
        // and height map set at creation does not stay in place.
        nativeAd.request?.options = createCustomOptionMap()
        nativeAd.loadAd(nativeAdLoadListener)

        isAdLoading = true
        // LOADING is reported only for requests that were actually started.
        reportAdAction(AdActionEnum.LOADING)
    }

    override fun showAd(activity: Activity, adKey: String) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${TAG}==>>显示广告，adKey=$adKey, 已缓存广告数量=${nativeAdCache.size}")
        }
        // With nothing cached, the show is deferred: the activity is kept weakly, with the scene
        // key, until NativeAdLoadListener finishes a load.
        if (nativeAdCache.isEmpty()) {
            waitingForShow = true
            activityWeak = WeakReference(activity)
            adSceneKey = adKey
            // If a load is already running, its completion handles the pending show.
            if (!isAdLoading) {
                loadAd(activity)
            }
            return
        }
        showAdInner(activity, adKey)
    }

    /**
     * Called from showAd and from NativeAdLoadListener; without a container it returns before
     * taking an ad, so the cache is left untouched.
     */
    internal fun showAdInner(activity: Activity, adKey: String) {
        if (nativeAdCache.isEmpty()) {
            return
        }
        val rootView = container ?: return

        adSceneKey = adKey
        // Takes the oldest ad first; it stays in nativeAdData so destroyAd can release it later.
        nativeAdData = nativeAdCache.removeAt(0)
        nativeAdData?.let {
            it.setInteractionListener(interactionListener)
            // video ad pattern
            if (it.adPatternType == 4) {
                it.setMediaListener(adMediaListener)
            }
            // download interaction
            if (it.interactionType == 1) {
                it.setDownloadListener(downloadListener)
            }
            // The dislike callback is set for every ad, whatever its pattern or interaction type.
            it.setDislikeInteractionCallback(activity, dislikeCallback)

            if (AdxSwitches.instance.isEnabled()) {
                Log.d("AdSdk", "${TAG}==>>即将展示的信息流广告是否是模板广告：${it.isExpressAd}")
            }
            // Express ads draw themselves and come back through onADRenderSuccess, which puts the
            // view into the container; other ads are bound here.
            if (it.isExpressAd) {
                it.render()
            } else {
                try {
                    val adContainer = WMNativeAdContainer(activity)
                    // The custom_render renderer is preferred, and default-demo is used only when
                    // that lookup returns null.
                    val adRenderer = ServiceLocator.getService(AdRenderer::class.java).named("custom_render").get()
                        ?: ServiceLocator.getService(AdRenderer::class.java).named("default-demo").get()
                    it.connectAdToView(activity, adContainer, adRenderer)
                    rootView.removeAllViews()
                    rootView.addView(adContainer)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        waitingForShow = false

        // Showing the last cached ad starts a refill, so the next show has an ad ready.
        if (nativeAdCache.isEmpty()) {
            loadAd(activity)
        }
    }
}

/**
 * One cache per process, shared by every ToBidNativeAd; synchronizedList makes each single call,
 * such as addAll or removeAt, atomic.
 */
private val nativeAdCacheDelegate = lazy<MutableList<WMNativeAdData>> {
    Collections.synchronizedList(mutableListOf<WMNativeAdData>())
}

/**
 * Read through the lazy delegate, so the list is created on first access.
 */
internal val nativeAdCache: MutableList<WMNativeAdData> by nativeAdCacheDelegate
