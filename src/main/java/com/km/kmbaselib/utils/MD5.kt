/*
 * Hashes the UTF-8 bytes of the text, with null taken as empty, and prints each of the 16 digest
 * bytes as two hex digits.
 */
package com.km.kmbaselib.utils

import java.security.MessageDigest

/** MD5 摘要（32 位小写十六进制） */
object MD5 {
    @JvmStatic
    fun md5(text: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
