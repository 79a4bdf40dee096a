/*
 * Shows the receive-cash dialog and wires its two actions. One action plays a rewarded video and
 * steps through the reward dialogs. The other opens the limited-time super red dialog. The video
 * path runs as one coroutine launched from the activity: ad, reward dialog, dismissal of the
 * receive-cash dialog, counting animation, then the trigger check.
 */
package com.prinotro.dtllz.impl

import androidx.fragment.app.FragmentActivity
import com.prinotro.dtllz.dialog.ReceiveCashDialog
import com.yb.common.bean.rewardAmount
import com.yb.common.constant.RewardTypeEnum
import com.yb.common.constant.SuperRedSceneEnum
import com.yb.common.constant.VideoAdTypeEnum
import com.yb.common.constant.WithdrawTypeEnum
import com.yb.common.interfaces.AdSdkProvider
import com.yb.common.interfaces.AppRouter
import com.yb.common.interfaces.RewardDialogControllerProvider
import com.yb.common.util.AppSuperRedCore
import app.extensions.launchWithLifecycle

class ReceiveCashImpl : AppRouter {

    override fun showReceiveCashDialog(activity: FragmentActivity) {
        ReceiveCashDialog(
            activity,
            videoAdBlock = {
                watchVideoAd(it, activity)
            },
            superRedBlock = {
                openLimitedWithdraw(activity)
            }
        ).show()
    }

    /**
     * 打开限时提现
     */
    private fun openLimitedWithdraw(activity: FragmentActivity) {
        AppSuperRedCore.showLimitedSuperRedDialog(
            activity = activity,
            sceneType = SuperRedSceneEnum.LIMITED_TIME_WITHDRAW,
            adKey = "super001",
            autoWithdrawType = WithdrawTypeEnum.LIMITED_TIME_WITHDRAW
        )
    }

    /**
     * 观看激励广告，收现金
     */
    private fun watchVideoAd(dialog: ReceiveCashDialog, activity: FragmentActivity) {
        activity.launchWithLifecycle {
            val rewardBean = AdSdkProvider.getCore().showRewardVideo(activity, VideoAdTypeEnum.RECEIVE_CASH, "rv003")
            // A null ad result ends the flow here. No reward dialog is shown, and the receive-cash
            // dialog stays open.
            rewardBean ?: return@launchWithLifecycle

            val controller = RewardDialogControllerProvider.getController()
            val coinBalance = rewardBean.rewardAmount(RewardTypeEnum.GOLD_COIN)
            val redMoneyBalance = rewardBean.rewardAmount(RewardTypeEnum.MONEY)

            // Suspends until the reward dialog's callback fires, so the receive-cash dialog is
            // dismissed only after that.
            val boxOpenTriple = controller.showCongratulationRewardDialog(dialog.context, coinBalance, redMoneyBalance)
            dialog.dismiss()

            val currentCoinBalance = boxOpenTriple.first
            val additionalAmount = boxOpenTriple.second
            val triggerType = boxOpenTriple.third

            // The animation gets the amounts returned by the reward dialog, not the coin and money
            // amounts read from the ad result.
            controller.showCongratulationRewardAnim(dialog.context, currentCoinBalance, additionalAmount)

            // Passes the original ad result and the trigger state from the reward dialog to
            // AppSuperRedCore for its withdraw check.
            AppSuperRedCore.checkTriggerTypeLimitWithdrawSuperRed(rewardBean, activity, triggerType)
        }
    }
}
