/*
 * Each call builds a new AES/GCM cipher with a 128-bit tag, so nothing is shared between calls.
 * encrypt appends the tag to the ciphertext and decrypt expects to find it there. doFinal throws
 * when the data, secret or iv do not match.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM for encrypted answers: the key is the ECDH secret, iv the caller's nonce (the uid bytes).
 */
public class AesUtil {
    public static byte[] decrypt(byte[] data, byte[] secret, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, "AES"), new GCMParameterSpec(128, iv));
        return cipher.doFinal(data);
    }

    public static byte[] encrypt(byte[] data, byte[] secret, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, "AES"), new GCMParameterSpec(128, iv));
        return cipher.doFinal(data);
    }
}
