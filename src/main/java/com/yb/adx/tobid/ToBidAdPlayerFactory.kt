/*
 * Builds the ToBid ad objects for each ad type and keeps one instance per placement ID in three
 * in-memory caches: reward video (shared with super-red), interstitial and native. On a cache
 * miss, a getter creates the ad, stores it and calls attachToFactory with this factory. On a cache
 * hit, it swaps in the caller's new listeners (and, for native ads, the container) and returns the
 * existing object. Splash ads bypass the caches. recycleAd drops a placement from the caches, and
 * release calls releaseListener on every cached ad before emptying all three maps.
 */
package com.yb.adx.tobid

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.core.AbsAdx
import com.yb.adx.core.AdxAdProvider
import com.yb.adx.tobid.core.ToBidInterstitialAd
import com.yb.adx.tobid.core.ToBidNativeAd
import com.yb.adx.tobid.core.ToBidRewardVideoAd
import com.yb.adx.tobid.core.ToBidSplashAd
import adapi.AdBidListener
import adapi.AdLoadListener
import adapi.AdPlayListener

class ToBidAdPlayerFactory : AdxAdProvider {

    override fun getSuperRedAd(
        placementId: String,
        loadListener: AdLoadListener?,
        playListener: AdPlayListener?,
        downLoadListener: AdBidListener?
    ): AbsAdx {
        // Super-red ads share the reward-video cache and are keyed only by placement ID, so a super-red
        // and a reward ad with the same placement ID return the same cached instance.
        var superRedAd: AbsAdx? = rewardVideoCache[placementId]
        // On a miss, a SUPER_RED reward ad is built under the class-wide lock, stored and attached
        // to this factory before it is returned.
        if (superRedAd == null) {
            synchronized(ToBidAdPlayerFactory::class) {
                superRedAd = ToBidRewardVideoAd(
                    AdTypeEnum.SUPER_RED,
                    placementId,
                    loadListener,
                    playListener,
                    downLoadListener
                )
                rewardVideoCache[placementId] = superRedAd!!
                superRedAd!!.attachToFactory(this)
            }
        } else {
            // On a hit, the earlier caller's listeners are overwritten, so only the latest caller
            // gets callbacks. The ad keeps the type it was created with, for example REWARD_VIDEO
            // if getRewardVideoAd ran first for this placement.
            superRedAd!!.onAdLoadListener = loadListener
            superRedAd!!.onAdPlayListener = playListener
            superRedAd!!.setOnDownloadListener(downLoadListener)
        }
        return superRedAd!!
    }

    override fun getRewardVideoAd(
        placementId: String,
        loadListener: AdLoadListener?,
        playListener: AdPlayListener?,
        downLoadListener: AdBidListener?
    ): AbsAdx {
        var rewardVideoAd: AbsAdx? = rewardVideoCache[placementId]
        if (rewardVideoAd == null) {
            synchronized(ToBidAdPlayerFactory::class) {
                rewardVideoAd = ToBidRewardVideoAd(
                    AdTypeEnum.REWARD_VIDEO,
                    placementId,
                    loadListener,
                    playListener,
                    downLoadListener
                )
                rewardVideoCache[placementId] = rewardVideoAd!!
                rewardVideoAd!!.attachToFactory(this)
            }
        } else {
            // A hit rebinds the load, play and download listeners to the most recent caller for
            // this placement.
            rewardVideoAd!!.onAdLoadListener = loadListener
            rewardVideoAd!!.onAdPlayListener = playListener
            rewardVideoAd!!.setOnDownloadListener(downLoadListener)
        }
        return rewardVideoAd!!
    }

    override fun getInterstitialAd(
        placementId: String,
        loadListener: AdLoadListener?,
        playListener: AdPlayListener?
    ): AbsAdx {
        var interstitialAd: AbsAdx? = interstitialCache[placementId]
        if (interstitialAd == null) {
            synchronized(ToBidAdPlayerFactory::class) {
                interstitialAd = ToBidInterstitialAd(placementId, loadListener, playListener)
                interstitialCache[placementId] = interstitialAd!!
                interstitialAd!!.attachToFactory(this)
            }
        } else {
            // Interstitial ads have no download listener, so a hit replaces only the load and play
            // listeners.
            interstitialAd!!.onAdLoadListener = loadListener
            interstitialAd!!.onAdPlayListener = playListener
        }
        return interstitialAd!!
    }

    override fun getNativeAd(
        lifecycleOwner: LifecycleOwner?,
        placementId: String,
        adContainer: ViewGroup?,
        loadListener: AdLoadListener?,
        playListener: AdPlayListener?
    ): AbsAdx {
        var nativeAd: ToBidNativeAd? = nativeCache[placementId]
        if (nativeAd == null) {
            synchronized(ToBidAdPlayerFactory::class) {
                nativeAd = ToBidNativeAd(placementId, adContainer, loadListener, playListener)
                nativeCache[placementId] = nativeAd!!
                nativeAd!!.attachToFactory(this)
            }
        } else {
            // A cached native ad is pointed at the newly given container, so the same instance
            // renders wherever it was last requested.
            nativeAd!!.container = adContainer
            nativeAd!!.onAdLoadListener = loadListener
            nativeAd!!.onAdPlayListener = playListener
        }
        // This runs on hits too, so the ad is added as an observer of every lifecycle owner passed
        // in. A null owner adds no observer.
        lifecycleOwner?.lifecycle?.addObserver(nativeAd!!)
        return nativeAd!!
    }

    override fun getSplashAd(
        placementId: String,
        adContainer: ViewGroup,
        loadListener: AdLoadListener?,
        playListener: AdPlayListener?
    ): AbsAdx {
        // Splash ads are never cached: each call returns a new instance, which recycleAd and
        // release do not track.
        return ToBidSplashAd(placementId, adContainer, loadListener, playListener)
    }

    /**
     * Removes the ad's placement ID from all three caches, so a cached ad of another type with the
     * same ID is dropped as well. The next getter call for that ID then builds a new instance.
     */
    override fun recycleAd(bidAd: AbsAdx) {
        rewardVideoCache.remove(bidAd.placementId)
        interstitialCache.remove(bidAd.placementId)
        nativeCache.remove(bidAd.placementId)
    }

    /**
     * Every cached ad gets releaseListener before its map is cleared. After this, each getter
     * creates fresh instances.
     */
    override fun release() {
        rewardVideoCache.values.forEach { it.releaseListener() }
        rewardVideoCache.clear()
        interstitialCache.values.forEach { it.releaseListener() }
        interstitialCache.clear()
        nativeCache.values.forEach { it.releaseListener() }
        nativeCache.clear()
    }

    /** 激励视频SuperRed开屏广告缓存池 */
    private val rewardVideoCache by lazy { mutableMapOf<String, AbsAdx>() }

    /** 插屏广告缓存池 */
    private val interstitialCache by lazy { mutableMapOf<String, AbsAdx>() }

    /** 原生广告缓存池 */
    private val nativeCache by lazy { mutableMapOf<String, ToBidNativeAd>() }
}
