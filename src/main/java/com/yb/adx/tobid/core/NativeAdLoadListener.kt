/*
 * Handles the result of a WMNativeAd load for a ToBidNativeAd. On failure it clears the loading
 * and ready flags, tells the load listener once and reports LOAD_FAIL. On success it reports the
 * highest eCPM among valid cached ads and copies the SDK's ad data into the shared nativeAdCache.
 * If showAd was called while the cache was empty, it then shows an ad using the activity and scene
 * key saved at that time.
 */
package com.yb.adx.tobid.core

import adinfo.md5
import android.util.Log
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.natives.WMNativeAd
import com.yb.adx.constant.AdActionEnum
import com.yb.adx.util.AdxSwitches

class NativeAdLoadListener(private val ad: ToBidNativeAd) :
    WMNativeAd.NativeAdLoadListener {
    override fun onError(error: WindMillError, placementId: String) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.e(
                "AdSdk",
                "${ad.TAG}==>>广告加载失败，广告id=$placementId, 错误code=${error.errorCode}, 错误msg=${error.message}"
            )
        }
        ad.isAdLoading = false
        ad.isAdReady = false
        ad.onAdLoadListener?.onLoadError(error.errorCode.toString(), error.message)
        // The load listener is cleared after one call, so each listener hears about one load at
        // most.
        ad.onAdLoadListener = null
        ad.reportAdAction(
            AdActionEnum.LOAD_FAIL,
            extra = "广告加载失败，广告id=$placementId, 错误code=${error.errorCode}, 错误msg=${error.message}"
        )
    }


    override fun onFeedAdLoad(placementId: String) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>广告加载成功，广告id=${placementId}")
        }

        // -1 marks "no parsable eCPM"; with no valid caches, or only unparsable values,
        // onLoadSuccess gets -1 / 100 = 0 by integer division.
        var maxEcpm = -1
        var currentMd5 = ""
        ad.nativeAd?.checkValidAdCaches()?.let {
            it.forEach { adInfo ->
                maxEcpm = maxOf(maxEcpm, adInfo.geteCPM().toIntOrNull() ?: -1)
                // The value is overwritten on each pass, so the md5 of the last cached ad wins; an
                // empty md5 falls back to the ad's currentMd5.
                currentMd5 = adInfo.md5().ifEmpty { ad.currentMd5 }
            }
        }

        ad.onAdLoadListener?.onLoadSuccess(maxEcpm / 100)
        ad.onAdLoadListener = null

        ad.reportAdAction(AdActionEnum.LOAD_SUCCESS, currentMd5)

        ad.isAdLoading = false
        ad.nativeAd?.getNativeADDataList()?.let {
            if (AdxSwitches.instance.isEnabled()) {
                Log.e("AdSdk", "信息流广告预加载${it.size}条")
            }
            // The ads are appended to the cache shared by every ToBidNativeAd instance, which
            // showAdInner drains from the front.
            nativeAdCache.addAll(it)
        }

        ad.isAdReady = nativeAdCache.isNotEmpty()
        if (ad.waitingForShow) {
            ad.waitingForShow = false
            // If the activity has been collected, no show happens here even though waitingForShow
            // has already been cleared.
            ad.activityWeak?.get()?.let { activity ->
                ad.showAdInner(activity, ad.adSceneKey)
            }
        }
    }
}
