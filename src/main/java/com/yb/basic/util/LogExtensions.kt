/*
 * Logging helpers gated by FlagHolder.flag; the receiver is the tag, except in the no-argument
 * logd.
 */
package com.yb.basic.util

import android.util.Log

/**
 * 调试日志，仅在 [FlagHolder.flag] 打开时输出；接收者为 TAG
 */
inline fun String.logd(msg: () -> String) {
    // Inline with a lambda, so msg is built only while the flag is on.
    if (FlagHolder.flag) Log.d(this, msg())
}

inline fun String.logi(msg: () -> String) {
    if (FlagHolder.flag) Log.i(this, msg())
}

/**
 * 接收者为日志内容
 */
fun String.logd() {
    if (FlagHolder.flag) Log.d("Basic", this)
}
