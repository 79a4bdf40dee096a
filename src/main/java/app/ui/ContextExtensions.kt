/*
 * Reads manifest meta-data, screen size and asset text from a Context, and walks wrapper contexts
 * to the hosting Activity; appPackageName goes through AppContextInit instead.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import appcontext.AppContextInit

fun Context.getMetaDataString(metaKey: String): String {
    // An empty key returns an empty string without querying the package manager.
    if (metaKey.isEmpty()) return ""
    val app = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    val bundle = app.metaData
    // A key that is absent or not a string, or a manifest without meta-data, yields an empty
    // string rather than null.
    return bundle?.getString(metaKey) ?: ""
}

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels
fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

fun Context.readAssetText(fileName: String): String {
    val sb = StringBuilder()
    try {
        // Every line gets a newline appended, so non-empty output always ends with one.
        assets.open(fileName).bufferedReader().useLines { lines ->
            lines.forEach { sb.append(it).append("\n") }
        }
    } catch (e: Exception) {
        // A failure is only printed, so the caller gets whatever text was read before it.
        e.printStackTrace()
    }
    return sb.toString()
}

fun Context.findActivity(): Activity? {
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

fun appPackageName(): String = AppContextInit.get().packageName
