/*
 * Loads and shows a ToBid splash ad inside a weakly held container and turns the SDK's callbacks
 * into the shared AbsAdx load/play listeners and action reports. showAd records the scene key and
 * then calls loadAd, which builds one WMSplashAd on demand. It shows a cached ad at once, or
 * otherwise loads and shows it. SplashAdListener updates the isAdLoading and isAdReady flags and
 * clears the container on close. When the SDK hands over a splash-eye ad, the close event is
 * deferred through showSplashEyeAd and SplashEyeListener until that ad's animation finishes and it
 * is dismissed.
 */
package com.yb.adx.tobid.core

import adapi.AdConfigProvider
import adapi.AdLoadListener
import adapi.AdPlayListener
import adinfo.AdxInfoConverter
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.models.AdInfo
import com.velrilio.sdk.splash.IWMSplashEyeAd
import com.velrilio.sdk.splash.WMSplashAd
import com.velrilio.sdk.splash.WMSplashAdListener
import com.velrilio.sdk.splash.WMSplashAdRequest
import com.velrilio.sdk.splash.WMSplashEyeAdListener
import com.yb.adx.constant.AdActionEnum
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.core.AbsAdx
import com.yb.adx.util.AdxSwitches
import com.yb.adx.util.SplashEyeAnimator
import com.yb.adx.util.SplashEyeAnimator.SplashEyeAnimationCallback
import com.misano.lib.ktx.widget.removeFromParent
import app.ui.getScreenHeight
import app.ui.getScreenWidth
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * ToBid -- 开屏广告
 */
