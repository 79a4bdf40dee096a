/*
 * Logs each playback state of a video native ad (load, start, pause, resume, completion and error)
 * behind the AdxSwitches switch, prefixed with the owning ad's TAG. ToBidNativeAd registers it
 * only for ads whose adPatternType is 4. Nothing is forwarded to the ad's load or play listeners.
 */
package com.yb.adx.tobid.core

import android.util.Log
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.natives.WMNativeAdData
import com.yb.adx.util.AdxSwitches

class VideoMediaListener(private val ad: ToBidNativeAd)  :
    WMNativeAdData.NativeADMediaListener {
    override fun onVideoCompleted() {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>信息流广告视频播放完成")
        }
    }

    /**
     * The error object is received, but its code and message are not part of the log line.
     */
    override fun onVideoError(windMillError: WindMillError) {
        if (AdxSwitches.instance.isEnabled()) {
            Log.e("AdSdk", "${ad.TAG}==>>信息流广告视频播放失败")
        }
    }

    override fun onVideoLoad() {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>信息流广告视频加载成功")
        }
    }

    override fun onVideoPause() {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>信息流广告视频播放暂停")
        }
    }

    override fun onVideoResume() {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>信息流广告视频播放恢复")
        }
    }

    override fun onVideoStart() {
        if (AdxSwitches.instance.isEnabled()) {
            Log.d("AdSdk", "${ad.TAG}==>>信息流广告视频播放开始")
        }
    }
}
