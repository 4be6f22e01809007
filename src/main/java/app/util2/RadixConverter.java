/*
 * Converts a number string between radixes: BigInteger parses the input, and alphabetFor supplies
 * the output digit characters.
 */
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
        String lowerLetters = "abcdefghijklmnopqrstuvwxyz";
        String alphabet = "0123456789";
        String upperLetters = lowerLetters.toUpperCase();
        // Radix 2 to 10 takes the first radix digits, and 11 to 16 appends lowercase letters, so
        // 16 gives 0-9 then a-f. The switch cases override this, and any other radix keeps all ten
        // digits.
        if (radix >= 2 && radix <= 10) {
            alphabet = alphabet.substring(0, radix);
        }
        if (radix >= 11 && radix <= 16) {
            alphabet += lowerLetters.substring(0, radix - 10);
        }
        switch (radix) {
            case 36:
                alphabet += lowerLetters;
                break;
            case 52:
                alphabet = lowerLetters + upperLetters;
                break;
            case 58:
                alphabet = (alphabet + upperLetters + lowerLetters).replaceAll("[0OlI]", "");
                break;
            case 62:
                alphabet += lowerLetters + upperLetters;
                break;
            case 64:
                alphabet = upperLetters + lowerLetters + alphabet + "+/";
                break;
            case 32:
                // Ten digits plus the 22 uppercase letters left without I, L, O and U make 32.
                alphabet += upperLetters.replaceAll("[ILOU]", "");
                break;
            case 26:
                alphabet = lowerLetters;
                break;
        }
        return alphabet.toCharArray();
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
        char[] alphabet = alphabetFor(tarRadix);
        BigInteger value = new BigInteger(digit, srcRadix);
        // The output base is the alphabet's length, not tarRadix itself.
        BigInteger base = BigInteger.valueOf(alphabet.length);

        List<BigInteger> digits = new ArrayList();
        // Digits come out least significant first and are reversed afterwards: "255" to radix 16
        // gives 15, then 15, written as "ff". Zero still yields one digit, alphabet[0].
        do {
            digits.add(value.abs().mod(base));
            value = value.divide(base);
        } while (!value.toString().equals("0"));
        Collections.reverse(digits);

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.size(); ++i) {
            builder.append(alphabet[digits.get(i).intValue()]);
        }
        return builder.toString();
    }
}
