package com.misano.library.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A formatter is made per call because SimpleDateFormat is not thread-safe.
 */
object TimeUtils {
    /**
     * The moment [millis] as local date and time, e.g. "2024-05-01 08:30:00".
     */
    @JvmStatic
    fun getTimes(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(millis))
}
