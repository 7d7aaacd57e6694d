/*
 * Hashes the UTF-8 bytes of data and writes each byte as two lowercase hex digits, so SHA-256
 * gives 64 characters.
 */
package com.km.kmbaselib.business.network.newutlis

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * SHA 摘要（"sha-256"、"sha-512"），小写十六进制；算法不存在时为 null
 */
object NewSHAUtil {
    @JvmStatic
    fun sha(data: String, algorithm: String): String? {
        return try {
            // The algorithm name is uppercased first, so "sha-256" and "SHA-256" both work.
            MessageDigest.getInstance(algorithm.uppercase())
                .digest(data.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }
}
