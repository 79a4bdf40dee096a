/*
 * Supplies environment settings to DebugService callers: the server base address, the debug flag,
 * the production flag and the application instance. Each value is worked out lazily from
 * BuildConfig or AppConstant on first use and then reused for the life of this object.
 */
package com.prinotro.dtllz.impl

import android.app.Application
import com.prinotro.dtllz.BuildConfig
import com.yb.basic.base.BaseApplication
import com.yb.common.constant.AppConstant
import app.router.DebugService
import util.ConditionUtil

class AppKitImpl : DebugService {

    private val appHttp by lazy {
        val productUrl = "https://api.quizapp.example/"
        val testUrl = "http://apitest.quizapp.example/"
        // The production host is chosen when AppConstant reports a production environment;
        // otherwise the test host is used.
        ConditionUtil.select(
            AppConstant.isProductEnvironment(),
            productUrl,
            testUrl
        )
    }

    private val isReleaseType by lazy {
        val availableList = listOf("release")
        val appType = BuildConfig.BUILD_TYPE
        availableList.contains(appType)
    }

    private val isProductionType by lazy {
        val availableList = listOf("preview", "release")
        val appType = BuildConfig.BUILD_TYPE
        availableList.contains(appType)
    }

    private val debuggable by lazy { BuildConfig.DEBUG }

    /**
     * The setting app.baseUrl, when set, names another server (runs and tests point it at the
     * stand-in server); otherwise the host chosen above.
     */
    override fun baseUrl(): String = System.getProperty("app.baseUrl") ?: appHttp

    override fun isDebuggable(): Boolean = debuggable

    /**
     * True only when the build type is exactly "release".
     */
    override fun isProduction(): Boolean = isReleaseType

    override fun application(): Application = BaseApplication.instance
}
