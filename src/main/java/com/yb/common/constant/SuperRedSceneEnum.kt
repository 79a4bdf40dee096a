/*
 * Maps a server scene string to its SuperRedSceneEnum value, falling back to COMMON.
 */
package com.yb.common.constant

// 解析 scene
fun String.parseScene(): SuperRedSceneEnum {
    // Matching is exact and case-sensitive: "cash_task" gives CASH_TASK, but "Cash_Task", an empty
    // string or any unknown value gives COMMON, and "common" itself reaches COMMON through the
    // else branch.
    return when (this) {
        SuperRedSceneEnum.LIMITED_TIME_WITHDRAW.scene -> SuperRedSceneEnum.LIMITED_TIME_WITHDRAW
        SuperRedSceneEnum.CASH_TASK.scene -> SuperRedSceneEnum.CASH_TASK
        SuperRedSceneEnum.NORMAL_WITHDRAW.scene -> SuperRedSceneEnum.NORMAL_WITHDRAW
        SuperRedSceneEnum.DAILY_TASK.scene -> SuperRedSceneEnum.DAILY_TASK
        else -> SuperRedSceneEnum.COMMON
    }
}

/**
 * 超级红包场景，scene 为服务器使用的场景字符串
 */
enum class SuperRedSceneEnum(val scene: String) {
    LIMITED_TIME_WITHDRAW("limited_time_withdraw"),
    CASH_TASK("cash_task"),
    NORMAL_WITHDRAW("normal_withdraw"),
    DAILY_TASK("daily_task"),
    COMMON("common")
}
