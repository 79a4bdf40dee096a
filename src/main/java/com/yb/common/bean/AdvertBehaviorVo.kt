package com.yb.common.bean

import java.io.Serializable

/**
 * 广告行为上报的结果
 */
data class AdvertBehaviorVo(val remark: String? = null) : Serializable
