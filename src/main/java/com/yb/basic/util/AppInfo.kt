/*
 * Top-level getters read app identity from the context that AppContextInit.get() returns: a
 * manifest meta-data value, the channel from AppChannelUtil, the package name, and the version
 * code and name.
 */
@file:JvmName("AppInfo")

package com.yb.basic.util

import android.content.Context
import appcontext.AppContextInit
import channel.AppChannelUtil
import app.ui.getMetaDataString

/**
 * 获取 AppScheme
 */
fun getAppScheme(): String {
    val context: Context = AppContextInit.get()
    return context.getMetaDataString("AppScheme")
}

/**
 * 获取 本地化渠道
 */
fun getChannel(): String {
    val context: Context = AppContextInit.get()
    return AppChannelUtil.getChannel(context)
}

/**
 * 包名
 */
fun getPackageName(): String {
    return AppContextInit.get().packageName
}

fun getVersionCode(): Int {
    val context: Context = AppContextInit.get()
    // Flag 0 asks the PackageManager for basic package info only, with no extra data.
    return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}


fun getVersionName(): String {
    val context: Context = AppContextInit.get()
    return context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
