/*
 * Encrypts UTF-8 text with AES in ECB mode with PKCS5 padding and returns single-line Base64.
 */
package com.km.kmbaselib.business.network.newutlis

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES/ECB/PKCS5Padding，密钥为 16 位 nonce，结果 Base64
 */
object NewAESUtil {
    @JvmStatic
    fun encrypt(value: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // The key's UTF-8 bytes must be 16, 24 or 32 long, or init throws InvalidKeyException.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        return Base64.encodeToString(cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
