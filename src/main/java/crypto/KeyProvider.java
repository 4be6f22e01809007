/*
 * Builds the key text from the LoginCache uid and the secret type, joined by '#'. For example, uid
 * "u1" with type 2 gives "u1#2". getKey(), getDefaultKey() and get() all use the stored
 * secret_type.
 */
package crypto;

import app.config.LoginCache;

/**
 * The key that a pay password is encrypted under: one per user and wallet secret type.
 */
public class KeyProvider {
    public static String getKey(int secretType) {
        return LoginCache.get("uid", "") + "#" + secretType;
    }

    public static String getKey() {
        return getKey((Integer) LoginCache.get("secret_type", 0));
    }

    public static String getDefaultKey() {
        return getKey();
    }

    public static String get() {
        return getKey();
    }
}
