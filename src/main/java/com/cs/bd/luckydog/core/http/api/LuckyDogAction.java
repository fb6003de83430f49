/*
 * Builds reward-server requests on one shared OkHttp client that carries a CryptoInterceptor,
 * takes the base URL from the host's custom domain, appends the api key, and unwraps the JSON
 * envelope of each response. parse calls parseFromRawJson, which checks the code with tellCode,
 * converts the data node with parseData and then injects server time with prepareResult;
 * subclasses can override each step.
 */
package com.cs.bd.luckydog.core.http.api;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.http.SimpleAction;
import com.cs.bd.luckydog.core.http.bean.BaseBean;

import flow.frame.util.DomainHelper;
import flow.frame.util.JSON;

import org.json.JSONObject;

import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 奖励服务器的接口：请求带 api key 与 {@link CryptoInterceptor} 的签名；响应为
 * {"code": 响应码, "timestamp": 服务器时间, "data": 数据}，响应码不是 {@link RespCode#SUCCESS} 时抛出带该码的 {@link ApiException}
 */
public class LuckyDogAction<T> extends SimpleAction<T> {

    /**
     * Static, so every instance of this class and its subclasses shares one client and its
     * connection pool. It is volatile for the double-checked locking below.
     */
    private static volatile OkHttpClient cryptoClient;

    public LuckyDogAction(String tag, Type type, String apiPath) {
        super(tag, type, apiPath);
    }

    public static OkHttpClient getCryptoClient() {
        if (cryptoClient == null) {
            synchronized (LuckyDogAction.class) {
                if (cryptoClient == null) {
                    cryptoClient = newClient(new CryptoInterceptor()).build();
                }
            }
        }
        return cryptoClient;
    }

    @Override
    protected OkHttpClient getClient() {
        return getCryptoClient();
    }

    /**
     * 宿主 cfg_commerce_custom_domain 配置的域名
     */
    @Override
    protected String getBaseUrl() {
        Uri uri = DomainHelper.getInstance(LuckyDogCore.getInstance().getHostContext()).getCustomDomain();
        // Only the scheme and host survive, so any port or path in the configured domain is
        // dropped. A domain without a host fails fast with IllegalStateException instead of
        // building a broken URL.
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            throw new IllegalStateException("Unable to retrieve domain from cfg_commerce_custom_domain");
        }
        return uri.getScheme() + "://" + host + "/";
    }

    /**
     * 请求带上接入方的 api key
     */
    @Override
    protected void prepareUrl(HttpUrl.Builder builder) {
        super.prepareUrl(builder);
        // Added after the parent's parameters, on every request made through this class.
        builder.addQueryParameter("api_key", LuckyDogCore.getInstance().getParams().getApiKey());
    }

    @Override
    protected T parse(@NonNull String json) throws Exception {
        return parseFromRawJson(json);
    }

    protected T parseFromRawJson(String json) throws Exception {
        JSONObject raw = JSON.parse(json);
        // A null parse result is reported as an ApiException that carries the raw body.
        if (raw == null) {
            throw new ApiException("Unable to parse json data from: " + json);
        }
        // A response without a code is read as -1 and goes through the same check, so nothing is
        // parsed unless the code equals success.
        tellCode(raw.optInt("code", -1));
        Object data = raw.opt("data");
        // Missing data hands null to parseData. Otherwise the node's string form, whether an
        // object or an array, is mapped to mType by the JSON helper.
        T result = parseData(data != null ? data.toString() : null);
        // Server time is injected only after the code check and data parsing have both succeeded.
        prepareResult(raw, result);
        return result;
    }

    /**
     * 响应码不是成功时抛出 {@link ApiException}
     */
    protected void tellCode(int code) throws Exception {
        if (code != RespCode.SUCCESS) {
            throw new ApiException("Error code : " + code, code);
        }
    }

    protected T parseData(String data) throws Exception {
        return JSON.from(data, mType);
    }

    /**
     * 把服务器时间注入结果
     */
    protected void prepareResult(JSONObject raw, T result) throws Exception {
        // A missing timestamp is injected as 0.
        BaseBean.injectTimestamp(result, raw.optLong("timestamp"));
    }
}
