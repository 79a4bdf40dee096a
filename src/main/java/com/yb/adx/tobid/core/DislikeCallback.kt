/*
 * Logs the show, option-selection and cancel events of the dislike dialog on a native ad, each
 * gated by AdxSwitches and tagged with the owning ad's TAG. ToBidNativeAd registers it in
 * showAdInner for every ad it shows.
 */
package com.yb.adx.tobid.core

import android.util.Log
import com.velrilio.sdk.natives.WMNativeAdData
import com.yb.adx.util.AdxSwitches

class DislikeCallback(private val ad: ToBidNativeAd) : WMNativeAdData.DislikeInteractionCallback {
    override fun onCancel() {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>信息流广告不喜欢弹窗消失")
        }
    }

    /**
     * closeAd is only logged; nothing here removes the ad view.
     */
    override fun onSelected(position: Int, value: String, closeAd: Boolean) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>信息流广告不喜欢弹窗选项选择, 点击的位置：$position，点击的位置的文字选项：$value， 是否关闭广告=$closeAd")
        }
    }

    override fun onShow() {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>信息流广告不喜欢弹窗显示")
        }
    }
}
