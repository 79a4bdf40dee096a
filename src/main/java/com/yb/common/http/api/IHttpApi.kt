package com.yb.common.http.api

import com.yb.common.bean.AdvertBehaviorVo
import com.yb.common.bean.AppHttpResponse
import com.yb.common.bean.CommonRewardVo
import com.yb.common.bean.GlobalInfoVo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * App 后端的公共接口，其它模块的接口继承它
 */
interface IHttpApi {

    /** 广告行为上报 */
    @FormUrlEncoded
    @POST("/mapi/advert/behavior")
    suspend fun advertBehavior(
        @Field("adType") adType: Int,
        @Field("action") action: Int,
        @Field("ecpm") ecpm: String
    ): AppHttpResponse<AdvertBehaviorVo>

    /** 前台时长上报 */
    @FormUrlEncoded
    @POST("/mapi/app/exit")
    suspend fun exitApp(@Field("foregroundSeconds") foregroundSeconds: Int): AppHttpResponse<Any>

    /** 全局配置 */
    @POST("/mapi/app/global_info")
    suspend fun loadGlobalInfo(): AppHttpResponse<GlobalInfoVo>

    /** 上传文件，返回文件地址 */
    @POST("/mapi/file/upload")
    suspend fun uploadFile(@Body body: RequestBody): AppHttpResponse<String>

    /** 用户行为上报 */
    @FormUrlEncoded
    @POST("/mapi/user/behavior")
    suspend fun userBehavior(@Field("behavior") behavior: Int, @Field("remark") remark: String): AppHttpResponse<Any>

    /** 看完激励视频领取奖励 */
    @FormUrlEncoded
    @POST("/mapi/video/watch")
    suspend fun watchVideo(
        @Field("type") type: Int,
        @Field("ecpm") ecpm: String,
        @Field("remark") remark: String
    ): AppHttpResponse<CommonRewardVo>
}
