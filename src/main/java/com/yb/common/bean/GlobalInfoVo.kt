package com.yb.common.bean

import java.io.Serializable

/**
 * 全局配置接口的数据；globalConfigDtoList 缓存进 Room
 */
data class GlobalInfoVo(
    val globalConfigDtoList: List<GlobalConfigBean> = emptyList()
) : Serializable
