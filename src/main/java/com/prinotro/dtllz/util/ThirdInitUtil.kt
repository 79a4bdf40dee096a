/*
 * Sets up ad channel info and Umeng analytics in two stages. preInitThirdSdk runs Umeng's preInit
 * with logging and automatic page collection. Later, the suspending initThird loads the ad SDK's
 * channel info before completing Umeng's full init.
 */
package com.prinotro.dtllz.util

import android.app.Application
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.yb.basic.base.BaseApplication
import com.yb.basic.util.FlagHolder
import com.yb.basic.util.getChannel
import com.yb.common.interfaces.AdSdkProvider

object ThirdInitUtil {
    fun preInitThirdSdk(app: Application) {
        configureUmeng(app)
    }

    suspend fun initThird(application: Application) {
        //init the ad sdk first, then umeng
        AdSdkProvider.get().loadChannelInfo(application)
        initUmeng()
    }

    fun initUmeng() {
        // Uses BaseApplication.instance rather than a passed Application, so that instance must
        // already be set when this runs.
        UMConfigure.init(
            BaseApplication.instance,
            "UMENG_APP_KEY_PLACEHOLDER",
            getChannel(),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
    }

    fun configureUmeng(application: Application) {
        UMConfigure.setLogEnabled(FlagHolder.isLogEnabled())
        UMConfigure.preInit(
            application,
            "UMENG_APP_KEY_PLACEHOLDER",
            getChannel()
        )

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }
}
