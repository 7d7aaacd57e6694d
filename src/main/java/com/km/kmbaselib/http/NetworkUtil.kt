/*
 * Answers connectivity questions from ConnectivityManager; each check returns false when the
 * service, the active network or its details are missing.
 */
package com.km.kmbaselib.http

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * 网络状态
 */
object NetworkUtil {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val info = cm.activeNetworkInfo ?: return false
        return info.isConnected
    }

    @JvmStatic
    fun isWifi(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        // Only the active network is checked, so a device with both Wi-Fi and mobile data answers
        // by whichever one is active.
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
