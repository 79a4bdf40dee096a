/*
 * Registers debug-kit menu entries only when the build type is exactly "debug": one opens the test
 * router page, one opens the ad SDK test, and one starts the product environment switch activity.
 */
package com.yb.common.util

import android.app.Application
import android.content.Intent
import com.yb.adx.core.AdSdkCore
import com.yb.basic.R
import com.yb.common.activity.ChangeProductEnvironmentActivity
import debugkit.DebugKitBuilder

object DoKitCore {

    fun init(app: Application, buildType: String) {
        // The comparison is exact and case-sensitive, so "Debug", "release" or any other value
        // registers no kits at all.
        if (buildType == "debug") {
            DebugKitBuilder(app).addKits(
                listOf(
                    MenuItem(
                        iconId = R.drawable.icon_common_debug,
                        titleRes = R.string.dokit_common_test
                    ) {
                        AppRouter.openTest()
                    },
                    MenuItem(
                        iconId = R.drawable.icon_common_ads,
                        titleRes = R.string.dokit_advert_test
                    ) {
                        AdSdkCore.openAdvertTest()
                    },
                    MenuItem(
                        iconId = R.drawable.icon_change_http,
                        titleRes = R.string.dokit_change_http
                    ) {
                        startActivity(Intent(this, ChangeProductEnvironmentActivity::class.java))
                    }
                )
            ).build()
        }
    }
}
