/*
 * Debug screen at route "adx/advert-test" with one button for each ad type. The splash button
 * opens the splash route. The other buttons call an AdSdkCore show method with a debug label and
 * an empty callback, and the native ad also renders into flAdContainer.
 */
package com.yb.adx.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.didi.drouter.annotation.Router
import com.yb.adx.core.AdSdkCore
import com.yb.adx.databinding.ActivityAdvertTestBinding
import com.misano.lib.ktx.widget.setOnViewClickListener
import router.ServiceLocator

@Router(path = "adx/advert-test")
class AdvertTestActivity : AppCompatActivity() {
    /**
     * Inflated lazily on first access, which is setContentView in onCreate.
     */
    private val binding: ActivityAdvertTestBinding by lazy {
        ActivityAdvertTestBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.btnSplashAd.setOnViewClickListener {
            // Opens SplashAdxActivity by its route rather than by its class.
            ServiceLocator.build("adx/splash").start()
        }
        binding.btnRewardVideoAd.setOnViewClickListener {
            AdSdkCore.showRewardVideoAd(this, "激励视频广告调试") {

            }
        }
        binding.btnSuperRedAd.setOnViewClickListener {
            AdSdkCore.showSuperRedAd(this, "超级红包广告调试") {

            }
        }
        binding.btnInterstitialAd.setOnViewClickListener {
            AdSdkCore.showInterstitialAd(this, "插屏广告调试") {

            }
        }
        binding.btnNativeAd.setOnViewClickListener {
            AdSdkCore.showNativeAd(
                this,
                this,
                binding.flAdContainer,
                "信息流广告调试"
            ) {

            }
        }
    }

}
