package com.sd.lib.network

/**
 * [netId] 网络标识符
 * [transportWifi] 是否WiFi连接
 * [transportCellular] 是否蜂窝连接
 * [netCapabilityInternet] 网络正常可以连接外网，这个值为true可以判断为连接正常
 */
data class NetworkStateModel(
    val netId: String,
    val transportWifi: Boolean,
    val transportCellular: Boolean,
    val netCapabilityInternet: Boolean,
) : NetworkState {

    /**
     * Connected depends only on the internet capability; both transport flags may be false.
     */
    override fun isConnected(): Boolean {
        return netCapabilityInternet
    }
}
