package com.yb.adx

import ad.AdConfig
import adservice.AdLoadingDialog
import android.app.Activity
import android.app.Application
import android.os.Looper
import appcontext.AppContextInit
import com.yb.adx.constant.AdSdkTypeEnum
import com.yb.adx.constant.sdkTypeOf
import com.yb.adx.core.AdSdkCore
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import router.ServiceLocator
import standin.server.AdxServer
import java.security.KeyPairGenerator
import java.time.Duration
import java.util.Base64

/**
 * What the app does where it starts, for the ad layer's tests: its AdConfig and loading dialog
 * registered, the ad backend setting pointed at the stand-in server, AdSdkCore started.
 */
object AdxTestEnv {
    val server: AdxServer by lazy {
        AdxServer().also { System.setProperty("adx.baseUrl", it.baseUrl()) }
    }
    var splashTimeout = 3_000L
    val loading = mutableListOf<String>()
    private val publicKey = Base64.getEncoder().encodeToString(
        KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair().public.encoded
    )

    class TestAdConfig : AdConfig {
        override fun isSplashAdForbidden() = false
        override fun timeout() = splashTimeout
        override fun isProduction() = false
        override fun isDebugEnabled() = true
        override fun sdkType(): AdSdkTypeEnum = sdkTypeOf("ToBid")
        override fun publicKey() = publicKey
        override fun sdkVersion() = 5 to "1.2.0"
        override fun title() = "dtllz"
        override fun accountCode() = "user-1"
        override fun registerTime() = "2026-01-01"
        override fun getAppId() = 1001
    }

    fun start(app: Application) {
        server.reset()
        splashTimeout = 3_000L
        loading.clear()
        AppContextInit.init(app)
        ServiceLocator.init(app)
        ServiceLocator.registerService(AdConfig::class.java, "") { TestAdConfig() }
        ServiceLocator.registerService(AdLoadingDialog::class.java, "") {
            object : AdLoadingDialog {
                override fun show(activity: Activity) { loading += "show" }
                override fun dismiss() { loading += "dismiss" }
            }
        }
        runBlocking {
            AdSdkCore.init(app)
            AdSdkCore.loadChannelInfo()
        }
    }

    fun idle(millis: Long = 1_000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Waits for the backend to have received what the app reports in the background. */
    fun awaitReports(count: Int, what: (com.google.gson.JsonObject) -> Boolean): List<com.google.gson.JsonObject> {
        repeat(100) {
            val found = server.actionReports().filter(what)
            if (found.size >= count) return found
            Thread.sleep(50)
        }
        return server.actionReports().filter(what)
    }
}
