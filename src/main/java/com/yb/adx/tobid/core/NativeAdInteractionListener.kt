/*
 * Turns the SDK's interaction events for a shown native ad into calls on the owning ToBidNativeAd.
 * Clicks and exposures are converted with convert(adType) and passed to both the play listener and
 * reportAdAction. Errors go to the play listener's onError. A render success places the rendered
 * view into the ad's container, and an exposure also clears waitingForShow.
 */
package com.yb.adx.tobid.core

import adinfo.convert
import android.util.Log
import android.view.View
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.models.AdInfo
import com.velrilio.sdk.natives.WMNativeAdData
import com.yb.adx.constant.AdActionEnum
import com.yb.adx.util.AdxSwitches

class NativeAdInteractionListener(private val ad: ToBidNativeAd) :
    WMNativeAdData.NativeAdInteractionListener {

    override fun onADClicked(adInfo: AdInfo) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>信息流广告点击")
        }
        // The info is converted once, so the same object goes to the listener and to the report,
        // whose md5 tags the action.
        val adxInfo = adInfo.convert(ad.adType)
        ad.onAdPlayListener?.onClick(adxInfo)
        ad.reportAdAction(adxInfo, AdActionEnum.CLICK, adxInfo.md5)
    }

    override fun onADError(adInfo: AdInfo, error: WindMillError) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.e(
                "AdSdk",
                "${ad.TAG}==>>广告展示失败，错误code=${error.errorCode}, 错误msg=${error.message}"
            )
        }
        // errorCode is passed on as a string; unlike click and show, a display error produces no
        // action report.
        ad.onAdPlayListener?.onError(error.errorCode.toString(), error.message)
    }

    override fun onADExposed(adInfo: AdInfo) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>信息流广告展示")
        }
        // Clearing this keeps a later load success from calling showAdInner again for an ad
        // already on screen.
        ad.waitingForShow = false

        val adxInfo = adInfo.convert(ad.adType)
        ad.onAdPlayListener?.onShow(adxInfo)
        ad.reportAdAction(adxInfo, AdActionEnum.SHOW, adxInfo.md5)

    }

    /**
     * showAdInner calls render() for express ads, whose view arrives here; the other branch adds
     * its own container directly.
     */
    override fun onADRenderSuccess(adInfo: AdInfo, adView: View, width: Float, height: Float) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>信息流广告渲染成功, 广告宽度=$width, 广告高度=$height")
        }
        //把view添加到布局中
        ad.container?.apply {
            // Old views are removed first, so the container holds only the newly rendered ad; if
            // the container has been collected, the view is dropped.
            removeAllViews()
            addView(adView)
        }
    }
}
