/*
 * Receives the super red task reward and shows it in a coroutine on the view model scope, since
 * showing the reward is a suspending call.
 */
package com.yb.withdraw.viewmodel

import androidx.lifecycle.viewModelScope
import com.yb.common.bean.CommonRewardVo
import com.yb.withdraw.dialog.WithdrawConditionTipDialog
import kotlinx.coroutines.launch

internal class SuperRedTaskRewardCallback(
    private val model: WithdrawViewModel, private val dialog: WithdrawConditionTipDialog
) : (CommonRewardVo) -> Unit {
    override fun invoke(commonRewardVo: CommonRewardVo) {
        // 展示结果
        model.viewModelScope.launch {
            showSuperRedReward(commonRewardVo, dialog)
        }
    }
}
