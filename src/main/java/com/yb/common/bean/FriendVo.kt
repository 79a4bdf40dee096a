package com.yb.common.bean

import java.io.Serializable

/**
 * 邀请来的好友；rewardNum 为可领的金币，receiveFlag 为 1 时已领取
 */
data class FriendVo(
    val friendId: Int = 0,
    val nickname: String = "",
    val rewardNum: Int = 0,
    val receiveFlag: Int = 0
) : Serializable
