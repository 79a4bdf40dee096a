package com.yb.answer.bean

import java.io.Serializable

/**
 * 答题赚钱任务：累计答对 requireRightAnswer 题可领取 rewardCash 元
 *
 * @property isAvailable 已达成，可以领取
 * @property isReceived 已领取
 */
data class CashTaskVo(
    val cashTaskId: Int = 0,
    val requireRightAnswer: Int = 0,
    val rewardCash: String = "",
    val isReceived: Boolean = false,
    val isAvailable: Boolean = false
) : Serializable
