/*
 * Classifies the active network as none, Wi-Fi, mobile or other, and maps that class to its
 * display name.
 */
package com.yb.basic.util

import android.content.Context
import android.net.ConnectivityManager
import com.sd.lib.network.NetworkStateModel
import com.sd.lib.network.fromActiveNetwork

/**
 * 当前网络类型
 */
enum class NetworkTypeEnum(val typeName: String) {
    NONE("无网络"),
    WIFI("WIFI"),
    MOBILE("移动网络"),
    OTHER("其他网络")
}

/**
 * 按当前活动网络判断网络类型
 */
object NetworkInfo {

    fun getNetworkType(context: Context): NetworkTypeEnum {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // A missing ConnectivityManager, or a result that is not a NetworkStateModel, counts as
        // NONE.
        val state = manager?.fromActiveNetwork() as? NetworkStateModel ?: return NetworkTypeEnum.NONE
        // Checks run in order. A disconnected network is NONE whatever its transport, and one with
        // both Wi-Fi and cellular transports reports WIFI.
        return when {
            !state.isConnected() -> NetworkTypeEnum.NONE
            state.transportWifi -> NetworkTypeEnum.WIFI
            state.transportCellular -> NetworkTypeEnum.MOBILE
            else -> NetworkTypeEnum.OTHER
        }
    }

    fun getNetworkName(context: Context): String = getNetworkType(context).typeName
}
