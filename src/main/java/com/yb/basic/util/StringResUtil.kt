/*
 * Resolves a string resource through the application context, filling in any format arguments.
 */
@file:JvmName("StringResUtil")

package com.yb.basic.util

import android.content.Context
import appcontext.AppContextInit

/**
 * 获取资源
 */
fun getAppString(resId: Int, vararg formatArgs: Any): String {
    val context: Context = AppContextInit.get()
    return context.getString(resId, *formatArgs)
}
