/*
 * Tracks clock-task progress from a stream of withdraw configs while the tip dialog is open, and
 * ends a waiting coroutine with true once the clock task is complete.
 */
package com.yb.withdraw.viewmodel

import com.yb.common.bean.WithdrawConfigVo
import com.yb.withdraw.dialog.WithdrawConditionTipDialog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector

internal class ClockNumConditionProgressCollector(
    private val dialog: WithdrawConditionTipDialog,
    private val model: WithdrawViewModel,
    private val continuation: CancellableContinuation<Boolean>
) : FlowCollector<WithdrawConfigVo?> {
    override suspend fun emit(value: WithdrawConfigVo?) {
        // Null configs are skipped, so they neither change the text nor end the wait.
        if (value != null) {
            // 更新显示任务进度
            dialog.updateProgressContent(model.progressText(value))
            // 判断是否完成
            if (value.isClockComplete()) {
                // 完成则结束协程
                continuation.resumeWith(Result.success(true))
                dialog.dismiss()
            }
        }
    }
}
