/*
 * Caches the most recently generated pair in a static field shared by the whole process. generate,
 * create and getInstance are one operation, and publicKey and getKey are aliases of getPublicKey
 * and getPrivateKey. generate(true) replaces the cached pair, so a later generate(false) returns
 * that newer pair, not an older one a caller may still hold.
 */
package crypto;

import java.security.KeyPair;

/**
 * A P-256 key pair for login and token refresh: the public key goes to the server as "key", the
 * private key (PKCS#8) is kept next to the token and signs the requests made with it.
 */
public class KeyHolder {
    private static KeyHolder last;
    private final KeyPair keyPair;

    private KeyHolder(KeyPair keyPair) {
        this.keyPair = keyPair;
    }

    /** fresh: make a new pair; otherwise the last one made is returned when there is one. */
    public static synchronized KeyHolder generate(boolean fresh) {
        // The method holds the class lock, so concurrent first calls still produce a single pair.
        if (fresh || last == null) {
            last = new KeyHolder(EcdhUtil.generateKeyPair());
        }
        return last;
    }

    public static KeyHolder create(boolean fresh) {
        return generate(fresh);
    }

    public static KeyHolder getInstance(boolean fresh) {
        return generate(fresh);
    }

    public byte[] getPublicKey() {
        return keyPair.getPublic().getEncoded();
    }

    public byte[] publicKey() {
        return getPublicKey();
    }

    public byte[] getPrivateKey() {
        // SignUtil.toPrivateKey turns these bytes back into a key that signs with ECDSA.
        return keyPair.getPrivate().getEncoded();
    }

    public byte[] getKey() {
        return getPrivateKey();
    }
}
