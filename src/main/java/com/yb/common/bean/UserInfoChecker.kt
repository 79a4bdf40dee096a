/*
 * Null-tolerant checks on a user that may be absent. Each returns false for null, because the safe
 * call yields null and null never equals the compared value.
 */
package com.yb.common.bean

/**
 * 按用户信息判断注册、登录和各入口的状态
 */
object UserInfoChecker {

    /** 已注册的用户需要重新授权登录 */
    fun isAuthOnly(userInfo: UserInfoBean?): Boolean = userInfo?.registerStatus == 1

    /** 注册需要授权后才能完成 */
    fun isRegisterPending(userInfo: UserInfoBean?): Boolean = userInfo?.registerStatus == 2

    /**
     * Delegates to UserInfoBean.isLoggedIn, so a non-empty accountCode is what counts.
     */
    fun isLoggedIn(userInfo: UserInfoBean?): Boolean = userInfo?.isLoggedIn() == true

    /** 注册并登录完成，可以进入首页 */
    fun isReady(userInfo: UserInfoBean?): Boolean = isLoggedIn(userInfo) && userInfo?.registerStatus == 0

    /**
     * Only the value 1 marks a new user.
     */
    fun isNewbie(userInfo: UserInfoBean?): Boolean = userInfo?.newbieFlag == 1

    /** 展示超级红包入口 */
    fun isSuperRedEligible(userInfo: UserInfoBean?): Boolean = userInfo?.superRedFlag == 1
}
