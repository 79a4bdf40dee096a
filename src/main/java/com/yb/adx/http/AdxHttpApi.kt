/*
 * A Retrofit service in which each suspend method sends one request to the path in its annotation
 * and returns the backend's HttpResponse wrapper. Only the action report carries a request body,
 * an OperatePolicyLogDto; internal keeps the interface visible only inside this module.
 */
package com.yb.adx.http

import com.yb.adx.bean.ChannelInfoVo
import com.yb.adx.bean.HttpResponse
import com.yb.adx.bean.OperatePolicyLogDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The ad backend's endpoints.
 */
internal interface AdxHttpApi {
    @GET("adx/msa/pem")
    suspend fun getPemContent(): HttpResponse<String>

    @GET("adx/channel/info")
    suspend fun getChannelInfo(): HttpResponse<ChannelInfoVo>

    @POST("adx/action/report")
    suspend fun requestReportAdvertisementAction(@Body dto: OperatePolicyLogDto): HttpResponse<Any?>

    @POST("adx/compliance/report")
    suspend fun reportCoerceCompliance(): HttpResponse<Any?>
}
