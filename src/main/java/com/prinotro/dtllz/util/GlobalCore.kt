/*
 * A singleton that sends the app's network calls through one API proxy, created on first use and
 * shared by every method. The report methods launch on mainScope and return at once, while
 * loadGlobalInfo, uploadFile and watchVideo suspend and return or store their results. Global
 * info, durations, uploads and video claims each reuse their own lazily created request holder,
 * while behavior reports build a new httpRequest on every call.
 */
package com.prinotro.dtllz.util

import appconfig.AppConfigHolder
import appcontext.AppContextInit
import com.yb.adx.constant.AdActionEnum
import com.yb.basic.constant.mainScope
import com.yb.basic.util.currentServerTime
import com.yb.common.bean.AdvertBehaviorVo
import com.yb.common.bean.CommonRewardVo
import com.yb.common.bean.handleReward
import com.yb.common.constant.AppConstant
import com.yb.common.constant.VideoAdTypeEnum
import com.yb.common.database.getAppDatabase
import com.yb.common.http.api.IHttpApi
import com.yb.common.http.core.HttpManager
import com.yb.common.http.request.lazyHttpRequest
import com.yb.common.http.request.request
import com.misano.lib.httpktx.request.httpRequest
import com.misano.lib.httpktx.request.newUploader
import com.misano.lib.httpktx.util.HttpServerTimeUtil
import java.io.File
import kotlinx.coroutines.launch

object GlobalCore {

    val api by lazy {
        HttpManager.createApi(IHttpApi::class.java)
    }

    /**
     * 全局的网络请求
     */
    private val globalInfoRequest by lazyHttpRequest()

    /**
     * 观看视频请求
     */
    val watchVideoRequest by lazy {
        httpRequest(3)
    }

    private val uploadRequest by lazyHttpRequest()
    private val durationRequest by lazyHttpRequest()

    /**
     * 广告用户行为上报
     */
    fun advertBehaviorReport(adType: Int, action: AdActionEnum = AdActionEnum.SHOW, ecpm: Number, onSuccess: (AdvertBehaviorVo) -> Unit = {}) {
        mainScope.launch {
            // A new request object is made per call, and onSuccess runs only when the response
            // body is non-null.
            httpRequest().request(null, null, block = {
                api.advertBehavior(adType, action.action, ecpm.toString())
            }, onSuccess = {
                it?.let(onSuccess)
            })
        }
    }

    /**
     * 前台时长上报
     */
    fun foregroundDurationReport() {
        val timestamp = AppConstant.timestamp
        // A timestamp of 0 counts as unset, so nothing is reported.
        if (timestamp == 0L) {
            return
        }
        // The duration is taken before launching; for example, a difference of 90500 is sent as
        // 90, because integer division truncates.
        val duration = HttpServerTimeUtil.currentServerTime() - timestamp
        mainScope.launch {
            durationRequest.request(null, null, {
                api.exitApp((duration / 1000).toInt())
            })
        }
    }


    suspend fun loadGlobalInfo() {
        // Null data returns early; otherwise the config list is inserted into the database before
        // AppConfigHolder saves the whole response.
        globalInfoRequest.request(null, null, block = {
            api.loadGlobalInfo()
        }, onSuccess = {
            if (it == null) return@request
            getAppDatabase(AppContextInit.get()).globalConfigDao.insertAll(it.globalConfigDtoList)


            AppConfigHolder.get().saveGlobalData(it)
        })

    }

    /**
     * 跨天后重新加载全局配置
     */
    suspend fun refreshConfig() = loadGlobalInfo()

    suspend fun uploadFile(fileBusinessType: String, compressType: String, list: MutableList<File>): String {
        // An empty list makes no request at all.
        if (list.isEmpty()) return ""
        // getOrThrow raises an exception inside the upload callback when the request fails, and a
        // null result or null data returns an empty string.
        return newUploader(3).upload("image", list, params = arrayOf("fileBusinessType" to fileBusinessType, "compressType" to compressType), upload = { body ->
            uploadRequest.request(null, null, {
                api.uploadFile(body)
            }).getOrThrow()
        }).getOrNull()?.data ?: ""
    }

    /**
     * 用户行为上报
     * 业务代码
     */
    fun userBehaviorReport(behavior: Int, remark: String = "") {
        mainScope.launch {
            httpRequest().request(null, null, {
                api.userBehavior(behavior, remark)
            })
        }
    }

    /**
     * 观看激励视频
     */
    suspend fun watchVideo(moduleKey: VideoAdTypeEnum, ecpm: Number, remark: String): CommonRewardVo? {
        // handleReward runs on non-null data before the value is returned, and the method returns
        // null on failure.
        val result = watchVideoRequest.request(null, null, block = {
            api.watchVideo(moduleKey.type, ecpm.toString(), remark)
        }, onSuccess = {
            it?.handleReward()
        })
        return result.getOrNull()?.data
    }
}
