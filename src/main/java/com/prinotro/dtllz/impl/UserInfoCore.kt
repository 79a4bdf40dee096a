/*
 * Implements UserService by forwarding every call to UserRepository. Each synchronous getter
 * fetches a UserInfoBean from the repository on every call and reads one field from it. Two
 * getters called in a row therefore each read the repository separately. The suspend methods pass
 * straight through, so their results and failures are exactly the repository's. The observable
 * flow is obtained once, on first use, and that same instance is returned to every later caller.
 */
package com.prinotro.dtllz.impl

import androidx.fragment.app.FragmentActivity
import com.prinotro.dtllz.repository.UserRepository
import com.yb.common.bean.UserInfoBean
import com.yb.common.bean.isLoggedIn
import com.yb.common.bean.isTeenager
import com.yb.common.interfaces.UserService
import kotlinx.coroutines.flow.Flow

class UserInfoCore : UserService {

    /**
     * The getter is given the JVM name cachedUserInfoFlow. The lazy delegate asks the repository
     * for the flow only once.
     */
    @get:JvmName("cachedUserInfoFlow")
    private val userInfoFlow by lazy { UserRepository.userInfoFlow() }

    override fun isLoggedIn(): Boolean = getUserInfo().isLoggedIn()

    override fun getNickname(): String = getUserInfo().nickname

    override fun isTeenagerMode(): Boolean = getUserInfo().isTeenager()

    override fun getGoldCoin(): Int = getUserInfo().gold

    override fun getUserLevel(): Int = getUserInfo().userLevel

    override fun getTotalRightAnswer(): Int = getUserInfo().totalRightAnswer

    /**
     * redPacket is divided by 100 as a float, so 1234 gives 12.34 and 5 gives 0.05.
     */
    override fun getBalanceMoney(): Float = getUserInfo().redPacket / 100f

    /**
     * The raw integer amount, in the same units that getBalanceMoney divides by 100.
     */
    override fun getRedPacket(): Int = getUserInfo().redPacket

    /**
     * Every getter above goes through this call, so each one reflects whatever the repository
     * returns at that moment.
     */
    override fun getUserInfo(): UserInfoBean = UserRepository.getUserInfo()

    override fun observeUserInfo(): Flow<UserInfoBean> = userInfoFlow

    override suspend fun setTeenagerMode(enabled: Boolean) = UserRepository.setTeenagerMode(enabled)

    override suspend fun updateNotifySetting(enabled: Boolean) = UserRepository.updateNotifySetting(enabled)

    override suspend fun requestRecordList(page: Int, limit: Int) = UserRepository.requestRecordList(page, limit)

    override suspend fun requestTaskReward(taskId: Int) = UserRepository.requestTaskReward(taskId)

    override suspend fun requestLogout() = UserRepository.requestLogout()

    override suspend fun requestWithdrawRecords(page: Int, limit: Int) = UserRepository.requestWithdrawRecords(page, limit)

    override suspend fun requestUserInfo() = UserRepository.requestUserInfo()

    override suspend fun refreshBalance() = UserRepository.refreshBalance()

    override suspend fun requestCashInfo() = UserRepository.requestCashInfo()

    override suspend fun requestOpportunity(count: Int) = UserRepository.requestOpportunity(count)

    override suspend fun register() = UserRepository.register()

    override suspend fun login() = UserRepository.login()

    override suspend fun bindPhone(phone: String, code: String) = UserRepository.bindPhone(phone, code)

    override suspend fun authorizeWeChat(activity: FragmentActivity) = UserRepository.authorizeWeChat(activity)

    override suspend fun bindWeChat(code: String) = UserRepository.bindWeChat(code)

    override suspend fun authorizeAlipay(activity: FragmentActivity) = UserRepository.authorizeAlipay(activity)

    override suspend fun loadAlipayAuthInfo() = UserRepository.loadAlipayAuthInfo()

    override suspend fun bindAlipay(authCode: String) = UserRepository.bindAlipay(authCode)

    override suspend fun fetchMarquees() = UserRepository.fetchMarquees()
}
