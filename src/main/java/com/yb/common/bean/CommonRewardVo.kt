/*
 * Server-granted reward plus extension helpers that read it. rewardAmount sums the entries of one
 * type. showRewardDialog passes the gold-coin and money sums to the reward dialog controller and
 * suspends until that controller returns its result. handleReward ignores the reward's fields and
 * only asks UserInfoProvider to refresh the balance.
 */
package com.yb.common.bean

import android.content.Context
import com.yb.common.constant.RewardTypeEnum
import com.yb.common.interfaces.RewardDialogControllerProvider
import com.yb.common.interfaces.UserInfoProvider
import java.io.Serializable

/**
 * 服务器发放的奖励
 *
 * @property rewardList 各类奖励的数量（金币个数、现金分）
 * @property triggerLimitRemitFlag 触发的限时提现超级红包类型，0 为未触发
 * @property withdrawFlag 1：奖励直接进入提现
 * @property withdrawCheckFlag 1：提现需要审核
 * @property payPackageInfo 微信商家转账的 package
 * @property withdrawChannel 提现到账渠道：[CHANNEL_ALIPAY] 支付宝，其余为微信
 */
data class CommonRewardVo(
    val rewardList: List<RewardItem>? = null,
    val triggerLimitRemitFlag: Int = 0,
    val withdrawFlag: Int = 0,
    val withdrawCheckFlag: Int = 0,
    val remark: String? = null,
    val payPackageInfo: String? = null,
    val withdrawChannel: Int = 0
) : Serializable {

    /**
     * rewardType is matched against RewardTypeEnum.code. For example, entries (1, 50), (1, 20) and
     * (2, 30) sum to 70 gold coins and 30 money.
     */
    data class RewardItem(val rewardType: Int = 0, val rewardNum: Int = 0) : Serializable

    companion object {
        /**
         * Compared against withdrawChannel by isAlipayChannel.
         */
        const val CHANNEL_ALIPAY = 2
    }
}

/**
 * 某类奖励的数量，没有时为 0
 */
fun CommonRewardVo.rewardAmount(type: RewardTypeEnum): Int =
    rewardList.orEmpty().filter { it.rewardType == type.code }.sumOf { it.rewardNum }

/**
 * Any non-zero value counts as triggered, not just 1.
 */
fun CommonRewardVo.isLimitedRemit(): Boolean = triggerLimitRemitFlag != 0

/**
 * Only exactly 1 counts; any other value is false.
 */
val CommonRewardVo.isWithdrawable: Boolean
    get() = withdrawFlag == 1

/**
 * 奖励到账后刷新余额
 */
suspend fun CommonRewardVo.handleReward() {
    // Suspends until the balance refresh completes.
    UserInfoProvider.get().refreshBalance()
}

/**
 * 弹出奖励弹窗
 *
 * @return 领取的金币、现金以及触发的限时提现超级红包类型
 */
suspend fun CommonRewardVo.showRewardDialog(context: Context): Triple<Int, Int, Int> =
    RewardDialogControllerProvider.get().showCongratulationRewardDialog(
        context, rewardAmount(RewardTypeEnum.GOLD_COIN), rewardAmount(RewardTypeEnum.MONEY)
    )
