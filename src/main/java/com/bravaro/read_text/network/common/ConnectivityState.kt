/*
 * Transport categories reported by Connectivity.getNetworkState, where NONE covers every other
 * case.
 */
package com.bravaro.read_text.network.common

enum class ConnectivityState { CELLULAR, WIFI, VPN, NONE }
