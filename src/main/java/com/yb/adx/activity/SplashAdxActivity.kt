/*
 * Full-screen splash ad at route "adx/splash". After the container's queued post runs, it looks up
 * the splash placement. With none it closes; otherwise it loads the ad, binds it to the lifecycle
 * and starts a timeout that closes the screen. Ad events are forwarded to SplashAdHelper, and
 * showing the ad cancels the timeout. A click sets hasClickAdAction, so the ad's close is ignored
 * and the screen instead closes 1 s after the user returns.
 */
package com.yb.adx.activity

import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.didi.drouter.annotation.Router
import com.yb.adx.bean.AdxInfo
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.core.AdSdkCore
import com.yb.adx.databinding.ActivitySplashAdxBinding
import com.misano.library.utils.HandlerUtils
import adapi.AdConfigProvider
import adapi.AdLoadListener
import adapi.AdPlayListener
import ui.ViewPaddingUtils

@Router(path = "adx/splash")
class SplashAdxActivity : AppCompatActivity() {

    private val binding: ActivitySplashAdxBinding by lazy {
        ActivitySplashAdxBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewPaddingUtils.applyEdgeToEdge(this)
        // The empty callback consumes back presses, so back does not leave the splash.
        onBackPressedDispatcher.addCallback {
        }
        binding.flAdContainer.post {
            val placementId = AdSdkCore.getPlacementId(AdTypeEnum.SPLASH)
            if (placementId == null) {
                handler.post(_closeRunnable)
                return@post
            }
            val adx = AdSdkCore.sdkCore.adService.getSplashAd(
                placementId,
                binding.flAdContainer,
                _splashAdLoadListener,
                _splashAdPlayListener
            )
            // The ad observes the activity lifecycle and follows its state changes.
            lifecycle.addObserver(adx)
            adx.showAd(this@SplashAdxActivity, "kp001")

            // Removing the close runnable first leaves at most one pending timeout.
            handler.removeCallbacks(_closeRunnable)
            handler.postDelayed(_closeRunnable, AdConfigProvider.get().splashTimeout)
        }
    }

    /** 是否点击了跳转广告 */
    var hasClickAdAction = false

    override fun onResume() {
        super.onResume()
        if (hasClickAdAction) {
            handler.removeCallbacks(_closeRunnable)
            // After an ad click, returning to this screen closes it 1000 ms later.
            handler.postDelayed(_closeRunnable, 1000)
        }
    }

    val handler: Handler
        get() = HandlerUtils.getHandler()

    /**
     * The same Runnable instance is reused, so removeCallbacks can cancel any pending close.
     */
    val _closeRunnable = Runnable {
        finish()
    }

    private val _splashAdLoadListener: AdLoadListener by lazy {
        object : AdLoadListener {
            override fun onLoadError(errorCode: String, errorMsg: String) {
                SplashAdHelper.loadListener?.onLoadError(errorCode, errorMsg)
                // A load error closes the screen at once instead of waiting for the timeout.
                finish()
            }

            override fun onLoadSuccess(ecpm: Number) {
                SplashAdHelper.loadListener?.onLoadSuccess(ecpm)
            }
        }
    }
    private val _splashAdPlayListener: AdPlayListener by lazy {
        object : AdPlayListener {
            override fun onError(code: String, msg: String) {
                SplashAdHelper.playListener.onError(code, msg)
            }

            override fun onClick(adxInfo: AdxInfo) {
                SplashAdHelper.playListener.onClick(adxInfo)
                hasClickAdAction = true
            }

            override fun onClose(isHot: Boolean) {
                // After a click, onResume closes the screen instead, so the click's target can
                // open first.
                if (hasClickAdAction) return
                finish()
            }

            override fun onShow(adxInfo: AdxInfo) {
                SplashAdHelper.playListener.onShow(adxInfo)
                // Once the ad is shown, the timeout is cancelled and the ad's own close or click
                // decides when to finish.
                handler.removeCallbacks(_closeRunnable)
            }
        }
    }

    override fun onDestroy() {
        // Cancels a pending close so finish is not called after destruction.
        handler.removeCallbacks(_closeRunnable)
        SplashAdHelper.playListener.onClose(true)
        // Resets to no-ops so the listeners from this run are not called by a later splash.
        SplashAdHelper.playListener = AdPlayListener { }
        SplashAdHelper.loadListener = AdLoadListener { }
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // API 34+ uses overrideActivityTransition and older versions use the deprecated call; both
        // pass zeros to remove the close animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE,
                0,
                0,
                0
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
    }
}
