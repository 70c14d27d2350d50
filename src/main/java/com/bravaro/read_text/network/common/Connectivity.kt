/*
 * Classifies the active network by transport through the system connectivity manager.
 * isInternetAvailable only checks that the derived state is something other than NONE.
 */
package com.bravaro.read_text.network.common

import android.content.Context
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import com.bravaro.read_text.network.extensions.getConnectivityManager
import kotlin.jvm.JvmStatic

object Connectivity {
    @JvmStatic
    fun isInternetAvailable(context: Context): Boolean =
        getNetworkState(context) != ConnectivityState.NONE

    @JvmStatic
    fun getNetworkState(context: Context): ConnectivityState {
        val manager = context.getConnectivityManager()
        // A missing active network or missing capabilities both map to NONE instead of throwing.
        val network = manager.activeNetwork ?: return ConnectivityState.NONE
        val capabilities = manager.getNetworkCapabilities(network) ?: return ConnectivityState.NONE
        // Checks run in order, so a network with both cellular and VPN transports counts as
        // CELLULAR. Any other transport, such as Ethernet, falls through to NONE.
        return when {
            capabilities.hasTransport(TRANSPORT_CELLULAR) -> ConnectivityState.CELLULAR
            capabilities.hasTransport(TRANSPORT_WIFI) -> ConnectivityState.WIFI
            capabilities.hasTransport(TRANSPORT_VPN) -> ConnectivityState.VPN
            else -> ConnectivityState.NONE
        }
    }
}
