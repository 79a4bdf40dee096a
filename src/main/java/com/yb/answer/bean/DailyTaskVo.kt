/*
 * Holds one daily task from the server and derives from taskType whether the task opens the super
 * red packet and which icon it shows.
 */
package com.yb.answer.bean

import com.yb.answer.R
import java.io.Serializable

/**
 * 每日任务。taskType：1 限时提现，2 解锁红包，3 看广告得金币，4 答题得红包
 */
data class DailyTaskVo(
    val taskType: Int = 0,
    val taskDetail: String = "",
    val completeSchedule: Int = 0,
    val requireSchedule: Int = 0,
    val showRewardNum: String = ""
) : Serializable {

    /** 限时提现任务打开超级红包 */
    val isSuperRedTaskType: Boolean
        get() = taskType == 1

    /**
     * Type 1 shows the cash icon and type 3 the coin icon; 2, 4 or any unknown type shows the
     * money icon.
     */
    val taskIconResId: Int
        get() = when (taskType) {
            1 -> R.drawable.icon_task_icon_cash
            3 -> R.drawable.icon_task_icon_coin
            else -> R.drawable.icon_task_icon_money
        }
}
