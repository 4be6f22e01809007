/*
 * encode reads the bytes as one unsigned big number and writes it in base 58, least significant
 * digit first. It then adds one zero-digit for each leading zero byte and reverses the result;
 * decode runs the same steps backwards. Leading zero bytes have no numeric value, so they are
 * carried as leading zero-digits, which lets them survive the round trip.
 */
package crypto;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

/**
 * Text form of binary protocol values (public keys, signatures, hashes). Requests announce it with
 * "x-access-encode: base58", so it is Base58 with the Bitcoin alphabet.
 */
public class Base64Encoder {
    private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final BigInteger BASE = BigInteger.valueOf(58);

    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        BigInteger n = new BigInteger(1, data);
        while (n.signum() > 0) {
            BigInteger[] qr = n.divideAndRemainder(BASE);
            sb.append(ALPHABET.charAt(qr[1].intValue()));
            n = qr[0];
        }
        // Example: the bytes {0, 1} give n = 1. The loop above appends ALPHABET.charAt(1), this
        // loop appends ALPHABET.charAt(0), and reversing yields "12".
        for (int i = 0; i < data.length && data[i] == 0; i++) {
            sb.append(ALPHABET.charAt(0));
        }
        return sb.reverse().toString();
    }

    public static String encode(String text) {
        return encode(text == null ? null : text.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] decode(String text) {
        if (text == null) {
            // A null text decodes to an empty array, mirroring encode, which turns null into an
            // empty string.
            return new byte[0];
        }
        BigInteger n = BigInteger.ZERO;
        int zeros = 0;
        // Leading zero-digits are counted here and also pass through the loop below, where they
        // add nothing to n.
        while (zeros < text.length() && text.charAt(zeros) == ALPHABET.charAt(0)) {
            zeros++;
        }
        for (int i = 0; i < text.length(); i++) {
            int digit = ALPHABET.indexOf(text.charAt(i));
            if (digit < 0) {
                throw new IllegalArgumentException("not base58: " + text.charAt(i));
            }
            n = n.multiply(BASE).add(BigInteger.valueOf(digit));
        }
        byte[] bytes = n.signum() == 0 ? new byte[0] : n.toByteArray();
        // BigInteger.toByteArray adds a 0x00 sign byte when the top bit is set. That byte is
        // dropped, so only the counted zeros come back as leading zero bytes.
        int strip = bytes.length > 1 && bytes[0] == 0 ? 1 : 0;
        byte[] out = new byte[zeros + bytes.length - strip];
        System.arraycopy(bytes, strip, out, zeros, bytes.length - strip);
        return out;
    }
}
