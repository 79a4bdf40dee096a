package com.yb.adx.bean

import java.io.Serializable

/**
 * The placement id the backend gives for one ad type.
 */
data class PolicyDetailVo(
    val type: Int,
    val placementId: String
) : Serializable
