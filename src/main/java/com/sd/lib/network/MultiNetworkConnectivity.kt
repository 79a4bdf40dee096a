/*
 * Tracks every network that has internet capability at once, keeping a map from each Network to
 * its state and publishing the map's values as a list on statesFlow. register asks for callbacks
 * on networks with that capability. A capability change replaces the network's entry and a loss
 * removes it, and each republishes the whole list. updateState seeds the flow with at most one
 * state.
 */
package com.sd.lib.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow

/** 监听多网络 */
internal class MultiNetworkConnectivity(
    manager: ConnectivityManager,
) : BaseNetworkConnectivity(manager) {

    private val networkStates = mutableMapOf<Network, NetworkState>()
    val statesFlow = MutableStateFlow<List<NetworkState>?>(null)

    override fun register() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, this)
    }

    override fun updateState(isInit: Boolean, state: NetworkState?) {
        // A null state becomes an empty list, meaning no networks are known.
        val newStates = state?.let { listOf(it) }.orEmpty()
        if (isInit) {
            // compareAndSet writes only while the flow is still null, so an initial value never
            // overwrites a list that a callback has already published.
            statesFlow.compareAndSet(null, newStates)
        } else {
            statesFlow.value = newStates
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        networkStates[network] = fromNetwork(network, networkCapabilities)
        statesFlow.value = networkStates.values.toList()
    }

    override fun onLost(network: Network) {
        networkStates.remove(network)
        statesFlow.value = networkStates.values.toList()
    }
}
