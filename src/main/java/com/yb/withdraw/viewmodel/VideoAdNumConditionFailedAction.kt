package com.yb.withdraw.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.yb.withdraw.dialog.WithdrawConditionTipDialog
import kotlinx.coroutines.launch

/**
 * Runs when the video ad count condition fails and lets the user watch an ad for a reward.
 */
internal class VideoAdNumConditionFailedAction(
    private val model: WithdrawViewModel,
    private val activity: FragmentActivity,
) : (WithdrawConditionTipDialog) -> Unit {
    override fun invoke(dialog: WithdrawConditionTipDialog) {
        // The flow runs in the view model scope, so it is cancelled when the view model is
        // cleared, even if the dialog outlives it.
        model.viewModelScope.launch {
            VideoAdNumConditionRewardFlow(activity, dialog).run()
            // The watched video counts on the server; the reloaded config shows the new progress.
            model.loadWithdrawConfig()
        }
    }
}
