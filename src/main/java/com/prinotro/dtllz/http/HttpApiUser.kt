/*
 * Retrofit endpoints for the current user: account, profile, WeChat, Alipay and invite binding,
 * teen mode, task rewards, withdrawals, paged records and the withdraw marquee. All are suspend
 * POSTs. Those with parameters send them as form fields, and the rest send no fields.
 * UserRepository saves the result of every endpoint that returns UserInfoBean as the local user.
 */
package com.prinotro.dtllz.http

import com.yb.common.bean.AppHttpResponse
import com.yb.common.bean.AppPagingResponse
import com.yb.common.bean.CommonRewardVo
import com.yb.common.bean.UserInfoBean
import com.yb.common.http.api.IHttpApi
import com.yb.common.interfaces.WithdrawMarquee
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 用户、登录与绑定接口；设备与登录凭证随公共参数发送
 */
interface HttpApiUser : IHttpApi {

    /** 按设备注册，返回用户信息与登录凭证 */
    @POST("/mapi/user/register")
    suspend fun register(): AppHttpResponse<UserInfoBean>

    /** 按登录凭证登录 */
    @POST("/mapi/user/login")
    suspend fun login(): AppHttpResponse<UserInfoBean>

    /**
     * UserRepository resets its local user in the block it passes along with this call.
     */
    @POST("/mapi/user/logout")
    suspend fun logout(): AppHttpResponse<Any>

    /**
     * Both requestUserInfo and refreshBalance in UserRepository go through this call and save its
     * result.
     */
    @POST("/mapi/user/info")
    suspend fun loadUserInfo(): AppHttpResponse<UserInfoBean>

    /** 微信授权码登录并绑定 */
    @FormUrlEncoded
    @POST("/mapi/user/bind_wechat")
    suspend fun bindWeChat(@Field("code") code: String): AppHttpResponse<UserInfoBean>

    /** 支付宝授权参数 */
    @POST("/mapi/user/alipay_auth_info")
    suspend fun loadAlipayAuthInfo(): AppHttpResponse<String>

    /**
     * Takes the code that AlipaySdk.authLogin produced from the loadAlipayAuthInfo parameters;
     * UserRepository.authorizeAlipay chains the three calls in that order.
     */
    @FormUrlEncoded
    @POST("/mapi/user/bind_alipay")
    suspend fun bindAlipay(@Field("authCode") authCode: String): AppHttpResponse<UserInfoBean>

    /** 绑定邀请人：剪贴板里的手机号与整段邀请文字 */
    @FormUrlEncoded
    @POST("/mapi/invite/bind")
    suspend fun bindInvite(@Field("phone") phone: String, @Field("content") content: String): AppHttpResponse<Any>

    /** 青少年模式：1 开启 */
    @FormUrlEncoded
    @POST("/mapi/user/teenager")
    suspend fun setTeenagerMode(@Field("teenagerFlag") teenagerFlag: Int): AppHttpResponse<UserInfoBean>

    /** 领取任务奖励 */
    @FormUrlEncoded
    @POST("/mapi/task/receive_reward")
    suspend fun receiveTaskReward(@Field("taskId") taskId: Int): AppHttpResponse<CommonRewardVo>

    /** 提现机会 */
    @FormUrlEncoded
    @POST("/mapi/withdraw/opportunity")
    suspend fun requestOpportunity(@Field("count") count: Int): AppHttpResponse<UserInfoBean>

    /** 提现账户与余额 */
    @POST("/mapi/user/cash_info")
    suspend fun loadCashInfo(): AppHttpResponse<UserInfoBean>

    /** 提现记录的一页 */
    @FormUrlEncoded
    @POST("/mapi/withdraw/record_list")
    suspend fun loadWithdrawRecords(@Field("page") page: Int, @Field("pageSize") pageSize: Int): AppPagingResponse<Any>

    /** 金币记录的一页 */
    @FormUrlEncoded
    @POST("/mapi/user/gold_record_list")
    suspend fun loadGoldRecords(@Field("page") page: Int, @Field("pageSize") pageSize: Int): AppPagingResponse<Any>

    /** 他人提现的跑马灯 */
    @POST("/mapi/withdraw/marquee")
    suspend fun loadMarquees(): AppHttpResponse<List<WithdrawMarquee>>
}
