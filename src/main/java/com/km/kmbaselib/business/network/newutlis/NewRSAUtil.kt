/*
 * Encrypts or decrypts a byte array with RSA, using PKCS#1 padding and the embedded public key.
 */
package com.km.kmbaselib.business.network.newutlis

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA：用认证服务器的公钥加密请求的 nonce（mode 0 加密，其余解密）
 */
object NewRSAUtil {
    /** 认证服务器公钥（X.509 DER，Base64）；本机的接口替身持有对应私钥 */
    private const val PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDwmiLS98zK64aBWJj4nXRJ9mqcH1mXneU5Dx1xV3J5U+Ma9Tg12Ptdc0EAET8DTUDF0/Ta+BK/Chx3amWc6WWGZdWLt9er6LknF4S0YLFhEfTFuJu5lIBcoezyRTYMuZR8sW4Wx3g5nTMucKe/vyc9+eXgf8r0R+dIWijicNeyTQIDAQAB"

    @JvmStatic
    fun rsa(data: ByteArray, mode: Int): ByteArray {
        // The key is decoded from Base64 and rebuilt on every call.
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        // Any mode other than 0 decrypts with the same public key.
        cipher.init(if (mode == 0) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, key)
        // doFinal handles a single block, so data to encrypt can be at most the modulus size minus
        // 11 bytes; longer input throws.
        return cipher.doFinal(data)
    }
}
