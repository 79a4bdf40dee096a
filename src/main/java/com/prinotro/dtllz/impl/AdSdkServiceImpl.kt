/*
 * Connects the app's ad interface to AdSdkCore. It initialises the SDK once per process, preloads
 * reward video, interstitial and native ads, and shows interstitials and reward videos. For a
 * reward video it suspends until the ad closes or fails, then passes the ecpm to
 * GlobalCore.watchVideo for the reward; an unfinished video yields null with no such call. A
 * callback registered at init stores the attribution channel in AppConstant.channelName.
 */
package com.prinotro.dtllz.impl

import adapi.AdPlayListener
import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.extensions.logMessage
import com.prinotro.dtllz.util.GlobalCore
import com.yb.adx.bean.AdxInfo
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.core.AdSdkCore
import com.yb.adx.core.PreloadAd
import com.yb.basic.base.post
import com.yb.common.bean.CommonRewardVo
import com.yb.common.constant.AppConstant
import com.yb.common.constant.VideoAdTypeEnum
import com.yb.common.event.RewardVideoAdCompleteEvent
import com.yb.common.event.RewardVideoAdShownEvent
import com.yb.common.interfaces.AdSdkService
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 广告服务：通过 AdSdkCore 展示广告；激励视频看完后由服务器发放奖励
 */
class AdSdkServiceImpl : AdSdkService {

    /**
     * The flag is raised before AdSdkCore.init, so any later call, whether from here or from
     * loadChannelInfo, returns at once and init runs at most once per process.
     */
    override suspend fun initSdk(application: Application) {
        if (initialized) return
        initialized = true
        AdSdkCore.init(application, channelCallback = object : AdSdkCore.ChannelCallback {
            // Only the channel name is kept; the attributed and compliant flags are not used.
            override fun onChannelResult(attributionChannel: String, attributed: Boolean, compliant: Boolean) {
                AppConstant.channelName = attributionChannel
            }
        })
    }

    /**
     * Ensures the SDK is initialised before asking for channel info, unlike initialize, which
     * calls loadChannelInfo directly.
     */
    override suspend fun loadChannelInfo(application: Application) {
        initSdk(application)
        AdSdkCore.loadChannelInfo()
    }

    override suspend fun initialize() {
        AdSdkCore.loadChannelInfo()
    }

    override fun loadAdSdk(activity: FragmentActivity) {
        AdSdkCore.preloadAds(
            activity,
            PreloadAd(AdTypeEnum.REWARD_VIDEO),
            PreloadAd(AdTypeEnum.INTERSTITIAL),
            PreloadAd(AdTypeEnum.NATIVE_AD)
        )
    }

    /**
     * Both closing and failing call onClose, so the caller continues either way. The completed
     * flag is not used for interstitials.
     */
    override fun showInterstitialAd(activity: Activity, adKey: String, onClose: () -> Unit) {
        AdSdkCore.showInterstitialAd(activity, adKey, playListener = object : AdPlayListener {
            override fun onClose(completed: Boolean) = onClose()

            override fun onError(code: String, msg: String) = onClose()
        })
    }

    override suspend fun showRewardVideo(
        activity: Activity,
        videoAdTypeEnum: VideoAdTypeEnum,
        videoTaskType: String,
        placementId: String?,
        tips: String?
    ): CommonRewardVo? {
        // AdSdkCore answers no listener before its init or without a placement
        if (!initialized || AdSdkCore.getPlacementId(AdTypeEnum.REWARD_VIDEO).isNullOrEmpty()) return null
        // ecpm of the shown ad when the video ran its course, null when it did not
        val ecpm = suspendCancellableCoroutine<Number?> { cont ->
            var shown: AdxInfo? = null
            // The isActive checks let only the first of onClose and onError resume the
            // continuation, and they skip resuming after cancellation.
            AdSdkCore.showRewardVideoAd(activity, videoTaskType, playListener = object : AdPlayListener {
                override fun onShow(adxInfo: AdxInfo) {
                    // Kept so onClose can read the ecpm of the ad that was actually shown.
                    shown = adxInfo
                    RewardVideoAdShownEvent().post()
                    tips?.logMessage()
                }

                override fun onClose(completed: Boolean) {
                    // Posted on every close, whether the video finished or not, so it pairs with
                    // the shown event.
                    RewardVideoAdCompleteEvent().post()
                    // Worked case: a completed close after onShow with ecpm 12.5 resumes 12.5, a
                    // completed close with no onShow or a null ecpm resumes 0, and an early close
                    // resumes null, so the method returns null.
                    if (cont.isActive) cont.resume(if (completed) shown?.ecpm ?: 0 else null)
                }

                override fun onError(code: String, msg: String) {
                    // An error posts no complete event and resumes null, so the method returns
                    // null without calling the server.
                    if (cont.isActive) cont.resume(null)
                }
            })
        } ?: return null
        // A null placementId is sent as an empty string.
        return GlobalCore.watchVideo(videoAdTypeEnum, ecpm, placementId.orEmpty())
    }

    private companion object {
        /**
         * Lives in the companion object, so every instance shares it. It is never reset and also
         * gates showRewardVideo.
         */
        var initialized = false
    }
}
