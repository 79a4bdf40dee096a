/*
 * Switches teen mode on or off through a teenager API that is created on first use, then stores
 * the new state. Each public method launches a coroutine in the activity's lifecycle scope and
 * runs its own request object. On success it updates the stored state, passes a string resource to
 * logMessage, opens the MINE main tab and finishes the activity. Turning off checks the response
 * before anything changes.
 */
package com.yb.teenager.core

import user.util.isPasswordSet
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.yb.basic.util.DataStoreUtil
import com.yb.common.constant.NavigationTabEnum
import com.yb.common.http.core.HttpManager
import com.yb.common.http.request.lazyHttpRequest
import com.yb.common.http.request.request
import com.yb.common.interfaces.userService
import com.yb.common.util.AppRouter
import com.yb.teenager.R
import com.yb.teenager.bean.AddictionVo
import com.yb.teenager.http.HttpApiTeenager
import com.misano.lib.httpktx.request.HttpRequest
import kotlinx.coroutines.launch
import app.extensions.logMessage

/**
 * 青少年模式开启关闭核心逻辑
 */
object TeenagerModeCore {

    private val api: HttpApiTeenager by lazy { apiInitializer() }

    private fun apiInitializer(): HttpApiTeenager = HttpManager.createApi(HttpApiTeenager::class.java)

    /** 开启青少年模式请求 */
    private val turnOnRequest: HttpRequest by lazyHttpRequest()

    /** 关闭青少年模式请求 */
    private val turnOffRequest: HttpRequest by lazyHttpRequest()

    /**
     * 关闭
     * @param password 密码
     */
    fun turnOff(activity: ComponentActivity, password: String) {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so a late response
        // cannot act on a dead activity.
        activity.lifecycleScope.launch {
            turnOffRequest.request<AddictionVo>(
                block = { api.turnOff(password) },
                onSuccess = {
                    if (it == null) {
                        // A null body leaves the mode unchanged and the activity open.
                        return@request
                    }
                    if (!it.isPasswordSet) {
                        // A false isPasswordSet counts as a wrong password, so only the message is
                        // logged and the state stays as it was.
                        activity.getString(R.string.teenager_password_wrong).logMessage()
                        return@request
                    }
                    updateTeenagerSwitch(false)
                    activity.getString(R.string.teenager_mode_turn_off).logMessage()
                    AppRouter.openMainTab(NavigationTabEnum.MINE)
                    activity.finish()
                }
            )
        }
    }

    /**
     * 开启管理
     * @param password 密码
     */
    fun turnOn(activity: ComponentActivity, password: String) {
        activity.lifecycleScope.launch {
            // The response body is not read, so any successful request turns the mode on.
            turnOnRequest.request<Any>(
                block = { api.turnOn(password) },
                onSuccess = {
                    updateTeenagerSwitch(true)
                    activity.getString(R.string.teenager_mode_turn_on).logMessage()
                    AppRouter.openMainTab(NavigationTabEnum.MINE)
                    activity.finish()
                }
            )
        }
    }

    /**
     * 更新青少年模式开启状态
     */
    private suspend fun updateTeenagerSwitch(isChecked: Boolean) {
        userService.setTeenagerMode(isChecked)
        // The flag is written to local storage after the user service, so both end up holding
        // isChecked.
        DataStoreUtil.setBoolean("KEY_TEENAGER_MODE_SWITCH", isChecked)
    }

}
