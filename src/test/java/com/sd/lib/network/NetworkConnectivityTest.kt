/*
 * Checks that NetworkConnectivity registers itself as the ConnectivityManager's network callback,
 * turns capability changes into a connected wifi state, and reports a lost network as disconnected
 * only after a delay. runTest's virtual clock makes that delay measurable.
 */
package com.sd.lib.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkConnectivityTest {
    @Test
    fun followsTheDefaultNetwork() = runTest {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = NetworkConnectivity(manager)
        connectivity.init()
        // The object itself is the registered callback, so the test can call its methods directly
        // as the system would.
        assertTrue(shadowOf(manager).networkCallbacks.contains(connectivity))

        // These capabilities carry the wifi transport and the internet capability.
        val wifi = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        val network = manager.activeNetwork!!
        connectivity.onCapabilitiesChanged(network, wifi)
        // first() returns the value the flow holds now, right after the change.
        val state = connectivity.networkFlow().first() as NetworkStateModel
        assertTrue(state.isConnected() && state.transportWifi)

        // A lost network is reported only after the 600 ms grace delay.
        connectivity.onLost(network)
        // first() waits for the disconnected value; the virtual clock advances instead of real
        // time passing.
        assertFalse(connectivity.networkFlow().first().isConnected())
        // runTest's clock starts at 0, so 600 is exactly how long the report waited.
        assertEquals(600L, currentTime)
    }
}
