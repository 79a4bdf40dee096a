/*
 * Runs a suspend action every time the day rolls over, inside the owner's lifecycleScope. The
 * launched coroutine loops forever: it asks ServerTimeHelper how many milliseconds remain until
 * the next day, logs that wait, sleeps, then calls the action. Only cancelling the scope or the
 * returned Job stops it.
 */
package com.yb.basic.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.yb.basic.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 等到下一天时执行 action，并一直循环；返回的 Job 随 owner 的生命周期结束而取消
 */
fun LifecycleOwner.updateConfigWhenCrossDay(action: suspend () -> Unit): Job = lifecycleScope.launch {
    crossDayLoop(action)
}

private suspend fun LifecycleOwner.crossDayLoop(action: suspend () -> Unit) {
    while (true) {//循环支持重复使用
        val milliSecondToNextDay = ServerTimeHelper.getMillisToNextDay()
        val clsSimpleName = this@crossDayLoop::class.java.simpleName
        clsSimpleName.logd {
            "updateConfigWhenCrossDay()>>>${
                ServerTimeHelper.toHourMinuteSecond(milliSecondToNextDay).let {
                    getAppString(
                        R.string.common_timer_format_long,
                        it.first, it.second, it.third
                    )
                }
            }后执行更新配置逻辑".also {
                it.logd()
            }
        }
        delay(milliSecondToNextDay)
        clsSimpleName.logi {
            "updateConfigWhenCrossDay()>>>执行更新配置逻辑".also {
                it.logd()
            }
        }
        // An exception from action is not caught here, so it ends both the loop and the launched
        // coroutine.
        action()
    }
}
