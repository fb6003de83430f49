/*
 * Converts bytes to and from lower-case hex text, and to and from Base64 text without line breaks.
 */
package flow.frame.util;

import android.util.Base64;

public class EncodeUtil {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String encodeHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking after the shift drops the sign extension of negative bytes: 0xA5 is -91, -91
            // >> 4 is -6, -6 & 0x0F is 10, so 'a', then 5 gives '5', giving "a5".
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    public static byte[] decodeHex(String hex) {
        int len = hex.length();
        // Each byte needs two digits, so odd lengths are rejected before anything is allocated.
        if (len % 2 != 0) {
            throw new IllegalArgumentException("Odd hex length: " + len);
        }
        byte[] bytes = new byte[len / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Character.digit also accepts upper-case digits and returns -1 for any other
            // character, which the next check turns into an exception.
            int hi = Character.digit(hex.charAt(i * 2), 16);
            int lo = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("Illegal hex: " + hex);
            }
            bytes[i] = (byte) ((hi << 4) | lo);
        }
        return bytes;
    }

    public static String encodeBase64(byte[] bytes) {
        // NO_WRAP keeps the output on one line, and decoding uses the same flag.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(String base64) {
        return Base64.decode(base64, Base64.NO_WRAP);
    }
}
