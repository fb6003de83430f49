/*
 * Replacement for the maker's utility library (stubs/): a small working version of only the members
 * that this project calls.
 */
package com.cs.bd.commerce.util.io;

import java.nio.charset.StandardCharsets;

public class StringUtils {

    public static byte[] stringToByteArray(String s) {
        return s != null ? s.getBytes(StandardCharsets.UTF_8) : null;
    }

    static String byteArrayToString(byte[] bytes, int len) {
        return new String(bytes, 0, len, StandardCharsets.UTF_8);
    }

    /** @return the object's string, or an empty string for null */
    public static String toString(Object o) {
        return o != null ? o.toString() : "";
    }
}
