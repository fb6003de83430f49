/*
 * Signs upload requests with an HMAC-SHA256 keyed by the upload secret and adds the URL-safe
 * Base64 digest as an X-Auth-Token header. Unlike the Authorization signer, it never reads the
 * request body, so the request is forwarded with its body untouched.
 */
package com.cs.bd.luckydog.core.http.api;

import android.support.annotation.NonNull;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.http.signature.Base64;
import com.cs.bd.luckydog.core.http.signature.HmacUtil;
import com.cs.bd.luckydog.core.util.LogUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds X-Auth-Token header for per request
 */
public class FileCryptoInterceptor implements Interceptor {

    public static final String TAG = "FileCryptoInterceptor";

    private static final String HEADER_SIGN = "X-Auth-Token";

    private Request encryptRequest(Request req) throws IOException {
        // The body part of the signed text is always empty, so only method, encoded path and
        // encoded query are covered, e.g. "POST\n/a\nnull\n" for a POST to /a with no query.
        String body = "";
        HttpUrl url = req.url();
        String query = url.encodedQuery();
        String path = url.encodedPath();
        String content = req.method() + "\n" + path + "\n" + query + "\n" + body;
        byte[] hmac = HmacUtil.hmacSha256(LuckyDogCore.getInstance().getParams().getApiSecretForUpload(), content);
        String auth = Base64.encodeBase64URLSafeString(hmac);

        if (LogUtils.isShowLog()) {
            LogUtils.d(TAG, "encryptRequest: ==================================================================");
            LogUtils.d(TAG, "encryptRequest: Method: ", req.method());
            LogUtils.d(TAG, "encryptRequest: Url: ", url);
            LogUtils.d(TAG, "encryptRequest: X-Auth-Token: ", auth);
            LogUtils.d(TAG, "encryptRequest: Payload: ", body);
        }

        Request.Builder builder = req.newBuilder();
        // addHeader appends rather than replaces an existing X-Auth-Token value.
        builder.addHeader(HEADER_SIGN, auth);
        return builder.build();
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request req = chain.request();

        req = encryptRequest(req);

        return chain.proceed(req);
    }
}
