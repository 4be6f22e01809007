/*
 * Every method here ends in encryptBytes(key, data). Strings become UTF-8 bytes, with null treated
 * as empty. The key is hashed with SHA-256 to give exactly 32 bytes, and the data is encrypted
 * under that. encrypt, both String encryptWithKey and encryptBytes forms, deriveKey and decryptKey
 * all perform that same encryption under different names. Only encryptWithKey(byte[], String)
 * returns text, in Base58 through Base64Encoder.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption of passwords and request bodies: AES-256 (ECB, PKCS#5 padding) under the
 * SHA-256 of the key. It is deterministic, so the server can recompute a value to check a signature.
 */
public class CryptoUtil {

    public static byte[] encryptBytes(byte[] key, byte[] data) {
        try {
            // Hashing lets a key of any length serve as an AES-256 key.
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            // Checked crypto exceptions are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /** data encrypted under key. */
    public static byte[] encrypt(String data, String key) {
        return encryptBytes(utf8(key), utf8(data));
    }

    /** data encrypted under the user's uid. */
    public static byte[] encryptWithKey(String data, String uid) {
        return encrypt(data, uid);
    }

    public static String encryptWithKey(byte[] key, String data) {
        return Base64Encoder.encode(encryptBytes(key, utf8(data)));
    }

    /**
     * Note the argument order (data, key), which is the reverse of encryptBytes(byte[], byte[]).
     */
    public static byte[] encryptBytes(String data, String key) {
        return encrypt(data, key);
    }

    /** The signing key that stands for a phone number and password: the phone under the password. */
    public static byte[] deriveKey(String phone, String password) {
        return encrypt(phone, password);
    }

    /** The pay key for payKey and the entered password, as encrypt(payKey, password) made it when set. */
    public static byte[] decryptKey(String payKey, String password) {
        return encrypt(payKey, password);
    }

    private static byte[] utf8(String s) {
        return (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
    }
}
