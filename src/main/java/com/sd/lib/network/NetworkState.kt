/*
 * Builds NetworkStateModel values from a Network and its NetworkCapabilities, either from a
 * callback's arguments or from the manager's active network. Both paths share createModel, which
 * records the network's id together with its WiFi, cellular and internet flags.
 */
package com.sd.lib.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

internal fun fromNetwork(
    network: Network,
    capabilities: NetworkCapabilities,
): NetworkState {
    return createModel(
        network = network,
        capabilities = capabilities,
    )
}

/** 当前活动网络的网络状态 */
fun ConnectivityManager.fromActiveNetwork(): NetworkState? {
    val network = activeNetwork ?: return null
    // Returns null when there is no active network or when its capabilities cannot be read.
    val capabilities = getNetworkCapabilities(network) ?: return null
    return createModel(
        network = network,
        capabilities = capabilities,
    )
}

private fun createModel(
    network: Network,
    capabilities: NetworkCapabilities,
): NetworkState {
    // The id comes from toString, so two data-class models for the same network with the same
    // flags compare equal.
    val netId = network.toString()
    val transportWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    val transportCellular = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    val netCapabilityInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

    return NetworkStateModel(
        netId = netId,
        transportWifi = transportWifi,
        transportCellular = transportCellular,
        netCapabilityInternet = netCapabilityInternet,
    )
}
