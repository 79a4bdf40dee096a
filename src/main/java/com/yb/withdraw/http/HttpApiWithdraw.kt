/*
 * Declares the withdraw endpoints as a Retrofit interface. Each suspend method posts to a path
 * under /mapi and returns the server's wrapped response; the record list uses a paging wrapper
 * instead. Methods marked form-encoded send their arguments as form fields, and the others post
 * without fields. Callers get an implementation from apiFactory.
 */
package com.yb.withdraw.http

import com.yb.common.bean.AppHttpResponse
import com.yb.common.bean.AppPagingResponse
import com.yb.common.bean.CommonRewardVo
import com.yb.common.bean.RuleContentVo
import com.yb.common.bean.WithdrawConfigVo
import com.yb.common.http.api.IHttpApi
import com.yb.common.http.core.HttpManager
import com.yb.common.interfaces.WithdrawMarquee
import com.yb.withdraw.bean.WithdrawRecordVo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 提现相关接口
 */
interface HttpApiWithdraw : IHttpApi {

    /** 提现跑马灯：其他用户最近的提现 */
    @POST("/mapi/withdraw/marquee_list")
    suspend fun loadMarqueeList(): AppHttpResponse<List<WithdrawMarquee>>

    /** 发起提现：type 为 WithdrawTypeEnum.type，withdrawId 为档位 id（或超级红包 id） */
    @FormUrlEncoded
    @POST("/mapi/withdraw/launch")
    suspend fun launchWithdraw(
        @Field("type") type: Int,
        @Field("withdrawId") withdrawId: Int
    ): AppHttpResponse<CommonRewardVo>

    /** 提现页配置 */
    @POST("/mapi/withdraw/config")
    suspend fun loadWithdrawConfig(): AppHttpResponse<WithdrawConfigVo>

    /** 规则说明：type 1 提现，2 解冻红包 */
    @FormUrlEncoded
    @POST("/mapi/app/rule_content")
    suspend fun loadRuleContent(@Field("type") type: Int): AppHttpResponse<RuleContentVo>

    /** 提现记录，page 从 1 开始 */
    @FormUrlEncoded
    @POST("/mapi/withdraw/record_list")
    suspend fun loadWithdrawRecordList(
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int
    ): AppPagingResponse<WithdrawRecordVo>

    companion object {
        // Each call goes to HttpManager.createApi with this interface's class; whether the result
        // is a shared instance depends on HttpManager.
        fun apiFactory(): HttpApiWithdraw = HttpManager.createApi(HttpApiWithdraw::class.java)
    }
}
