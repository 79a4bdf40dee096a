/*
 * Singleton repository for the withdrawal screens that wraps one HTTP API and gives each endpoint
 * its own lazily created request holder. Marquee and config results are copied into private
 * mutable state flows and exposed as read-only flows. Launching a withdrawal also applies the
 * returned reward and may log the user out. Withdrawal records load through a paging object with a
 * fixed page size of 10.
 */
package com.yb.withdraw.repository

import com.yb.common.bean.CommonRewardVo
import com.yb.common.bean.WithdrawConfigVo
import com.yb.common.bean.handleReward
import com.yb.common.bean.items
import com.yb.common.constant.WithdrawTypeEnum
import com.yb.common.http.request.lazyHttpRequest
import com.yb.common.http.request.request
import com.yb.common.interfaces.UserInfoProvider
import com.yb.common.interfaces.WithdrawMarquee
import com.yb.withdraw.bean.WithdrawRecordVo
import com.yb.withdraw.http.HttpApiWithdraw
import com.misano.lib.ktx.lazy.lazyMutableStateFlow
import com.misano.lib.ktx.lazy.lazyStateFlow
import com.misano.lib.paging.MutablePaging
import com.misano.lib.paging.Paging
import kotlinx.coroutines.flow.updateAndGet

object WithdrawRepository {

    private val api by lazy { HttpApiWithdraw.apiFactory() }

    // region 跑马灯
    private val marquee by lazyMutableStateFlow(listOf<WithdrawMarquee>())
    val marqueeReadOnly by lazyStateFlow(marquee)

    private val marqueeRequest by lazyHttpRequest()

    /**
     * The flow is only overwritten when the server returns a non-null list. The method returns
     * null when the request fails.
     */
    suspend fun loadMarqueeList(): List<WithdrawMarquee>? {
        return marqueeRequest.request(block = {
            api.loadMarqueeList()
        }, onSuccess = {
            it?.let { list -> marquee.value = list }
        }).getOrNull()?.data
    }
    // endregion

    // region 发起提现
    private val launchRequest by lazyHttpRequest()

    suspend fun launchWithdraw(withdrawType: WithdrawTypeEnum, withdrawId: Int): CommonRewardVo? {
        return launchRequest.request(block = {
            api.launchWithdraw(withdrawType.type, withdrawId)
        }, onSuccess = { reward ->
            reward?.handleReward()

            val code = reward?.remark?.toIntOrNull()
            if (code != null && code > 0) {
                UserInfoProvider.userService().requestLogout()
            }
        }).getOrNull()?.data
    }
    // endregion

    private val configState by lazyMutableStateFlow<WithdrawConfigVo?>(null)
    val configReadOnly by lazyStateFlow(configState)

    val configRequest by lazyHttpRequest()

    suspend fun loadWithdrawConfig() {
        configRequest.request(block = { api.loadWithdrawConfig() }, onSuccess = {
            configState.value = it
        })
    }

    /**
     * updateAndGet applies the change atomically. While the config is still null (before
     * loadWithdrawConfig succeeds), the state stays null and null is returned.
     */
    fun bumpSuperRedNum(): WithdrawConfigVo? {
        return configState.updateAndGet {
            it?.increaseSuperRedNum()
        }
    }

    fun bumpDailyAnswerCorrectNum(): WithdrawConfigVo? {
        return configState.updateAndGet {
            it?.increaseDailyAnswerCorrectNum()
        }
    }

    val ruleRequest by lazyHttpRequest()

    /**
     * Falls back to an empty string when the request fails or the response carries no rule.
     */
    suspend fun loadWithdrawRuleContent(): String {
        return ruleRequest.request(block = {
            api.loadRuleContent(1)
        }).getOrNull()?.data?.rule ?: ""
    }

    // region 记录分页
    private val recordRequest by lazyHttpRequest()

    private val recordPagingInner by lazy {
        // A failed page request yields an empty list instead of an error.
        MutablePaging<WithdrawRecordVo> { page ->
            recordRequest.request(block = {
                api.loadWithdrawRecordList(page, 10)
            }).getOrNull()?.items() ?: listOf()
        }
    }
    /**
     * Exposes the same instance typed as read-only Paging, so loading stays with the two methods
     * below.
     */
    val recordPaging: Paging<WithdrawRecordVo> by lazy { recordPagingInner }

    suspend fun loadRecordsPage() {
        recordPagingInner.loadMore()
    }

    suspend fun refreshRecordPaging() {
        recordPagingInner.refresh()
    }
    // endregion

}
