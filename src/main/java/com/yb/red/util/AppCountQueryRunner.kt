/*
 * Tracks installed apps across repeated queries so that each call reports only the packages added
 * since the earlier ones. startQuery drives one round: on Android 11 and later it asks for
 * QUERY_ALL_PACKAGES and suspends until the user answers, then reads the installed list and diffs
 * it against appList. When fewer than ten apps are visible, the list is discarded and a one-time
 * tip dialog is shown. All state lives in the instance, so diffing works only if the same runner
 * is reused.
 */
package com.yb.red.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.fragment.app.FragmentActivity
import model.AppInfo
import com.yb.red.dialog.PermissionTipDialog
import com.misano.library.utils.ActivityLifecycleManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import app.common.LogPrinter
import debug.DebugSwitch

/**
 * App 数量查询器：负责动态权限、增量应用查询与权限引导。
 */
internal class AppCountQueryRunner {

    /**
     * 已查询到的应用列表
     */
    private val appList: MutableList<AppInfo> by lazy { mutableListOf() }

    /**
     * 是否已获取“所有应用列表”权限（用于避免重复弹权限）
     */
    private var permissionGranted = false

    /**
     * 查询次数（每次开始查询时重置为 0）
     */
    private var queryCount = 0

    /**
     * 是否已提醒授权[QUERY_ALL_PACKAGES]权限（用于避免重复弹权限授权提醒）
     */
    private var tipShown = false

    /**
     * 查询已安装应用，返回新增的应用（首次查询只记录，不返回）。
     */
    fun queryInstalledApps(context: Context): List<AppInfo> {
        val result = mutableListOf<AppInfo>()
        // An empty appList marks a baseline run. For example, a first call that sees 80 apps
        // records them and returns an empty list, and a later call that sees 81 returns just the
        // new one.
        val isFirst = appList.isEmpty()
        val installed = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        if (DebugSwitch.isEnabled()) Log.d("SuperRed", "通过[PackageManager.getInstalledPackages]查询获取应用列表结果：${installed.size}")
        for (ai in installed) {
            val appInfo = ai.toAppInfo(context)
            if (isFirst) {
                appList.add(appInfo)
            } else if (!appList.contains(appInfo)) {
                result.add(appInfo)
                appList.add(appInfo)
            }
        }
        return result
    }

    /**
     * 请求[QUERY_ALL_PACKAGES]权限（仅 Android 11+ 有效）
     */
    suspend fun requestPermission(activity: FragmentActivity) {
        if (permissionGranted) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        // Suspends until the PermissionX callback resumes it. A denial leaves permissionGranted
        // false, so the next call asks again.
        suspendCancellableCoroutine<Unit> { continuation ->
            PermissionX.init(activity)
                .permissions(Manifest.permission.QUERY_ALL_PACKAGES)
                .onForwardToSettings(PermissionDeniedCallback(activity))
                .request(object : RequestCallback {
                    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                        if (allGranted.not()) LogPrinter.warn("获取权限失败，请前往设置开启“获取应用列表”权限")
                        if (DebugSwitch.isEnabled()) Log.d("SuperRed", "获取应用列表权限授权结果：$allGranted")
                        permissionGranted = allGranted
                        continuation.resume(Unit)
                    }
                })
        }
    }

    /**
     * 权限未授权时的提醒弹窗
     */
    private fun showPermissionTip(activity: FragmentActivity) {
        if (tipShown) return
        // Prefers the current top activity and falls back to the given one when there is none.
        val ac = ActivityLifecycleManager.getInstance().getTopActivity() ?: activity
        PermissionTipDialog(ac).show()
        tipShown = true
    }

    /**
     * 运行一次查询流程：权限 -> 查询 -> 权限提示。
     */
    suspend fun startQuery(activity: FragmentActivity): List<AppInfo> {
        queryCount = 0
        requestPermission(activity)
        val result = queryInstalledApps(activity)
        // A list this small suggests the package query was restricted. Clearing it makes the next
        // call a baseline run again, so for example five visible apps are never reported as newly
        // installed later.
        if (appList.isEmpty() || appList.size < 10) {
            appList.clear()
            showPermissionTip(activity)
        }
        return result
    }
}
