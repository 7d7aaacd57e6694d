/*
 * Finds the device's first non-loopback address and builds random letter-and-digit strings;
 * neither function keeps any state.
 */
package com.km.kmbaselib.business.network.newa

import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Random

/** 本机 IP、随机串 */
object NewCommonUtil {
    /** 第一个非回环地址；useIPv4 为 true 时只取 IPv4 */
    @JvmStatic
    fun getIPAddress(useIPv4: Boolean): String {
        try {
            // Interfaces are scanned in the order the platform returns them, so the first match
            // wins; any exception is printed and the result is an empty string.
            for (nif in NetworkInterface.getNetworkInterfaces()) {
                for (address in nif.inetAddresses) {
                    if (address.isLoopbackAddress) continue
                    val host = address.hostAddress ?: continue
                    val isIPv4 = address is Inet4Address
                    if (useIPv4 && isIPv4) return host
                    // IPv6 text loses its zone suffix and is uppercased, so fe80::1a2b%wlan0
                    // becomes FE80::1A2B.
                    if (!useIPv4 && !isIPv4) return host.substringBefore('%').uppercase()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /** len 位随机字母数字 */
    @JvmStatic
    fun getGUID(len: Int): String {
        val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val random = Random()
        // Each character is drawn on its own from 62 symbols; a len of 0 or less gives an empty
        // string.
        return (1..len).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }
}
