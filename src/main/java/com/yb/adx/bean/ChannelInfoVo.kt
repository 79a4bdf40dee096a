/*
 * Serializable holder of channel ad settings together with a list of PolicyDetailVo entries.
 */
package com.yb.adx.bean

import java.io.Serializable

/**
 * adPolicyId and all four lists are nullable, and the three flow lists hold untyped elements.
 */
data class ChannelInfoVo(
    val excitationSwitch: Int,
    val adPolicyId: Int?,
    val leagueType: Int,
    val ascribeChannel: String,
    val policyDetails: List<PolicyDetailVo>?,
    val isSource: Int,
    val isCompliance: Int,
    val flowGroups: List<Any>?,
    val flowAdIntervalGroups: List<Any>?,
    val flowAdTimesGroups: List<Any>?
) : Serializable {

}
