/*
 * Retrofit endpoints for the unfreeze page. Two parameterless POSTs fetch the pending detail and
 * the marquee list, and a form POST fetches rule text selected by type. Every call suspends and
 * returns the shared response wrapper.
 */
package com.prinotro.dtllz.http

import com.prinotro.dtllz.bean.RuleVo
import com.prinotro.dtllz.bean.UnfreezeDetailVo
import com.prinotro.dtllz.bean.UnfreezeMarqueeVo
import com.yb.common.bean.AppHttpResponse
import com.yb.common.http.api.IHttpApi
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HttpApiUnfreeze : IHttpApi {

    /** 待解冻红包详情 */
    @POST("/mapi/unfreeze/detail")
    suspend fun loadDetailInfo(): AppHttpResponse<UnfreezeDetailVo>

    /** 解冻页滚动消息 */
    @POST("/mapi/unfreeze/marquee")
    suspend fun loadMarqueeList(): AppHttpResponse<List<UnfreezeMarqueeVo>>

    /** 规则说明；type 2 为解冻规则 */
    @FormUrlEncoded
    @POST("/mapi/app/rule")
    suspend fun loadRuleContent(@Field("type") type: Int): AppHttpResponse<RuleVo>
}
