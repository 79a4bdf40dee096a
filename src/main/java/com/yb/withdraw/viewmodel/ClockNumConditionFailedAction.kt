package com.yb.withdraw.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.yb.withdraw.dialog.WithdrawConditionTipDialog
import kotlinx.coroutines.launch

/**
 * Runs when the clock-in count condition fails: it starts a reward video instead of closing the
 * tip dialog.
 */
internal class ClockNumConditionFailedAction(
    private val model: WithdrawViewModel, private val activity: FragmentActivity
) : (WithdrawConditionTipDialog) -> Unit {
    /**
     * The dialog argument is not used, so the tip dialog stays open while the ad plays. The reload
     * runs after showClockRewardAd returns, whatever the ad's outcome.
     */
    override fun invoke(dialog: WithdrawConditionTipDialog) {
        // 立即请求激励视频
        model.viewModelScope.launch {
            // The ad is shown in the view model scope, so it is cancelled if the view model is
            // cleared.
            showClockRewardAd(activity)
            // The clock count comes from the server: the reloaded config ends the wait once done.
            model.loadWithdrawConfig()
        }
    }
}
