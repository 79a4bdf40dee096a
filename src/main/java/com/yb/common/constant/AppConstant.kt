/*
 * Holds values shared across the process (channel, source, timestamp), the tab order, and reads a
 * stored environment flag through DataStoreUtil, whose key is registered when the object is first
 * touched.
 */
package com.yb.common.constant

import com.yb.basic.util.DataStoreUtil
import kotlinx.coroutines.runBlocking

// 常量

object AppConstant {

    val tabs = arrayOf(
        NavigationTabEnum.ANSWER,
        NavigationTabEnum.TASK,
        NavigationTabEnum.WITHDRAW
    )

    // 全局渠道名称
    var channelName: String = ""

    // 全局业务来源
    var sourceName: String = ""

    // 全局时间戳
    var timestamp: Long = 0L

    // 环境标识符
    private const val KEY_ENVIRONMENT_FLAG = "KEY_ENVIRONMENT_FLAG"

    /**
     * Runs once on first access to AppConstant, so calling isProductEnvironment always registers
     * the key before reading it.
     */
    init {
        DataStoreUtil.registerKeys(
            KEY_ENVIRONMENT_FLAG
        )
    }

    // 获取当前的环境标识符, 默认值为 true
    fun isProductEnvironment(): Boolean =
        runBlocking { DataStoreUtil.getBoolean(KEY_ENVIRONMENT_FLAG, true) }

}
