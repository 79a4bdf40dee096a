/*
 * Wraps an SDK rewarded-video ad behind the AbsAdx contract. loadAd creates a single WMRewardAd
 * bound to one shared listener and starts a load. showAd plays at once when ready, or records a
 * pending show and triggers a load. The nested listener then drives the rest: load success reports
 * price and replays any pending show, play start clears readiness and preloads the next ad, and
 * close reports the reward outcome. The outer class and listener share the loading, readiness,
 * pending-show, scene-key and weak-Activity state.
 */
package com.yb.adx.tobid.core

import android.app.Activity
import android.util.Log

import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.models.AdInfo
import com.velrilio.sdk.reward.WMRewardAd
import com.velrilio.sdk.reward.WMRewardAdListener
import com.velrilio.sdk.reward.WMRewardAdRequest
import com.velrilio.sdk.reward.WMRewardInfo
import com.yb.adx.constant.AdActionEnum
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.core.AbsAdx
import com.yb.adx.util.AdxSwitches

import adapi.AdBidListener
import adapi.AdConfigProvider
import adapi.AdLoadListener
import adapi.AdPlayListener

import adinfo.convert as convertToAdxInfo
import adinfo.md5 as convertToMd5

import java.lang.ref.WeakReference

class ToBidRewardVideoAd(
    override val adType: AdTypeEnum,
    placementId: String,
    loadListener: AdLoadListener? = null,
    playListener: AdPlayListener? = null,
    bidListener: AdBidListener? = null,
) : AbsAdx(placementId, loadListener, playListener, bidListener) {

    override val adLoadKey: String = "reward_video_load"


    private var rewardAd: WMRewardAd? = null
    /**
     * Cleared at each play start, set by the reward callback and read on close, so it reflects
     * only the current playback.
     */
    private var isRewarded: Boolean = false


    /**
     * Lazy so every WMRewardAd created by this object gets the same listener instance, which holds
     * a reference back to this ad.
     */
    private val _rewardAdListener: WMRewardAdListener by lazy { RewardAdListener(this) }

    /**
     * Only the first call builds an instance; later Activities are ignored until destroyAd nulls
     * it.
     */
    private fun createAdInstance(activity: Activity) {
        if (rewardAd != null) {
            return
        }
        val adRequest =
            WMRewardAdRequest(placementId, AdConfigProvider.get().getCustomUserId(), null)
        rewardAd = WMRewardAd(activity, adRequest).apply {
            setRewardedAdListener(_rewardAdListener)
        }
    }

    /**
     * Pending-show state is cleared before showing so a later load success does not replay this
     * show; the scene key is passed to the SDK as "scene_id".
     */
    private fun showAdInner(activity: Activity, adKey: String) {
        adSceneKey = adKey
        waitingForShow = false
        activityWeak?.clear()
        activityWeak = null
        val optionMap = hashMapOf("scene_id" to adKey)
        rewardAd?.show(activity, optionMap)
    }

    /**
     * Guards against duplicate requests: nothing happens without an instance, when the SDK already
     * holds a ready ad, or while a load is in flight.
     */
    private fun loadAdInner() {
        val ad = rewardAd ?: return
        if (ad.isReady || isAdLoading) {
            return
        }
        ad.request?.options = createCustomOptionMap()
        ad.loadAd()
        isAdLoading = true
        reportAdAction(AdActionEnum.LOADING)
    }


    override fun loadAd(activity: Activity) {
        if (AdxSwitches.isLogEnabled()) {
            Log.d("AdSdk", "$TAG==>>loadAd()")
        }
        createAdInstance(activity)
        loadAdInner()
    }

    override fun showAd(activity: Activity, adKey: String) {
        if (AdxSwitches.isLogEnabled()) {
            Log.d("AdSdk", "$TAG==>>显示广告，adKey=$adKey, isAdLoading=$isAdLoading, isAdReady=$isAdReady")
        }
        // Plays immediately only when the base flags and the SDK both agree the ad is ready.
        if (!isAdLoading && isAdReady && rewardAd?.isReady == true) {
            showAdInner(activity, adKey)
        } else {
            // Otherwise the request is remembered; the Activity is held weakly so a pending show
            // does not keep it alive.
            waitingForShow = true
            activityWeak = WeakReference(activity)
            adSceneKey = adKey
            if (!isAdLoading) {
                loadAd(activity)
            }
        }
    }

    /**
     * After this, the next loadAd builds a fresh instance.
     */
    override fun destroyAd() {
        rewardAd?.destroy()
        rewardAd = null
    }

    private class RewardAdListener(private val ad: ToBidRewardVideoAd) : WMRewardAdListener {

        override fun onVideoAdClicked(adInfo: AdInfo) {
            if (AdxSwitches.isLogEnabled()) {
                Log.d("AdSdk", "${ad.TAG}==>>点击广告")
            }
            val adxInfo = adInfo.convertToAdxInfo(ad.adType)
            ad.onAdPlayListener?.onClick(adxInfo)
            ad.reportAdAction(adxInfo, AdActionEnum.CLICK, adxInfo.md5)
        }

        override fun onVideoAdClosed(adInfo: AdInfo) {
            if (AdxSwitches.isLogEnabled()) {
                Log.d("AdSdk", "${ad.TAG}==>>广告关闭")
            }
            // REWARD_FINISH is reported only if onVideoRewarded fired during this playback.
            if (ad.isRewarded) {
                val adxInfo = adInfo.convertToAdxInfo(ad.adType)
                ad.reportAdAction(adxInfo, AdActionEnum.REWARD_FINISH, adxInfo.md5)
            }
            ad.adSceneKey = ""
            ad.onAdPlayListener?.onClose(ad.isRewarded)
            ad.releaseListener()
        }

        override fun onVideoAdLoadError(error: WindMillError, placementId: String) {
            if (AdxSwitches.isLogEnabled()) {
                Log.e(
                    "AdSdk",
                    "${ad.TAG}==>>广告加载失败，广告id=$placementId，错误code=${error.errorCode},错误msg=${error.message}"
                )
            }
            ad.reportAdAction(
                AdActionEnum.LOAD_FAIL,
                extra = "广告加载失败，广告id=$placementId，错误code=${error.errorCode}, 错误msg=${error.message}"
            )
            // The load error reaches the caller only when a show is waiting; the load listener is
            // dropped either way.
            if (ad.waitingForShow) {
                ad.onAdLoadListener?.onLoadError(
                    error.errorCode.toString(),
                    error.message
                )
            }
            ad.onAdLoadListener = null
            ad.isAdLoading = false
        }

        override fun onVideoAdLoadSuccess(placementId: String) {
            if (AdxSwitches.isLogEnabled()) {
                Log.d("AdSdk", "${ad.TAG}==>>广告加载完成,placementId=$placementId")
            }
            ad.isAdLoading = false
            ad.isAdReady = true

            // Highest eCPM among the cached ads; the md5 is taken from the last cached ad
            var maxPrice = -1
            var defaultMd5 = ""
            // Keeps the highest parseable eCPM; unparseable values count as -1. Caches "250" and
            // "abc" give maxPrice 250, reported as 250 / 100 = 2 by integer division. With no
            // caches, -1 / 100 reports 0 and the md5 keeps its initial value.
            ad.rewardAd?.checkValidAdCaches()?.takeIf {
                it.isNotEmpty()
            }?.forEach {
                maxPrice = maxOf(maxPrice, it.geteCPM().toIntOrNull() ?: -1)
                defaultMd5 = it.convertToMd5().takeIf { s -> s.isNotEmpty() } ?: ad.currentMd5
            }

            ad.onAdLoadListener?.onLoadSuccess(maxPrice / 100)
            ad.onAdLoadListener = null
            ad.reportAdAction(AdActionEnum.LOAD_SUCCESS, defaultMd5)
            if (ad.waitingForShow) {
                if (AdxSwitches.isLogEnabled()) {
                    Log.i("AdSdk", "${ad.TAG}==>>广告加载完成，马上播放广告")
                }
                ad.waitingForShow = false
                // The show is skipped if the Activity was collected; an empty scene key makes the
                // non-local return exit this callback.
                ad.activityWeak?.get()
                    ?.let { activity -> ad.showAdInner(activity, ad.adSceneKey.ifEmpty { return }) }
            }
        }

        override fun onVideoAdPlayEnd(adInfo: AdInfo) {
            if (AdxSwitches.isLogEnabled()) {
                Log.d("AdSdk", "${ad.TAG}==>>广告结束播放")
            }
        }

        override fun onVideoAdPlayError(error: WindMillError, placementId: String) {
            if (AdxSwitches.isLogEnabled()) {
                Log.e(
                    "AdSdk",
                    "${ad.TAG}==>>广告播放出错！广告id=$placementId, 错误code=${error.errorCode}, 错误msg=${error.message}"
                )
            }
            ad.onAdPlayListener?.onError(
                error.errorCode.toString(),
                error.message
            )
            // After a play error, the listeners are released just as on close.
            ad.releaseListener()
        }

        override fun onVideoAdPlayStart(adInfo: AdInfo) {
            if (AdxSwitches.isLogEnabled()) {
                Log.d("AdSdk", "${ad.TAG}==>>广告开始播放")
            }
            // Playback consumes the ready ad, so readiness is cleared before loadAdInner preloads
            // the next one.
            ad.waitingForShow = false
            ad.isRewarded = false
            val adxInfo = adInfo.convertToAdxInfo(ad.adType)
            ad.onAdPlayListener?.onShow(adxInfo)
            ad.isAdReady = false
            ad.reportAdAction(adxInfo, AdActionEnum.SHOW, adxInfo.md5)
            ad.loadAdInner()
        }

        override fun onVideoRewarded(adInfo: AdInfo, rewardInfo: WMRewardInfo?) {
            if (AdxSwitches.isLogEnabled()) {
                Log.i("AdSdk", "${ad.TAG}==>>广告获得激励奖励")
            }
            // Only the flag is set here; REWARD_FINISH is reported later, in onVideoAdClosed.
            ad.isRewarded = true
            ad.onAdPlayListener?.onRewarded()
        }


    }


}
