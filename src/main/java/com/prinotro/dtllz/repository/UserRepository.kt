/*
 * Keeps the current user in a MutableStateFlow that is seeded from DataStore on first access and
 * written back on every save, so callers can read the latest value or observe changes. Requests
 * that return a user pass through save, which keeps the old token when the server omits one.
 * Logout resets the user to an empty bean. WeChat and Alipay authorization chain SDK calls with
 * server binding and report success as a boolean. User and list calls share userRequest, while
 * binding calls share bindRequest.
 */
package com.prinotro.dtllz.repository

import androidx.fragment.app.FragmentActivity
import com.prinotro.dtllz.http.HttpApiUser
import com.yb.basic.util.DataStoreUtil
import com.yb.common.bean.AppHttpResponse
import com.yb.common.bean.UserInfoBean
import com.yb.common.bean.handleReward
import com.yb.common.http.core.HttpManager
import com.yb.common.http.request.lazyHttpRequest
import com.yb.common.http.request.request
import com.yb.common.interfaces.WithdrawMarquee
import com.yb.common.util.AlipaySdk
import com.yb.common.util.WeChatSdk
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 当前用户：注册、登录、绑定与用户信息。用户信息（含登录凭证）保存在 DataStore，下次启动沿用
 */
object UserRepository {

    private const val KEY_USER_INFO = "KEY_USER_INFO"

    private val api: HttpApiUser by lazy { HttpManager.createApi(HttpApiUser::class.java) }

    private val userRequest by lazyHttpRequest(3)
    private val bindRequest by lazyHttpRequest()

    /**
     * runBlocking reads DataStore synchronously on first access, on whichever thread makes that
     * access. A null result falls back to an empty UserInfoBean.
     */
    private val userInfoState by lazy {
        MutableStateFlow(runBlocking { DataStoreUtil.getBean(KEY_USER_INFO, UserInfoBean::class.java) } ?: UserInfoBean())
    }

    /**
     * Runs when the object is initialised, before the lazy state is first read or any save writes
     * the key.
     */
    init {
        DataStoreUtil.registerKeys(KEY_USER_INFO)
    }

    fun userInfoFlow(): Flow<UserInfoBean> = userInfoState.asStateFlow()

    fun getUserInfo(): UserInfoBean = userInfoState.value

    /** 登录凭证，随每个请求的公共参数发送 */
    val token: String
        get() = getUserInfo().token.orEmpty()

    /**
     * 保存服务器返回的用户信息；返回中没有凭证时沿用当前的
     */
    private fun save(userInfo: UserInfoBean?): UserInfoBean? {
        userInfo ?: return null
        // Worked case: with current token t1, a response whose token is null or empty is saved as
        // a copy carrying t1, while a response with t2 replaces it.
        val saved = if (userInfo.token.isNullOrEmpty()) userInfo.copy(token = getUserInfo().token) else userInfo
        // The flow is updated first, then the bean is written under KEY_USER_INFO for the next
        // launch.
        userInfoState.value = saved
        DataStoreUtil.setBean(KEY_USER_INFO, saved)
        return saved
    }

    /**
     * A failed request or null data returns null and leaves the stored user untouched.
     */
    private suspend fun requestUser(block: suspend () -> AppHttpResponse<UserInfoBean>): UserInfoBean? =
        save(userRequest.request(block = block).getOrNull()?.data)

    /** 按设备注册：已注册的设备拿回自己的用户与登录凭证 */
    suspend fun register(): UserInfoBean? = requestUser { api.register() }

    suspend fun login(): Boolean = requestUser { api.login() } != null

    /**
     * The reset lives in the block handed to request. It clears the token along with the user, so
     * later requests send an empty token.
     */
    suspend fun requestLogout() {
        userRequest.request(block = { api.logout() }) {
            userInfoState.value = UserInfoBean()
            DataStoreUtil.setBean(KEY_USER_INFO, UserInfoBean())
        }
    }

