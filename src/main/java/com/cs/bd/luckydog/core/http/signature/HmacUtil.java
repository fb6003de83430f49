/*
 * Computes an HMAC-SHA256 digest keyed by a string, with the key and content both encoded as
 * UTF-8.
 */
package com.cs.bd.luckydog.core.http.signature;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC 签名
 */
public class HmacUtil {
    private static final String HMAC_SHA256 = "HmacSHA256";

    /**
     * @return content 以 UTF-8 编码后，用 key 计算的 HMAC-SHA256
     */
    public static byte[] hmacSha256(String key, String content) {
        try {
            // A new Mac is created per call, so concurrent callers never share one.
            Mac mac = Mac.getInstance(HMAC_SHA256);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), HMAC_SHA256));
            return mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any failure, including an unavailable algorithm or a null key or content, is
            // rethrown unchecked as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
