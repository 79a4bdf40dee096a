package com.prinotro.dtllz.http

import com.yb.common.bean.AppHttpResponse
import com.yb.common.bean.CommonRewardVo
import com.yb.common.http.api.IHttpApi
import com.yb.red.bean.SuperRedInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 超级红包：红包信息随看视频、点击广告、新装应用推进阶段，完成后领取奖励
 */
interface HttpApiSuperRed : IHttpApi {

    /** 场景的红包，没有红包时 data 为空 */
    @FormUrlEncoded
    @POST("/mapi/super_red/info")
    suspend fun loadInfo(@Field("sceneType") sceneType: String, @Field("remark") remark: String?): AppHttpResponse<SuperRedInfo>

    /** 看完或点击广告后的红包 */
    @FormUrlEncoded
    @POST("/mapi/super_red/query")
    suspend fun query(@Field("id") id: Int, @Field("remark") remark: String?): AppHttpResponse<SuperRedInfo>

    /** 发现新安装的应用后的红包 */
    @FormUrlEncoded
    @POST("/mapi/super_red/refresh")
    suspend fun refresh(@Field("id") id: Int, @Field("remark") remark: String?): AppHttpResponse<SuperRedInfo>

    /** 领取红包奖励，阶段未完成时失败 */
    @FormUrlEncoded
    @POST("/mapi/super_red/receive")
    suspend fun receive(@Field("id") id: Int, @Field("remark") remark: String?): AppHttpResponse<CommonRewardVo>
}
