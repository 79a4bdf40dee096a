/*
 * Builds an AppInfo from an installed application's display label and package name.
 */
package com.yb.red.util

import android.content.Context
import android.content.pm.ApplicationInfo
import model.AppInfo

/** 调用系统 API 获取[ApplicationInfo]及所需信息生成[AppInfo] */
internal fun ApplicationInfo.toAppInfo(context: Context): AppInfo {
    return AppInfo(loadLabel(context.packageManager), packageName)
}
