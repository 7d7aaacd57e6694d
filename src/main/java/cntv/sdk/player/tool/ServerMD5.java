/*
 * Hashes strings with MD5 into a fixed-length hex string.
 */
package cntv.sdk.player.tool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class ServerMD5 {
    /**
     * The MD5 of the UTF-8 bytes as 32 upper-case hex digits; "" for null.
     */
    public static String MD5(String s) {
        if (s == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, printed FF, so each
                // byte gives exactly two digits.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
