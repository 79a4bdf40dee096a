package com.sd.lib.network

import android.net.ConnectivityManager

/**
 * Starts with the active network's state, then follows the callbacks that register() asks for.
 */
abstract class BaseNetworkConnectivity(
    protected val connectivityManager: ConnectivityManager,
) : ConnectivityManager.NetworkCallback() {

    fun init() {
        // The initial state, possibly null, is reported with isInit true before register, so later
        // callbacks are updates.
        updateState(true, connectivityManager.fromActiveNetwork())
        register()
    }

    protected abstract fun register()

    protected abstract fun updateState(isInit: Boolean, state: NetworkState?)
}

/** 网络状态 */
interface NetworkState {
    fun isConnected(): Boolean
}

/** 无网络时的状态 */
object DefaultNetworkState {
    /**
     * Empty netId, no transport and no internet capability.
     */
    private val state = NetworkStateModel(
        netId = "",
        transportWifi = false,
        transportCellular = false,
        netCapabilityInternet = false,
    )

    fun get(): NetworkState = state
}
