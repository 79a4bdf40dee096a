/*
 * Interface for account work: login, registration, logout, user-info queries, rewards, settings,
 * binding Alipay, WeChat and a phone number, and withdrawal and balance queries, all as suspend
 * functions. Live user data is exposed through observeUserInfo, and the inherited getUserInfoFlow
 * is routed to it, so implementers supply the stream once.
 */
package com.yb.common.interfaces

import androidx.fragment.app.FragmentActivity
import com.yb.common.bean.UserInfoBean
import kotlinx.coroutines.flow.Flow

/**
 * 用户信息以及登录相关
 */
interface UserService : UserInfoAccessor {

    suspend fun login(): Boolean

    /**
     * The result is nullable, so callers must handle getting no UserInfoBean back.
     */
    suspend fun register(): UserInfoBean?

    /**
     * 退出登录
     */
    suspend fun requestLogout()

    /**
     * 查询用户信息
     */
    suspend fun requestUserInfo(): UserInfoBean?

    /**
     * 查询可用的提现机会
     */
    suspend fun requestOpportunity(count: Int)

    /**
     * 领取任务完成奖励
     */
    suspend fun requestTaskReward(taskId: Int)

    /**
     * 设置青少年模式
     */
    suspend fun setTeenagerMode(enabled: Boolean)

    /**
     * 绑定支付宝
     */
    suspend fun authorizeAlipay(activity: FragmentActivity): Boolean

    suspend fun loadAlipayAuthInfo(): String

    /**
     * 绑定支付宝
     */
    suspend fun bindAlipay(authCode: String): Boolean

    /**
     * 绑定微信
     */
    suspend fun authorizeWeChat(activity: FragmentActivity): Boolean

    /**
     * 绑定微信
     */
    suspend fun bindWeChat(code: String): Boolean

    /**
     * 绑定手机号
     */
    suspend fun bindPhone(phone: String, code: String): Boolean

    /**
     * 更新通知设置
     */
    suspend fun updateNotifySetting(enabled: Boolean)

    /**
     * 刷新金币
     */
    suspend fun refreshBalance()

    /**
     * 流获取用户信息
     */
    fun observeUserInfo(): Flow<UserInfoBean>

    /**
     * Default body means an implementer only writes observeUserInfo, and both accessors then
     * return that same flow.
     */
    override fun getUserInfoFlow(): Flow<UserInfoBean> = observeUserInfo()

    /**
     * 查询提现账户及机会信息
     */
    suspend fun requestCashInfo()

    /**
     * 查询提现记录
     */
    suspend fun requestWithdrawRecords(page: Int, limit: Int)

    /**
     * 查询全部金币状态
     */
    suspend fun requestRecordList(page: Int, limit: Int)

    /**
     * 他人提现的跑马灯
     */
    suspend fun fetchMarquees(): List<WithdrawMarquee>

}
