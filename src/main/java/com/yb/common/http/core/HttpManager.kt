/*
 * Creates Retrofit API instances against a single base URL that is read lazily from the debug
 * service.
 */
package com.yb.common.http.core

import app.router.RouterServiceAccessor
import com.misano.lib.httpktx.RetrofitSdk
import com.misano.lib.httpktx.util.HttpServerTimeUtil
import com.yb.basic.util.ServerTimeHelper

/**
 * App 后端接口的创建入口；地址取自 DebugService.baseUrl()，需先完成 RetrofitSdk.init
 */
object HttpManager {

    /**
     * 后端地址：首次使用时登记为可信地址（加签、公共参数）与服务器时间的来源
     */
    private val baseUrl: String by lazy {
        // Because this is lazy, the URL is read and registered only once, on the first createApi
        // call; later changes to the debug service's URL are not picked up.
        RouterServiceAccessor.getDebugService().baseUrl().also {
            RetrofitSdk.addTrustUrl(it)
            HttpServerTimeUtil.putHttpAddress(ServerTimeHelper.APP_SERVER_TIME_KEY, it)
        }
    }

    fun <T> createApi(clazz: Class<T>): T = RetrofitSdk.create(baseUrl, clazz)
}
