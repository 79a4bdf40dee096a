package model

/**
 * 已安装应用：名称与包名
 */
data class AppInfo(val label: CharSequence, val packageName: String)