class ToBidSplashAd(
    placementId: String,
    container: ViewGroup,
    onAdLoadListener: AdLoadListener? = null,
    onAdPlayListener: AdPlayListener? = null
) : AbsAdx(placementId, onAdLoadListener, onAdPlayListener) {
    override val adType: AdTypeEnum = AdTypeEnum.SPLASH
    override val adLoadKey: String = "splash_load"

    /**
     * Built once by createAdInstance and set back to null by destroyAd, so the next load after a
     * destroy builds a fresh request.
     */
    private var splashAd: WMSplashAd? = null // 开屏广告类
    private val containerWeak: WeakReference<ViewGroup> = WeakReference(container) // 广告父容器

    /**
     * One listener instance serves every request this object makes, and it holds a strong
     * reference back to this object.
     */
    private val listener: WMSplashAdListener by lazy {
        SplashAdListener(this)
    }

    private fun createAdInstance(activity: Activity): WMSplashAd {
        if (splashAd == null) {
            synchronized(ToBidSplashAd::class) {
                // The width and height fall back to screen size only when the container has been
                // collected. A live container that has not been laid out yet passes its current
                // size, which may be 0.
                val option: MutableMap<String, Any?> = createCustomOptionMap().toMutableMap().apply {
                    // 广告宽高
                    this["ad_key_width"] = containerWeak.get()?.width ?: activity.getScreenWidth()
                    this["ad_key_height"] = containerWeak.get()?.height ?: activity.getScreenHeight()
                }
                val request: WMSplashAdRequest = WMSplashAdRequest(placementId, AdConfigProvider.get().getUserId(), option).apply {
                    // The container is emptied here instead, in onSplashClosed and destroyAd.
                    setDisableAutoHideAd(true)
                }
                splashAd = WMSplashAd(activity, request, listener)
            }
        }
        // Not null here, because the branch above assigns it whenever it was null.
        return splashAd!!
    }

    override fun showAd(activity: Activity, adKey: String) {
        adSceneKey = adKey
        loadAd(activity)
    }

    override fun loadAd(activity: Activity) {
        if (AdxSwitches.isLogEnabled()) Log.d("AdSdk", "$TAG==>>loadAd()")
        // A second call is ignored while a request is in flight. The success, failure and present
        // callbacks clear the flag.
        if (isAdLoading) return
        activityWeak = WeakReference(activity)

        val ad: WMSplashAd = createAdInstance(activity)

        // A cached ad is shown directly, without setting isAdLoading or reporting LOADING. If the
        // container is gone, both branches return without doing anything.
        if (splashAd?.isReady == true) { // 有缓存
            ad.showAd(containerWeak.get() ?: return)
        } else {
            ad.loadAdAndShow(containerWeak.get() ?: return)
            isAdLoading = true
            reportAdAction(action = AdActionEnum.LOADING)
        }
    }

    /**
     * Unlike onSplashClosed, this also hides the container and releases the SDK ad.
     */
    override fun destroyAd() {
        containerWeak.get()?.let { container ->
            container.removeAllViews()
            container.removeFromParent()
            container.visibility = View.GONE
        }
        splashAd?.destroy()
        splashAd = null
    }

    private class SplashAdListener(private val toBidAd: ToBidSplashAd) : WMSplashAdListener {
        override fun onSplashAdSuccessLoad(placementId: String) { // 广告加载成功（加载完成，触发该回调）
            if (AdxSwitches.isLogEnabled()) Log.d("AdSdk", "${toBidAd.TAG}==>>广告加载完成,placementId=$placementId")

            toBidAd.isAdLoading = false
            toBidAd.isAdReady = true

            // Takes the highest cached eCPM and skips values that don't parse. For caches "850",
            // "1200" and "x", ecpm becomes 1200 and 1200 / 100 = 12 is reported. With no caches,
            // -1 / 100 gives 0 under integer division.
            var ecpm: Int = -1
            val eCpmList: List<AdInfo>? = toBidAd.splashAd?.checkValidAdCaches()?.ifEmpty { null }
            eCpmList.orEmpty().forEach {
                ecpm = max(ecpm, it.geteCPM().toIntOrNull() ?: -1)
            }
            toBidAd.onAdLoadListener?.onLoadSuccess(ecpm / 100)
            // Clearing the listener means each load result reaches it at most once, whether the
            // load succeeds or fails.
            toBidAd.onAdLoadListener = null

            toBidAd.reportAdAction(action = AdActionEnum.LOAD_SUCCESS)
        }

        override fun onSplashAdSuccessPresent(adInfo: AdInfo) { // 广告展示
            if (AdxSwitches.isLogEnabled()) Log.d("AdSdk", "${toBidAd.TAG}==>>广告加载完成并展示")

            toBidAd.isAdLoading = false

            val info = AdxInfoConverter.convert(adInfo, toBidAd.adType)
            toBidAd.onAdPlayListener?.onShow(info)
            toBidAd.reportAdAction(info, AdActionEnum.SHOW)
            // The ready flag is cleared once the ad has been presented.
            toBidAd.isAdReady = false
        }

        override fun onSplashAdFailToLoad(error: WindMillError, placementId: String) { // 广告加载失败
            if (AdxSwitches.isLogEnabled()) {
                Log.e("AdSdk", "${toBidAd.TAG}==>>广告加载失败，广告id=$placementId，错误code=${error.errorCode},错误msg=${error.message}")
            }
            // The request is over, so a later loadAd call may start a new one.
            toBidAd.isAdLoading = false
            toBidAd.onAdLoadListener?.onLoadError(error.errorCode.toString(), error.message)
            toBidAd.onAdLoadListener = null
            toBidAd.reportAdAction(action = AdActionEnum.LOAD_FAIL, extra = "广告加载失败，广告id=$placementId，错误code=${error.errorCode}, 错误msg=${error.message}")
        }

        /**
         * The container is detached but not set to GONE, so the splash-eye animation can still use
         * the activity's content view.
         */
        override fun onSplashClosed(adInfo: AdInfo, iwmSplashEyeAd: IWMSplashEyeAd?) { // 广告关闭
            if (AdxSwitches.isLogEnabled()) Log.d("AdSdk", "${toBidAd.TAG}==>>广告关闭")

            toBidAd.containerWeak.get()?.let { container ->
                container.removeAllViews()
                container.removeFromParent()
            }

            // When a splash-eye ad is present, onClose is deferred until that ad is dismissed.
            // It is also sent at once if no activity is available.
            if (iwmSplashEyeAd != null) { // 显示开屏点睛
                toBidAd.showSplashEyeAd(adInfo, iwmSplashEyeAd)
            } else {
                toBidAd.onAdPlayListener?.onClose(true)
            }
        }

        override fun onSplashAdClicked(adInfo: AdInfo) { // 广告点击
            if (AdxSwitches.isLogEnabled()) Log.d("AdSdk", "${toBidAd.TAG}==>>点击广告")

            val info = AdxInfoConverter.convert(adInfo, toBidAd.adType)
            toBidAd.onAdPlayListener?.onClick(info)
            toBidAd.reportAdAction(info, AdActionEnum.CLICK)
        }
    }

    private fun showSplashEyeAd(info: AdInfo, ad: IWMSplashEyeAd) {
        // Uses the activity stored by loadAd. Without it, the eye ad cannot be shown, so the close
        // event is sent right away.
        val activity = activityWeak?.get() ?: kotlin.run {
            onAdPlayListener?.onClose(true)
            return
        }
        if (AdxSwitches.isLogEnabled()) Log.d("AdSdk", "$TAG==>>显示开屏点睛广告")

        ad.show(activity, null, SplashEyeListener(ad, activity, this))
    }

    private class SplashEyeListener(private val splashEyeAd: IWMSplashEyeAd, private val activity: Activity, private val toBidAd: ToBidSplashAd) : WMSplashEyeAdListener {
        override fun onAnimationStart(splashView: View) { // 点睛广告开始动画
            if (AdxSwitches.isLogEnabled()) Log.d("AdSdk", "${toBidAd.TAG}==>>显示开屏点睛广告>>>开始动画")

            // Applies the SDK's suggested size when it returns one, reading index 0 as width and
            // index 1 as height. It then animates the splash view within the activity's content
            // view, which is passed for both the container and the target.
            SplashEyeAnimator.get().apply {
                splashEyeAd.getSuggestedSize(activity.application)?.let { size ->
                    setSize(size[0], size[1])
                }
                activity.findViewById<ViewGroup>(android.R.id.content).let { decorView ->
                    start(splashView, decorView, decorView, SplashEyeAnimationListener(toBidAd, splashEyeAd))
                }
            }
        }

        override fun onAdDismiss(isMax: Boolean) { // 点睛广告消失
            if (AdxSwitches.isLogEnabled()) Log.d("AdSdk", "${toBidAd.TAG}==>>显示开屏点睛广告>>>广告消失")

            // This is the final step of the splash-eye path: it resets the shared animator,
            // releases the eye ad, and only then reports the close.
            SplashEyeAnimator.get().reset()
            splashEyeAd.destroy()
            toBidAd.onAdPlayListener?.onClose(true)
        }

        private class SplashEyeAnimationListener(private val toBidAd: ToBidSplashAd, private val splashEyeAd: IWMSplashEyeAd) : SplashEyeAnimationCallback {
            override fun onScaleAnimationStart(animationTime: Int) {
                if (AdxSwitches.isLogEnabled()) Log.d("AdSdk", "${toBidAd.TAG}==>>开屏点睛广告缩放动画开始>>>animationTime=$animationTime")
            }

            override fun onScaleAnimationEnd() {
                if (AdxSwitches.isLogEnabled()) Log.d("AdSdk", "${toBidAd.TAG}==>>开屏点睛广告缩放动画结束")

                // Tells the eye ad that the scaling animation has ended.
                splashEyeAd.onFinished()
            }
        }
    }
}
