/*
 * Reads the connected Wi-Fi SSID through the application context's WifiManager and strips one
 * surrounding pair of quotes. Returns an empty string when the service or connection info is
 * unavailable.
 */
package com.garlenia.chncpa.projection

import android.content.Context
import android.net.wifi.WifiManager

/**
 * 投屏页显示当前 WiFi 名称。
 */
object NetUtils {
    @JvmStatic
    fun getNetWorkName(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val ssid = wifi?.connectionInfo?.ssid ?: return ""
        return ssid.removePrefix("\"").removeSuffix("\"")
    }
}
