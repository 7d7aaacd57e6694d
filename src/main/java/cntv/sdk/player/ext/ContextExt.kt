package cntv.sdk.player.ext

import android.content.Context
import java.net.NetworkInterface

/**
 * MAC address of the Wi-Fi interface as "xx-xx-xx-xx-xx-xx", or "00-00-00-00-00" when it can't be read.
 */
fun Context.mac(): String {
    return try {
        NetworkInterface.getNetworkInterfaces()?.toList()
            ?.firstOrNull { it.name.equals("wlan0", true) }
            ?.hardwareAddress
            ?.joinToString("-") { String.format("%02x", it) }
            ?: "00-00-00-00-00"
    } catch (e: Exception) {
        "00-00-00-00-00"
    }
}
