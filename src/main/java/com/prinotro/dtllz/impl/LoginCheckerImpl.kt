/*
 * Returns true at once when the user is logged in and registerStatus is 0. Otherwise it runs
 * WeChat authorization and returns that result.
 */
package com.prinotro.dtllz.impl

import androidx.fragment.app.FragmentActivity
import com.yb.common.interfaces.LoginChecker
import com.yb.common.interfaces.UserInfoProvider

/**
 * 已登录直接通过，否则拉起微信授权，由服务器按授权码登录
 */
class LoginCheckerImpl : LoginChecker {
    override suspend fun authorize(activity: FragmentActivity): Boolean {
        val userService = UserInfoProvider.get()
        if (userService.isLoggedIn() && userService.getUserInfo().registerStatus == 0) return true
        return userService.authorizeWeChat(activity)
    }
}
