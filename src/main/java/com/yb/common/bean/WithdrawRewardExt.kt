/*
 * Withdrawal-result helpers on CommonRewardVo: the payout channel check and the reward dialog
 * followed by its animation.
 */
package com.yb.common.bean

import android.content.Context
import com.yb.common.interfaces.RewardDialogControllerProvider

/**
 * 提现结果弹窗的样式：true 为到账支付宝，否则为微信
 */
fun CommonRewardVo.isAlipayChannel(): Boolean = withdrawChannel == CommonRewardVo.CHANNEL_ALIPAY

/**
 * 展示奖励：奖励弹窗领取后播放到账动画
 */
suspend fun CommonRewardVo.showCommonReward(context: Context) {
    // Suspends until the dialog returns. Its third value, the limited-remit type, is dropped, and
    // the animation then plays the coin and money amounts the dialog returned.
    val (coin, money, _) = showRewardDialog(context)
    RewardDialogControllerProvider.get().showCongratulationRewardAnim(context, coin, money)
}
