/*
 * Typed lookups of two system services; the cast throws if getSystemService returns null.
 */
package com.bravaro.read_text.network.extensions

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager

fun Context.getConnectivityManager() =
    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

fun Context.getActivityManager() =
    getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
