package com.yb.common.interfaces

import androidx.fragment.app.FragmentActivity
import com.yb.common.bean.UserInfoBean
import kotlinx.coroutines.flow.Flow

/**
 * 用户信息以及登录相关
 */
interface UserService {

    suspend fun login(): Boolean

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

    /**
     * Loads the auth info string that bindAlipay takes.
     */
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
     * 获取是不是青少年模式
     */
    fun isTeenagerMode(): Boolean

    /**
     * 获取用户信息
     */
    fun getUserInfo(): UserInfoBean

    /**
     * 刷新金币
     */
    suspend fun refreshBalance()

    /**
     * 获取用户当前金币数量
     */
    fun getCoinBalance(): Int

    /**
     * 流获取用户信息
     */
    fun observeUserInfo(): Flow<UserInfoBean>

    /**
     * 获取是否登录
     */
    fun isLoggedIn(): Boolean

    /**
     * Synchronous getter: it reads current state without a continuation, like getUid, getVipLevel
     * and getToken.
     */
    fun getUserType(): Int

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
     * The balance is a float and is kept separate from the int coin count that getCoinBalance
     * returns.
     */
    fun getBalanceMoney(): Float

    /**
     * Synchronous getter that reads current state without a continuation.
     */
    fun getUid(): Int

    fun getVipLevel(): Int

    /**
     * Synchronous getter that reads current state without a continuation.
     */
    fun getToken(): String

}
