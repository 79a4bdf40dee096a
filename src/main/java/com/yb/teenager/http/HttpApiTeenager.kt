package com.yb.teenager.http

import com.yb.common.bean.AppHttpResponse
import com.yb.common.http.api.IHttpApi
import com.yb.teenager.bean.AddictionVo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 青少年模式接口
 */
interface HttpApiTeenager : IHttpApi {

    /** 以 password 为监护密码开启青少年模式 */
    @FormUrlEncoded
    @POST("/mapi/teenager/turn_on")
    suspend fun turnOn(@Field("password") password: String): AppHttpResponse<Any>

    /** 关闭青少年模式；密码正确时 passwordFlag 为 1 */
    @FormUrlEncoded
    @POST("/mapi/teenager/turn_off")
    suspend fun turnOff(@Field("password") password: String): AppHttpResponse<AddictionVo>
}