    suspend fun requestUserInfo(): UserInfoBean? = requestUser { api.loadUserInfo() }

    /**
     * Makes the same call as requestUserInfo but drops the result; observers get the new balance
     * through the flow.
     */
    suspend fun refreshBalance() {
        requestUserInfo()
    }

    suspend fun requestCashInfo() {
        requestUser { api.loadCashInfo() }
    }

    suspend fun requestOpportunity(count: Int) {
        requestUser { api.requestOpportunity(count) }
    }

    suspend fun requestTaskReward(taskId: Int) {
        userRequest.request(block = { api.receiveTaskReward(taskId) }) { it?.handleReward() }
    }

    suspend fun requestWithdrawRecords(page: Int, limit: Int) {
        userRequest.request(block = { api.loadWithdrawRecords(page, limit) })
    }

    suspend fun requestRecordList(page: Int, limit: Int) {
        userRequest.request(block = { api.loadGoldRecords(page, limit) })
    }

    /** 服务器开关青少年模式 */
    suspend fun setTeenagerMode(enabled: Boolean) {
        // Maps true to 1 and false to 0, then saves the user the server returns.
        requestUser { api.setTeenagerMode(if (enabled) 1 else 0) }
    }

    /** 青少年模式在服务器开关后，本地用户信息随之更新 */
    suspend fun updateNotifySetting(enabled: Boolean) {
        // Updates the local user only: it copies the current user with teenagerFlag 1 or 0 and
        // saves it, with no server call. The copy keeps its token.
        save(getUserInfo().copy(teenagerFlag = if (enabled) 1 else 0))
    }

    /**
     * Sends code as the invite content field. The result is whether the request succeeded, and no
     * user is saved.
     */
    suspend fun bindPhone(phone: String, code: String): Boolean =
        bindRequest.request(block = { api.bindInvite(phone, code) }).isSuccess

    /**
     * 微信授权：拿到授权码后由服务器登录并绑定；未安装微信或用户拒绝时为 false
     */
    suspend fun authorizeWeChat(activity: FragmentActivity): Boolean {
        // Without WeChat installed, loginWithWeChat is still called with an empty callback, and
        // false is returned without waiting.
        if (!WeChatSdk.isWeChatInstalled()) {
            WeChatSdk.loginWithWeChat {}
            return false
        }
        // Only errCode 0 yields a code. Any other response resumes null, and the method returns
        // false.
        val code = suspendCancellableCoroutine<String?> { cont ->
            WeChatSdk.loginWithWeChat { resp -> cont.resume(resp.code.takeIf { resp.errCode == 0 }) }
        } ?: return false
        return bindWeChat(code)
    }

    /**
     * True only when the server returned a user and save stored it.
     */
    suspend fun bindWeChat(code: String): Boolean = save(bindRequest.request(block = { api.bindWeChat(code) }).getOrNull()?.data) != null

    /**
     * 支付宝授权：取授权参数，拉起支付宝，再把授权码交给服务器绑定
     */
    suspend fun authorizeAlipay(activity: FragmentActivity): Boolean {
        // A failed or empty auth-info request stops here with false, and so does an empty code
        // from authLogin.
        val authInfo = loadAlipayAuthInfo().takeIf { it.isNotEmpty() } ?: return false
        val authCode = AlipaySdk.authLogin(activity, authInfo).takeIf { it.isNotEmpty() } ?: return false
        return bindAlipay(authCode)
    }

    suspend fun loadAlipayAuthInfo(): String =
        bindRequest.request(block = { api.loadAlipayAuthInfo() }).getOrNull()?.data.orEmpty()

    suspend fun bindAlipay(authCode: String): Boolean =
        save(bindRequest.request(block = { api.bindAlipay(authCode) }).getOrNull()?.data) != null

    /**
     * A failed request or missing data returns an empty list.
     */
    suspend fun fetchMarquees(): List<WithdrawMarquee> =
        userRequest.request(block = { api.loadMarquees() }).getOrNull()?.data.orEmpty()
}
