/*
 * Handles an unmet super red condition by opening the super red task dialog for this tap's id,
 * then closing the tip dialog.
 */
package com.yb.withdraw.viewmodel

import androidx.fragment.app.FragmentActivity
import com.yb.common.bean.WithdrawTapVo
import com.yb.common.util.AppSuperRedCore
import com.yb.withdraw.dialog.WithdrawConditionTipDialog

internal class SuperRedConditionFailedAction(
    private val activity: FragmentActivity,
    private val vo: WithdrawTapVo,
    private val model: WithdrawViewModel
) : (WithdrawConditionTipDialog) -> Unit {
    override fun invoke(dialog: WithdrawConditionTipDialog) {
        // 请求超红任务
        AppSuperRedCore.showWithdrawSuperRedTaskDialog(
            activity, vo.id.toString(), SuperRedTaskRewardCallback(model, dialog)
        )
        // The reward callback keeps this dismissed dialog to reuse its context later.
        dialog.dismiss()
    }
}
