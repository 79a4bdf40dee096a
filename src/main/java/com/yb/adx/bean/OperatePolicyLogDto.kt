package com.yb.adx.bean

import com.yb.adx.constant.AdActionEnum
import java.io.Serializable

/**
 * One ad action as reported to the backend.
 */
data class OperatePolicyLogDto(
    val adPolicyId: Int,
    val adType: Int,
    val leagueCodeId: String,
    val adSceneKey: String?,
    val leagueType: Int,
    val action: AdActionEnum,
    val trueLeagueCodeId: String?,
    val leagueId: Int?,
    val ecpm: Number,
    val adId: String?,
    val md5: String,
    val remark: String
) : Serializable
