/*
 * Each side calls generateKeyPair and sends the bytes from getPublicKey. It rebuilds the other
 * side's key with decodePublicKey and feeds it, together with its own getPrivateKey, to
 * computeSharedSecret, so both sides arrive at the same secret. Generation errors are rethrown
 * unchecked; decoding and agreement pass their checked exceptions on to the caller.
 */
package crypto;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;

/**
 * ECDH on P-256. Public keys travel X.509-encoded; the shared secret is the 32-byte X coordinate.
 */
public class EcdhUtil {
    public static KeyPair generateKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] getPublicKey(KeyPair keyPair) {
        return keyPair.getPublic().getEncoded();
    }

    public static PrivateKey getPrivateKey(KeyPair keyPair) {
        return keyPair.getPrivate();
    }

    public static PublicKey decodePublicKey(byte[] encoded) throws Exception {
        return KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(encoded));
    }

    public static byte[] computeSharedSecret(PrivateKey privateKey, PublicKey publicKey) throws Exception {
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(privateKey);
        // true marks the final phase, and two-party ECDH has only one.
        agreement.doPhase(publicKey, true);
        return agreement.generateSecret();
    }
}
