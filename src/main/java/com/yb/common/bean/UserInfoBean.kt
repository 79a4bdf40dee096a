/*
 * User profile returned by the server, with extension checks that each read a single field:
 * accountCode for login and teenagerFlag for teenager mode.
 */
package com.yb.common.bean

import java.io.Serializable

/**
 * 用户信息；金额 redPacket 以分为单位
 */
data class UserInfoBean(
    val accountId: Long = 0L,
    val accountCode: String? = null,
    val registerTime: String? = null,
    val exclusiveInviteCode: String = "",
    val nickname: String = "",
    val headAvatar: String? = null,
    val gold: Int = 0,
    val redPacket: Int = 0,
    val totalRightAnswer: Int = 0,
    val userLevel: Int = 0,
    val withdrawNum: Int = 0,
    /** 青少年模式：1 开启 */
    val teenagerFlag: Int = 0,
    /** 注册状态：0 已注册，1 需授权登录，2 待授权注册 */
    val registerStatus: Int = 0,
    /** 新用户：1 是 */
    val newbieFlag: Int = 0,
    /** 超级红包入口：1 展示 */
    val superRedFlag: Int = 0,
    /** 登录凭证，注册和登录时下发 */
    val token: String? = null
) : Serializable

/**
 * 已登录：服务器分配了账号
 */
fun UserInfoBean.isLoggedIn(): Boolean = !accountCode.isNullOrEmpty()

/**
 * Only the value 1 turns teenager mode on; any other value, including the default 0, leaves it
 * off.
 */
fun UserInfoBean.isTeenager(): Boolean = teenagerFlag == 1
