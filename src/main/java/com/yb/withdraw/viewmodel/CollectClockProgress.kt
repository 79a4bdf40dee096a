/*
 * Feeds every config from the flow into a progress collector bound to the dialog, model and
 * continuation; it suspends for as long as the flow keeps collecting.
 */
package com.yb.withdraw.viewmodel

import com.yb.common.bean.WithdrawConfigVo
import com.yb.withdraw.dialog.WithdrawConditionTipDialog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow

internal suspend fun collectClockProgress(
    withdrawConfig: Flow<WithdrawConfigVo?>,
    dialog: WithdrawConditionTipDialog,
    model: WithdrawViewModel,
    continuation: CancellableContinuation<Boolean>
) {
    // 收集进度
    withdrawConfig.collect(
        ClockNumConditionProgressCollector(dialog, model, continuation)
    )
}
