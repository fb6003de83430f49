/*
 * Signs every outgoing request with an HMAC-SHA256 of its method, encoded path, encoded query and
 * body, keyed by the core's API secret. The URL-safe Base64 of that digest goes out in an
 * Authorization header. The body is read out to be signed, and for POST the request is given a
 * fresh JSON body built from the same text.
 */
package com.cs.bd.luckydog.core.http.api;

import android.support.annotation.NonNull;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.http.MediaTypes;
import com.cs.bd.luckydog.core.http.signature.Base64;
import com.cs.bd.luckydog.core.http.signature.HmacUtil;
import com.cs.bd.luckydog.core.util.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Adds Authorization header for per request
 */
public class CryptoInterceptor implements Interceptor {

    public static final String TAG = "CryptoInterceptor";

    /**
     * Body bytes are decoded with the platform default charset before signing.
     */
    private static final Charset DEF_CHARSET = Charset.defaultCharset();

    private static final String HEADER_SIGN = "Authorization";

    private Request encryptRequest(Request req) throws IOException {
        String body = "";
        RequestBody reqBody = req.body();
        if (reqBody != null) {
            Buffer buffer = new Buffer();
            reqBody.writeTo(buffer);
            body = buffer.readString(DEF_CHARSET);
        }

        HttpUrl url = req.url();
        String query = url.encodedQuery();
        String path = url.encodedPath();
        // Fields are joined with newlines. A URL without a query contributes the text "null", and
        // a bodiless request leaves an empty last line, e.g. a GET to /a with no query signs
        // "GET\n/a\nnull\n".
        String content = req.method() + "\n" + path + "\n" + query + "\n" + body;
        byte[] hmac = HmacUtil.hmacSha256(LuckyDogCore.getInstance().getParams().getApiSecret(), content);
        String auth = Base64.encodeBase64URLSafeString(hmac);

        if (LogUtils.isShowLog()) {
            LogUtils.d(TAG, "encryptRequest: ==================================================================");
            LogUtils.d(TAG, "encryptRequest: Method: ", req.method());
            LogUtils.d(TAG, "encryptRequest: Url: ", url);
            LogUtils.d(TAG, "encryptRequest: Authorization: ", auth);
            LogUtils.d(TAG, "encryptRequest: Payload: ", body);
        }

        Request.Builder builder = req.newBuilder();
        builder.addHeader(HEADER_SIGN, auth);
        if ("POST".equals(req.method())) {
            // The POST body is rebuilt from the text already read, so the signed text and the sent
            // body match; other methods keep their original body.
            reqBody = RequestBody.create(MediaTypes.JSON, body);
            builder.post(reqBody);
        }
        return builder.build();
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request req = chain.request();

        req = encryptRequest(req);

        return chain.proceed(req);
    }
}
