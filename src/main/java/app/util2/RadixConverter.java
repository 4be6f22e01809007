package app.util2;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RadixConverter {
    /**
     * 获取指定进制所用的字符表
     *
     * @param radix 进制
     * @return 字符
     */
    public static char[] alphabetFor(int radix) {
        String ch = "abcdefghijklmnopqrstuvwxyz";
        String api = "0123456789";
        String api2 = ch.toUpperCase();
        // For radix 2–10 the alphabet is the first radix digits; radix 16 gives
        // "0123456789abcdef".
        if (radix >= 2 && radix <= 10) {
            api = api.substring(0, radix);
        }
        if (radix >= 11 && radix <= 16) {
            api += ch.substring(0, radix - 10);
        }
        // Other radixes such as 17–25 or 37 fall through with the ten digits only, so the alphabet
        // length then differs from the radix.
        switch (radix) {
            case 36:
                api += ch;
                break;
            case 52:
                api = ch + api2;
                break;
            case 58:
                api = (api + api2 + ch).replaceAll("[0OlI]", "");
                break;
            case 62:
                api += ch + api2;
                break;
            case 64:
                api = api2 + ch + api + "+/";
                break;
            case 32:
                // This set is 10 digits plus 22 letters, 32 symbols in all.
                api += api2.replaceAll("[ILOU]", "");
                break;
            case 26:
                api = ch;
                break;
        }
        return api.toCharArray();
    }

    /**
     * 进制转换
     *
     * @param digit   Ascii字符串（阿拉伯数字）
     * @param srcRadix 当前进制
     * @param tarRadix 要转换到的进制
     * @return 转换后的字符串
     */
    public static String convertRadix(String digit, int srcRadix, int tarRadix) {
        // The output base is the alphabet length, not tarRadix, so an unsupported tarRadix quietly
        // converts to base 10.
        char[] alphabet = alphabetFor(tarRadix);
        BigInteger bi = new BigInteger(digit, srcRadix);
        BigInteger big = BigInteger.valueOf(alphabet.length);

        List<BigInteger> digits = new ArrayList();
        do {
            // Digits come from the magnitude only, so a negative input loses its sign in the
            // output.
            digits.add(bi.abs().mod(big));
            bi = bi.divide(big);
        } while (!bi.toString().equals("0"));
        Collections.reverse(digits);

        StringBuilder strbld = new StringBuilder();
        for (int i = 0; i < digits.size(); ++i) {
            strbld.append(alphabet[digits.get(i).intValue()]);
        }
        return strbld.toString();
    }
}
