package com.cs.bd.luckydog.core.http.signature;

/**
 * 签名用的 Base64 编码
 */
public class Base64 {

    /**
     * URL 安全（- 与 _ 代替 + 与 /）且不补 = 的 Base64
     */
    public static String encodeBase64URLSafeString(byte[] bytes) {
        // NO_WRAP keeps the result on one line with no newlines.
        return android.util.Base64.encodeToString(bytes,
                android.util.Base64.URL_SAFE | android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP);
    }
}
