/*
 * Follows the device's default network and holds its latest state in networkState, where null
 * means nothing is known yet. Capability changes overwrite the state, and a loss sets it to
 * DefaultNetworkState.get(). networkFlow exposes only non-null, changed values, and it holds back
 * a switch to the default state for 600 ms.
 */
package com.sd.lib.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest

/** 监听默认网络 */
class NetworkConnectivity(
    manager: ConnectivityManager,
) : BaseNetworkConnectivity(manager) {

    val networkState = MutableStateFlow<NetworkState?>(null)

    override fun register() {
        connectivityManager.registerDefaultNetworkCallback(this)
    }

    override fun updateState(isInit: Boolean, state: NetworkState?) {
        // A null state falls back to the default state, so after updateState the flow is never
        // null.
        val newState = state ?: DefaultNetworkState.get()
        if (isInit) {
            networkState.compareAndSet(null, newState)
        } else {
            networkState.value = newState
        }
    }

    /** 对断开网络状态有一定的延迟判断 */
    fun networkFlow(): Flow<NetworkState> {
        return networkState
            .filterNotNull()
            .mapLatest {
                // mapLatest cancels this delay when a newer state arrives within 600 ms, so a
                // brief loss followed by a new network never reaches collectors.
                if (it == DefaultNetworkState.get()) delay(600)
                it
            }
            .distinctUntilChanged()
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        networkState.value = fromNetwork(network, networkCapabilities)
    }

    override fun onLost(network: Network) {
        // The lost network is not compared with the current one; any loss resets to the default
        // state.
        networkState.value = DefaultNetworkState.get()
    }
}
