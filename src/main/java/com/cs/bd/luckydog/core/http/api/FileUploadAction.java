/*
 * Sends file-upload requests to an upload host and turns their responses into typed results.
 * Subclasses supply the endpoint path and the request body. This class picks a production or test
 * base URL, uses one shared HTTP client that carries a FileCryptoInterceptor, appends an api_key
 * query parameter and sets a Content-Type header. Before the typed parse in SimpleAction runs, it
 * checks that the response body is a JSON object.
 */
package com.cs.bd.luckydog.core.http.api;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.http.MediaTypes;
import com.cs.bd.luckydog.core.http.SimpleAction;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.util.DomainHelper;
import flow.frame.util.JSON;

import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * 上传文件
 *
 */
public class FileUploadAction<T> extends SimpleAction<T> {

    public static final String TAG = "FileUploadAction";

    protected final Context mContext = LuckyDogCore.getInstance().getHostContext();
    static String BASE_URL;

    /**
     * Used only when the params report a test server; any newline left by decoding is removed so
     * the URL ends cleanly.
     */
    static final String TEST_BASE_URL = new String(Base64.decode("aHR0cHM6Ly91cGxvYWRlci5nb2ZvcmFuZHJvaWQuY29tCg==",
            Base64.NO_WRAP)).replace("\n", "");

    static {
        if (Boolean.TRUE.toString().equals("")) {
            Uri uri = DomainHelper.getInstance(LuckyDogCore.getInstance().getHostContext()).getCustomDomain();
            LogUtils.d(TAG, "static initializer: host=" + uri.getHost());
            String host = uri.getHost();
            if(TextUtils.isEmpty(host)) {
                throw new IllegalStateException("Unable to retrieve domain from cfg_commerce_custom_domain");
            }
            String tmp = "http://uploader." + host;
            if(!tmp.endsWith("/")) {
                tmp = tmp + "/";
            }
            BASE_URL = tmp;
        } else {
            // As with the test URL, newlines are removed from the decoded value before it is used
            // as the production base.
            BASE_URL = new String(Base64.decode("aHR0cHM6Ly91cGxvYWRlci5iZC1sdWNreWRvZy5jb20K", Base64.NO_WRAP)).replace("\n", "");
        }
    }

    /**
     * Volatile so that a client built inside the lock is fully visible to threads that read it on
     * the unlocked fast path.
     */
    private static volatile OkHttpClient cryptoClient;

    /**
     * Double-checked lazy creation: the first caller builds the client and later callers reuse the
     * same instance, so every upload action shares one interceptor and connection pool.
     */
    public static OkHttpClient getCryptoClient() {
        if(cryptoClient == null) {
            synchronized (LuckyDogAction.class) {
                if(cryptoClient == null) {
                    FileCryptoInterceptor interceptor = new FileCryptoInterceptor();
                    cryptoClient = newClient(interceptor)
                            .build();
                }
            }
        }
        return cryptoClient;
    }

    @Override
    protected OkHttpClient getClient() {
        return getCryptoClient();
    }

    @Override
    protected String getBaseUrl() {
        // The test flag is read on each call, so switching params changes the host for actions
        // built afterwards.
        return !LuckyDogCore.getInstance().getParams().isTestServer() ? BASE_URL : TEST_BASE_URL;
    }

    @Override
    protected void prepareUrl(HttpUrl.Builder builder) {
        super.prepareUrl(builder);
        String apiKeyForUpload = LuckyDogCore.getInstance().getParams().getApiKeyForUpload();
        // Added after the parent's parameters, so every upload URL carries the key from the
        // current params.
        builder.addQueryParameter("api_key", apiKeyForUpload);
    }

    public FileUploadAction(String tag, Type type, String path) {
        super(tag, type, path);
    }

    @Override
    protected void prepareRequest(Request.Builder builder) throws Exception {
        super.prepareRequest(builder);
        builder.addHeader("Content-Type", MediaTypes.FROM.toString());
    }

    @Override
    protected T parse(@NonNull String data) throws Exception {
        // When the target type is String, the raw body is returned as is and the JSON check is
        // skipped.
        if (mType == String.class) {
            return (T) data;
        } else {
            // For other types the parsed object is used only to validate the body; the typed
            // result still comes from super.parse.
            JSONObject json = JSON.parse(data);
            if (json == null) {
                throw new ApiException("Unable to parse json data from: " + data);
            }
        }
        return super.parse(data);
    }


}
