/*
 * Countdown helpers on the app's server time. getMillisToNextDay measures the time to the next
 * local midnight, and toHourMinuteSecond splits that span for display.
 */
package com.yb.basic.util

import com.misano.lib.httpktx.util.HttpServerTimeUtil
import java.util.Calendar

/**
 * 服务器时间：按 App 后端域名（[APP_SERVER_TIME_KEY]）校准，未校准时为本机时间
 */
object ServerTimeHelper {

    const val APP_SERVER_TIME_KEY = "AppServerTime"

    /**
     * 距服务器时间下一个零点（本机时区）的毫秒数
     */
    fun getMillisToNextDay(): Long {
        val now = HttpServerTimeUtil.currentServerTime()
        val nextDay = Calendar.getInstance().apply {
            timeInMillis = now
            // Adding a day before zeroing the time fields rolls months and years over. At
            // 22:30:15.500 local time, the next midnight is 5,384,500 ms away.
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return nextDay.timeInMillis - now
    }

    /**
     * 毫秒数拆成 时、分、秒
     */
    fun toHourMinuteSecond(millis: Long): Triple<Int, Int, Int> {
        val seconds = millis / 1000
        // Sub-second parts are dropped: 5,384,500 ms is 5384 s, giving (1, 29, 44). Hours are not
        // capped at 24.
        return Triple((seconds / 3600).toInt(), (seconds % 3600 / 60).toInt(), (seconds % 60).toInt())
    }
}

/**
 * 当前服务器时间（毫秒）
 */
fun HttpServerTimeUtil.currentServerTime(): Long = getServerTime(ServerTimeHelper.APP_SERVER_TIME_KEY)
