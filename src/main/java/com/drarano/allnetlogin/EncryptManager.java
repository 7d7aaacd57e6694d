package com.drarano.allnetlogin;

import android.util.Base64;

import com.drarano.allnetlogin.sdk.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of the payloads exchanged with the channel server: AES with the SDK's default key,
 * Base64 on the wire, and CRC32 checksums of the plain text.
 */
public class EncryptManager {
    private static final String TAG = "EncryptManager";
    private static final String DEFAULT_KEY = "allnetlogin.sdk.default.key";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static EncryptManager instance;
    private final SecretKeySpec defaultKey;

    private EncryptManager() {
        SecretKeySpec key = null;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(DEFAULT_KEY.getBytes(StandardCharsets.UTF_8));
            byte[] aesKey = new byte[16];
            System.arraycopy(digest, 0, aesKey, 0, 16);
            key = new SecretKeySpec(aesKey, "AES");
        } catch (Exception e) {
            LogUtil.e(TAG, "default key exception: " + e.getMessage());
        }
        defaultKey = key;
    }

    public static synchronized EncryptManager getInstance() {
        if (instance == null) {
            instance = new EncryptManager();
        }
        return instance;
    }

    /** CRC32 of the UTF-8 text as 8 lower-case hex digits. */
    public static String crc32Hex(String text) {
        CRC32 crc32 = new CRC32();
        crc32.update(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%08x", crc32.getValue());
    }

    /** Checksum of the text together with the default key, so that a changed text does not match. */
    public String checksum(String text) {
        return crc32Hex(DEFAULT_KEY + text);
    }

    /** Base64 of the AES encryption of the text; empty on failure. */
    public String encryptWithDefaultKey(String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, defaultKey);
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e(TAG, "encrypt exception: " + e.getMessage());
            return "";
        }
    }

    /** The text that encryptWithDefaultKey turned into this Base64; empty on failure. */
    public String decryptWithDefaultKey(String base64) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, defaultKey);
            byte[] decrypted = cipher.doFinal(Base64.decode(base64, Base64.NO_WRAP));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e(TAG, "decrypt exception: " + e.getMessage());
            return "";
        }
    }

    /** The encrypted text with the checksum of its plain form, as the JSON {"checksum","payload"}. */
    public String encryptWithChecksum(String text) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("checksum", crc32Hex(text));
            jsonObject.put("payload", encryptWithDefaultKey(text));
            return jsonObject.toString();
        } catch (JSONException e) {
            LogUtil.e(TAG, "encryptWithChecksum exception: " + e.getMessage());
            return "";
        }
    }
}
