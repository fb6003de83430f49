/*
 * Builds requests for a server from the base address plus this action's path, adding a device
 * query parameter and a millisecond timestamp to each request. The device value is computed once
 * per process and shared by every subclass. Subclasses supply the base address and can change the
 * request through prepareRequest or build a client with logging through newClient.
 */
package com.cs.bd.luckydog.core.http;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.http.api.Device;
import com.cs.bd.luckydog.core.http.signature.Base64;
import com.cs.bd.luckydog.core.util.LogUtils;

import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class SimpleAction<T> extends AbsAction<T> {
    public static final String TAG = "SimpleAction";
    private static String sDeviceInfo;

    private static final String
            SLASH = "/";

    protected final Context mContext;

    private final String path;

    public SimpleAction(String tag, Type type, String path) {
        super(tag, type);
        // A single leading slash is dropped so the path is appended to the base path without an
        // empty segment.
        this.path = path.startsWith(SLASH) ? path.substring(SLASH.length()) : path;
        mContext = LuckyDogCore.getInstance().getHostContext();
    }

    protected static OkHttpClient.Builder newClient(@Nullable Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Full bodies are logged only while logging is enabled, and the caller's interceptor is
        // added after the logger.
        if (LogUtils.isShowLog()) {
            builder.addInterceptor(
                    new HttpLoggingInterceptor()
                            .setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        return builder;
    }

    abstract protected String getBaseUrl();

    protected void prepareUrl(HttpUrl.Builder builder) {
        builder.addPathSegments(path);
        // The Device description is Base64 URL-safe encoded on first use and then reused, since it
        // is held in a static field.
        if (sDeviceInfo == null) {
            String deviceInfo = Device.newInstance(mContext).toString();
            LogUtils.v(mTag, "[HttpLog] ", "Device:" + deviceInfo);
            sDeviceInfo = Base64.encodeBase64URLSafeString(deviceInfo.getBytes());
        }
        LogUtils.i(TAG, "Device = " + Device.newInstance(mContext).toString());
        builder.addQueryParameter("device", sDeviceInfo);
        String timestamp = String.valueOf(System.currentTimeMillis());
        builder.addQueryParameter("timestamp", timestamp);
    }

    protected void prepareRequest(Request.Builder builder) throws Exception {

    }

    @Override protected Request newRequest() throws Exception {
        // The luckydog.server setting points every action at that server instead of its own.
        String url = System.getProperty("luckydog.server");
        if (TextUtils.isEmpty(url)) {
            url = getBaseUrl();
        }
        if(!url.endsWith(SLASH)){
            url += SLASH;
        }
        // HttpUrl.parse returns null for a malformed address, so the base URL must be a valid http
        // or https URL.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        prepareUrl(urlBuilder);
        HttpUrl builtUrl = urlBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(builtUrl);
        prepareRequest(requestBuilder);
        return requestBuilder.build();
    }
}
