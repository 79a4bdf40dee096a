/*
 * Collects device identity data. romType is read once, lazily, from the system build.prop and
 * gives a ROM tag. deviceInfo builds a comma-separated summary from Build fields, that tag and an
 * Android id. Also included are the default locale tag, a MAC lookup that falls back from
 * WifiManager to the wlan0 interface, and a dash-free random UUID.
 */
package com.yb.basic.util

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.LocaleList
import com.yb.adx.util.DeviceUtil
import java.io.File
import java.io.FileInputStream
import java.net.NetworkInterface
import java.util.Collections
import java.util.Properties
import java.util.UUID

/**
 * 手机厂商标识
 */
val romType: String by lazy {
    // If build.prop cannot be read, the properties stay empty and the when below ends in the
    // Build.MANUFACTURER branch, since no key is present.
    val buildProperties = Properties()
    try {
        FileInputStream(File(Environment.getRootDirectory(), "build.prop")).use { buildProperties.load(it) }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    when {
        // The checks run in order, so a file whose keys match several groups gets the first one:
        // EMUI, then MIUI, then FLYME.
        buildProperties.containsKey("ro.build.version.emui")
                || buildProperties.containsKey("ro.build.hw_emui_api_level")
                || buildProperties.containsKey("ro.confg.hw_systemversion")
        -> "EMUI"

        buildProperties.containsKey("ro.miui.ui.version.code")
                || buildProperties.containsKey("ro.miui.ui.version.name")
                || buildProperties.containsKey("ro.miui.internal.storage")
        -> "MIUI"

        buildProperties.containsKey("persist.sys.use.flyme.icon")
                || buildProperties.containsKey("ro.meizu.setupwizard.flyme")
                || buildProperties.containsKey("ro.flyme.published")
        -> "FLYME"

        !buildProperties.containsKey("ro.build.display.id") -> Build.MANUFACTURER

        else -> {
            val buildDisplayId = buildProperties.getProperty("ro.build.display.id")
            val flyMe = "Flyme"
            // The key is known to exist here, so getProperty is not null. The contains check is
            // case-sensitive.
            if (buildDisplayId!!.isNotEmpty() && buildDisplayId.contains(flyMe))
                "FLYME"
            else
                Build.MANUFACTURER
        }

    }
}

/**
 * 设备id相关信息
 */
val deviceInfo: String
    get() {
        val builder = StringBuilder()
        // Each field is written as a label:value pair, and the pairs are joined by commas with no
        // trailing comma after androidId.
        builder.append("brand:").append(Build.BRAND).append(',')//品牌
            .append("model:").append(Build.MODEL).append(',')//型号
            .append("release:").append(Build.VERSION.RELEASE).append(',')//系统版本
            .append("manufacturer:").append(romType).append(',')//厂商
            .append("serial:").append(Build.SERIAL).append(',')//序列号
            .append("androidId:").append(DeviceUtil.androidId)
        return builder.toString()
    }

/**
 * 系统语言，如 zh-CN
 */
val localeTag
    get() = LocaleList.getDefault()[0].run {
        "$language-$country"
    }


/**
 * 获取MAC地址
 * 1. 尝试通过 WifiManager 获取 MAC 地址
 * 2. 如果获取不到，就遍历 NetworkInterface 获取 MAC 地址
 */
fun getMacAddress(context: Context): String {

    // 1. 通过 WifiManager 获取 MacAddress
    var macAddress = try {
        // A missing or wrong-typed Wi-Fi service returns an empty string at once and skips the
        // interface scan.
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return ""
        wifiManager.connectionInfo.macAddress ?: ""
    } catch (e: Exception) {
        ""
    }

    // 2. 如果 WifiManager 获取到的 MAC 地址无效（仍为 02:00:00:00:00:00），尝试扫描 NetworkInterface 获取
    if (macAddress == "02:00:00:00:00:00") {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            val networkInterfaces = Collections.list(interfaces)
            for (networkInterface in networkInterfaces) {
                // 筛选名为 "wlan0" 的网络接口（无线网卡）
                if (networkInterface.name == "wlan0") {
                    val macBytes = networkInterface.hardwareAddress
                        ?: return ""
                    val stringBuilder = StringBuilder()
                    for (b in macBytes) {
                        // Each byte becomes two uppercase hex digits plus a colon, so bytes 0x0A
                        // and 0xFF give 0A:FF: before the final colon is removed.
                        stringBuilder.append(String.format("%02X:", b))
                    }
                    // An empty hardware address yields an empty string instead of removing a
                    // character.
                    if (stringBuilder.isNotEmpty()) {
                        stringBuilder.deleteCharAt(stringBuilder.length - 1)
                    }
                    return stringBuilder.toString()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // Reached when no wlan0 interface exists or the scan threw, so the WifiManager value is
    // returned as it was.
    return macAddress
}

/**
 * 生成32位的唯一id
 */
fun generateUuid(): String =UUID.randomUUID().toString().replace("-", "")
