/*
 * Turns the interstitial SDK's callbacks into state changes, listener calls and action reports on
 * one owning ToBidInterstitialAd. The owner holds all the shared flags: isAdLoading, isAdReady,
 * waitingForShow, adSceneKey and activityWeak. When a load succeeds, the listener reports the best
 * eCPM among cached ads. If a show was pending, it finishes that show with the saved activity and
 * scene key. When playback starts, the ad is marked consumed and the next load begins. Close and
 * play errors call releaseListener on the owner.
 */
package com.yb.adx.tobid.core

import android.util.Log
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.interstitial.WMInterstitialAdListener
import com.velrilio.sdk.models.AdInfo
import com.yb.adx.constant.AdActionEnum
import com.yb.adx.util.AdxSwitches
import adinfo.AdxInfoConverter

/**
 * Keeps no state of its own; every flag it reads or writes lives on owner.
 */
internal class InterstitialAdListener(
    val owner: ToBidInterstitialAd
) : WMInterstitialAdListener {
    override fun onInterstitialAdPlayEnd(adInfo: AdInfo) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${owner.TAG}==>>广告结束播放")
        }
    }

    override fun onInterstitialAdPlayError(error: WindMillError, placementId: String) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.e(
                "AdSdk",
                "${owner.TAG}==>>广告播放出错！广告id=$placementId, 错误code=${error.errorCode}, 错误msg=${error.message}"
            )
        }
        owner.onAdPlayListener?.onError(error.errorCode.toString(), error.message)
        // 操作完成后释放监听
        owner.releaseListener()
    }

    override fun onInterstitialAdPlayStart(adInfo: AdInfo) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${owner.TAG}==>>广告开始播放")
        }
        // 已经展示广告，不需要再等待
        owner.waitingForShow = false
        // The same converted info is passed to the play listener and used for the SHOW report, so
        // both see the same md5.
        val info = AdxInfoConverter.convert(adInfo, owner.adType)
        owner.onAdPlayListener?.onShow(info)
        // The shown ad is used up. loadAdInner then sets isAdReady back to true if the SDK still
        // holds another ready ad, or starts a new load.
        owner.isAdReady = false
        owner.reportAdAction(info, AdActionEnum.SHOW, info.md5)
        // 开始播放，可以开始加载下一个
        owner.loadAdInner()
    }

    override fun onInterstitialAdClicked(adInfo: AdInfo) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${owner.TAG}==>>点击广告")
        }
        val info = AdxInfoConverter.convert(adInfo, owner.adType)
        owner.onAdPlayListener?.onClick(info)
        owner.reportAdAction(info, AdActionEnum.CLICK, info.md5)
    }

    override fun onInterstitialAdClosed(adInfo: AdInfo) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${owner.TAG}==>>广告关闭")
        }
        // Clearing the key means a later load success will not reshow this scene unless showAd
        // sets a key again.
        owner.adSceneKey = ""
        owner.onAdPlayListener?.onClose(true)
        // 操作完成后释放监听
        owner.releaseListener()
    }

    override fun onInterstitialAdLoadError(error: WindMillError, placementId: String) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.e(
                "AdSdk",
                "${owner.TAG}==>>广告加载失败，广告id=$placementId，错误code=${error.errorCode},错误msg=${error.message}"
            )
        }
        owner.reportAdAction(
            AdActionEnum.LOAD_FAIL, extra = "广告加载失败，广告id=$placementId，错误code=${error.errorCode},错误msg=${error.message}"
        )
        // The load listener hears about a failure only when a show is pending; either way it is
        // dropped after this. The failed show is no longer pending, so a later preload does not
        // show it.
        if (owner.waitingForShow) {
            // 等待展示广告，加载失败，就告诉监听者加载失败
            owner.onAdLoadListener?.onLoadError(error.errorCode.toString(), error.message)
            owner.waitingForShow = false
        }
        owner.onAdLoadListener = null
        owner.isAdLoading = false
    }

    override fun onInterstitialAdLoadSuccess(placementId: String) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${owner.TAG}==>>广告加载完成,placementId=$placementId")
        }
        owner.isAdLoading = false
        owner.isAdReady = true
        val cache = owner.interstitialAd?.checkValidAdCaches()
        // Starts at -1, so a null or empty cache, or entries whose eCPM is not a number, report -1
        // / 100 = 0.
        var maxCpm = -1
        var lastMd5 = ""
        cache?.forEach {
            // Example: cached eCPMs "1250" and "800" give maxCpm 1250. Integer division below then
            // yields 12.
            maxCpm = maxCpm.coerceAtLeast(it.geteCPM().toIntOrNull() ?: -1)
            // Takes the md5 of the last cached entry, falling back to owner.currentMd5 when that
            // md5 is empty. It stays "" if the cache is empty.
            lastMd5 = AdxInfoConverter.getMd5(it).ifEmpty { owner.currentMd5 }
        }
        // 单位是分，需要除以100
        val ecpm = maxCpm / 100
        owner.onAdLoadListener?.onLoadSuccess(ecpm)
        // 回调加载完成后，清除加载的回调
        owner.onAdLoadListener = null
        owner.reportAdAction(AdActionEnum.LOAD_SUCCESS, lastMd5)
        if (owner.waitingForShow) {
            // 立即显示
            if (AdxSwitches.instance.isEnabled()) {
                Log.i("AdSdk", "${owner.TAG}==>>广告加载完成，马上播放广告")
            }
            // The flag is cleared before the checks below, so the pending show is dropped without
            // a retry if the activity is gone or the key is empty.
            owner.waitingForShow = false
            // 显示广告
            val activitySafe = owner.activityWeak?.get() ?: return
            val key = owner.adSceneKey.ifEmpty { null } ?: return
            owner.showAdInner(activitySafe, key)
        }
    }
}
