/*
 * Initialises the basic library in order: app context, then the service locator, then the debug
 * log switch taken from DebugService.
 */
package com.yb.basic.util

import android.app.Application
import app.router.DebugService
import appcontext.AppContextInit
import router.ServiceLocator

/**
 * 基础库初始化：应用上下文、路由与页面栈、调试日志开关
 */
object BasicInit {

    fun init(app: Application) {
        AppContextInit.init(app)
        // Must run before the lookup below, which reads DebugService from ServiceLocator.
        ServiceLocator.init(app)
        // 调试服务由 App 注册；尚未注册时日志保持关闭
        FlagHolder.setFlag(ServiceLocator.getService(DebugService::class.java).get()?.isDebuggable() == true)
    }
}
