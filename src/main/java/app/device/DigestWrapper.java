/*
 * Instance wrapper around DigestUtil. Strings go straight to its encode or hash; byte arrays are
 * first turned into text by ByteEncoder with argument 2 and then encoded.
 */
package app.device;

import common.ByteEncoder;
import common.DigestUtil;

public class DigestWrapper {

    public String encodeString(String input) {
        return DigestUtil.encode(input);
    }

    public String hashString(String input) {
        return DigestUtil.hash(input);
    }

    public String hashBytes(byte[] data) {
        return DigestUtil.encode(ByteEncoder.encode(data, 2));
    }
}
