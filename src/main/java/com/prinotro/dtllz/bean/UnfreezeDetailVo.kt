package com.prinotro.dtllz.bean

import java.io.Serializable

/**
 * 待解冻红包的详情
 *
 * @property thawRedAmount 红包金额（分）
 * @property thawRedSchedule 解冻进度，如 "12.5%"
 * @property leftDays 红包剩余有效天数
 * @property available 红包仍可解冻
 * @property dailyUnfreezeEnabled 今日还有看视频解冻的次数
 * @property bubbleText 按钮上方气泡的文字，hasPopupContent 为 true 时展示
 * @property tipContent 看完视频后弹窗的 HTML 内容，needShowDialogAfterVideo 为 true 时展示
 */
data class UnfreezeDetailVo(
    val dailyMaxThawVideoNum: Int = 0,
    val dailyLeftVideoAdNum: Int = 0,
    val thawRedAmount: Int = 0,
    val thawRedSchedule: String = "0%",
    val leftDays: Int = 0,
    val available: Boolean = false,
    val dailyUnfreezeEnabled: Boolean = false,
    val hasPopupContent: Boolean = false,
    val bubbleText: String = "",
    val needShowDialogAfterVideo: Boolean = false,
    val tipContent: String = ""
) : Serializable

/**
 * 解冻页滚动消息的一条：某用户解冻获得的奖励
 *
 * @property rewardAmount 奖励金额（分）
 */
data class UnfreezeMarqueeVo(
    val nickName: String = "",
    val rewardAmount: Int = 0
) : Serializable

/**
 * 规则说明
 */
data class RuleVo(val rule: String = "") : Serializable
