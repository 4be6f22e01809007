/*
 * Computes MD5 digests of a string's bytes in the platform default charset, returned either as
 * lowercase hex or as the raw digest bytes.
 */
package app.util2;

import java.security.MessageDigest;

public class Md5Utils {

    /**
     * 生成MD5的摘要
     * @param source 待计算MD5的源字符串
     * @return 小写的MD5摘要
     */
    public static String md5Hex(String source) {
        StringBuilder sig = new StringBuilder();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] output = md5.digest(source.getBytes());
            for (byte b : output) {
                // Masking with 255 turns the signed byte into 0 to 255, and single-digit results
                // get a leading 0, so byte 0x0A becomes "0a" and a full digest gives 32 hex
                // characters.
                String hex = Integer.toHexString(b & 255);
                if (hex.length() < 2) {
                    sig.append(0);
                }
                sig.append(hex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sig.toString();
    }


    /**
     * md5 变换后的byte
     * @param source 源字符串
     * @return md5 Bytes
     */
    public static byte[] md5Bytes(String source) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return md5.digest(source.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the digest cannot be computed, an empty array is returned rather than null.
        return new byte[0];
    }
}
