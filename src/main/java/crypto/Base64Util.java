package crypto;

import java.util.Base64;

/**
 * Standard Base64 for the keys kept on the device (the part after "@@" in LoginCache).
 */
public class Base64Util {
    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
