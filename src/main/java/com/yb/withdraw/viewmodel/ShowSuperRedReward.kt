/*
 * Displays a super red reward result, taking its context from the tip dialog rather than from an
 * activity.
 */
package com.yb.withdraw.viewmodel

import com.yb.common.bean.CommonRewardVo
import com.yb.common.bean.showCommonReward
import com.yb.withdraw.dialog.WithdrawConditionTipDialog

/**
 * 展示超红结果
 */
internal suspend fun showSuperRedReward(
    commonRewardVo: CommonRewardVo, dialog: WithdrawConditionTipDialog
) {
    commonRewardVo.showCommonReward(dialog.context)
}
