/*
 * Thin wrapper over the standard encoder and decoder of java.util.Base64. encodeBase64 does the
 * same as encode, and deriveKey passes straight to CryptoUtil.deriveKey.
 */
package crypto;

import java.util.Base64;

/**
 * Standard Base64 for the keys kept on the device (the part after "@@" in LoginCache) and for the
 * "secret" request parameters, and the password key derivation they use.
 */
public class Base64Util {
    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        // Throws IllegalArgumentException on text that is not valid Base64.
        return Base64.getDecoder().decode(text);
    }

    public static String encodeBase64(byte[] data) {
        return encode(data);
    }

    public static byte[] deriveKey(String phone, String password) {
        return CryptoUtil.deriveKey(phone, password);
    }
}
