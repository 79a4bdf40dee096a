/*
 * Plays a reward video and shows a congratulation dialog with the gold and money amounts the
 * reward reports. Then it closes the tip dialog, plays the reward animation and runs the super-red
 * check.
 */
package com.yb.withdraw.viewmodel

import androidx.fragment.app.FragmentActivity
import com.yb.common.bean.rewardAmount
import com.yb.common.constant.RewardTypeEnum
import com.yb.common.constant.VideoAdTypeEnum
import com.yb.common.interfaces.AdSdkProvider
import com.yb.common.interfaces.RewardDialogControllerProvider
import com.yb.common.util.AppSuperRedCore
import com.yb.withdraw.dialog.WithdrawConditionTipDialog

internal class VideoAdNumConditionRewardFlow(
    private val activity: FragmentActivity,
    private val dialog: WithdrawConditionTipDialog,
) {
    suspend fun run() {
        // If the video gives no reward, the flow ends here and the tip dialog stays open.
        val reward = AdSdkProvider.get().showRewardVideo(activity, VideoAdTypeEnum.RECEIVE_CASH, "rv010") ?: return
        val provider = RewardDialogControllerProvider.get()
        // The three values come back once the congratulation dialog finishes, and superRed feeds
        // the final check.
        val (gold, cash, superRed) = provider.showCongratulationRewardDialog(
            dialog.context,
            reward.rewardAmount(RewardTypeEnum.GOLD_COIN),
            reward.rewardAmount(RewardTypeEnum.MONEY),
        )
        dialog.dismiss()
        provider.showCongratulationRewardAnim(dialog.context, gold, cash)
        with(AppSuperRedCore) { reward.checkTriggerTypeLimitWithdrawSuperRed(activity, superRed) }
    }
}
