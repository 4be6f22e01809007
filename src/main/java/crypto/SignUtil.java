/*
 * buildSignature is the entry point: it lays the request out as text, decodes the stored Base64
 * key and calls sign. sign leaves the choice of algorithm to toPrivateKey, which parses the key
 * bytes as a PKCS#8 EC key. If that parse fails, toPrivateKey returns null and the same bytes are
 * used as an HMAC key.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signatures. A key pair's private key (PKCS#8) signs with ECDSA (SHA256withECDSA), which
 * the server checks with the public key it was given; any other key (a password- or pay-key)
 * signs with HMAC-SHA256. Signatures are Base58 text.
 */
public class SignUtil {

    public static String sign(byte[] data, byte[] key) {
        try {
            PrivateKey privateKey = toPrivateKey(key);
            byte[] signature;
            if (privateKey != null) {
                // Java's SHA256withECDSA produces a DER-encoded signature with a random nonce, so
                // signing the same text twice gives different output.
                Signature ecdsa = Signature.getInstance("SHA256withECDSA");
                ecdsa.initSign(privateKey);
                ecdsa.update(data);
                signature = ecdsa.sign();
            } else {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(key, "HmacSHA256"));
                signature = mac.doFinal(data);
            }
            return Base64Encoder.encode(signature);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String sign(String data, byte[] key) {
        return sign(data.getBytes(StandardCharsets.UTF_8), key);
    }

    /** Headers as sorted "name:value" lines, names in lower case. */
    public static String canonicalize(Map<String, String> headers) {
        // The TreeMap keeps names in String order, so the lines come out sorted whatever map is
        // passed in. Names that differ only in case fall together, and the one iterated last wins.
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            // Example: "Host" with the value " a " becomes the line "host:a", and a null value
            // gives "host:".
            sorted.put(e.getKey().toLowerCase(), e.getValue() == null ? "" : e.getValue().trim());
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            // Every line ends with a newline, the last one too, so the separator in buildSignature
            // leaves a blank line between the headers and the body.
            sb.append(e.getKey()).append(':').append(e.getValue()).append('\n');
        }
        return sb.toString();
    }

    /** The string to sign is the request's parts, one a line; key is the stored Base64 key. */
    public static String buildSignature(String method, String authority, String path, String query,
                                        String canonicalHeaders, String body, String key) {
        // An empty query still takes its own line, so each part keeps its place.
        String text = method + "\n" + authority + "\n" + path + "\n" + query + "\n" + canonicalHeaders + "\n" + body;
        // Base64Util.decode runs outside the try in sign, so a key that is not Base64 throws
        // IllegalArgumentException directly.
        return sign(text, Base64Util.decode(key));
    }

    static PrivateKey toPrivateKey(byte[] key) {
        try {
            return KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(key));
        } catch (Exception e) {
            return null;
        }
    }
}
