/*
 * Fetches AB configuration over HTTP with OkHttp. A caller gets an IAbHandler from newHandler(),
 * and each start() hands request() to Threads.run. request() builds the URL from the server named
 * in a system property, runs the call synchronously, and reports either the JSON body or a reason
 * code to the listener through Threads.runOnUiThread. A single OkHttpClient in the singleton
 * serves every request.
 */
package flow.frame.lib;

import android.content.Context;

import flow.frame.async.Threads;
import flow.frame.util.FlowLog;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 向系统属性 {@link #SERVER_PROPERTY} 指定的服务器请求 AB 配置；没有指定服务器时请求失败
 */
public class AbHelper implements IAbHelper {
    public static final String TAG = "AbHelper";
    public static final String SERVER_PROPERTY = "luckydog.server";
    static final String PATH = "api/v1/ab";
    /**
     * 没有配置服务器
     */
    public static final int REASON_NO_SERVER = 1;
    /**
     * 请求或响应失败
     */
    public static final int REASON_REQUEST = 2;

    private static final AbHelper INSTANCE = new AbHelper();
    /**
     * Shared by all handlers, so requests reuse one client's connection pool.
     */
    private final OkHttpClient mClient = new OkHttpClient();

    public static AbHelper getInstance() {
        return INSTANCE;
    }

    @Override
    public IAbHandler newHandler(final Context context, final String bid, final Env env, final IAbListener listener) {
        return new IAbHandler() {
            @Override
            public void start() {
                Threads.run(new Runnable() {
                    @Override
                    public void run() {
                        request(context, bid, env, listener);
                    }
                });
            }
        };
    }

    private void request(Context context, final String bid, Env env, final IAbListener listener) {
        String server = System.getProperty(SERVER_PROPERTY);
        // HttpUrl.parse returns null for a malformed value, so an unparseable server is reported
        // the same way as a missing one, with REASON_NO_SERVER.
        HttpUrl base = server != null ? HttpUrl.parse(server) : null;
        if (base == null) {
            FlowLog.w(TAG, "request: no server in", SERVER_PROPERTY);
            fail(listener, bid, REASON_NO_SERVER);
            return;
        }
        // The fixed path is appended after any path the server value already has, followed by bid,
        // the package name and the env's CID as query parameters.
        HttpUrl url = base.newBuilder().addPathSegments(PATH)
                .addQueryParameter("bid", bid)
                .addQueryParameter("pkg", context.getPackageName())
                .addQueryParameter("cid", env != null ? env.getCID() : null)
                .build();
        // try-with-resources closes the response on every path, including the early return for a
        // failed status.
        try (Response resp = mClient.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = resp.body();
            // Any non-2xx status or a missing body counts as REASON_REQUEST.
            if (!resp.isSuccessful() || body == null) {
                fail(listener, bid, REASON_REQUEST);
                return;
            }
            // The body is read here, before switching threads, because the response is closed when
            // the try block exits.
            final String json = body.string();
            Threads.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish(bid, json);
                }
            });
        } catch (Exception e) {
            // Network errors, read errors and any other exception all end as REASON_REQUEST.
            FlowLog.w(TAG, "request: ", e);
            fail(listener, bid, REASON_REQUEST);
        }
    }

    /**
     * Failures reach the listener through Threads.runOnUiThread, the same route as successes.
     */
    private static void fail(final IAbListener listener, final String bid, final int reason) {
        Threads.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onException(bid, reason);
            }
        });
    }
}
