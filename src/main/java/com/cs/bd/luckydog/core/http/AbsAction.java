/*
 * Base for a single HTTP call whose answer is parsed into T. proceed builds the request from the
 * subclass's newRequest and executes it synchronously on the calling thread. It turns a non-2xx
 * status, a null body or an empty body into an HttpException before parsing. asTask wraps the same
 * call for the async task framework, and asCacheableAction wraps it in a MergeAction that keeps
 * the last acceptable result.
 */
package com.cs.bd.luckydog.core.http;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.async.Task;
import flow.frame.util.JSON;
import flow.frame.util.callback.ResultCallback;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class AbsAction<T> {
    private volatile OkHttpClient client;

    protected final String mTag;
    protected final Type mType;

    public AbsAction(String tag, Type type) {
        mTag = tag;
        mType = type;
    }

    /**
     * Built lazily once per action instance with double-checked locking; the volatile field makes
     * the finished client visible to other threads.
     */
    protected OkHttpClient getClient() {
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .build();
                }
            }
        }
        return client;
    }

    public T proceed() throws Exception {
        LogUtils.v(mTag, "[HttpLog] ", "start===================================================================");

        Request request = newRequest();
        LogUtils.v(mTag, "[HttpLog] ", "Request URL:" + request.url());
        Response resp = getClient().newCall(request).execute();

        ResponseBody body = resp.body();

        // The error body is read into the message so the server's reason travels with the
        // exception.
        if (!resp.isSuccessful()) {
            String failInfo = "Resp is not successful";
            if (body != null) {
                failInfo += ": " + collectFailBody(body);
            }
            throw new HttpException(failInfo);
        }

        if (body == null) {
            String msg = "get null body from request:" + request + ", code:" + resp.code();
            LogUtils.e(mTag, "proceed: ", msg);
            throw new HttpException(msg);
        }

        final String content;
        content = body.string();
        if (TextUtils.isEmpty(content)) {
            String msg = "get empty content from body, request:" + request;
            LogUtils.e(mTag, "proceed: ", msg);
            throw new HttpException(msg);
        }
        T result = parse(content);

        LogUtils.v(mTag, "[HttpLog] ", "Response Body:" + result);
        LogUtils.v(mTag, "[HttpLog] ", "end===================================================================");
        return result;
    }

    protected String collectFailBody(ResponseBody body) throws IOException {
        return body.string();
    }

    protected abstract Request newRequest() throws Exception;

    /**
     * When mType is String.class the raw text is returned unparsed; any other type goes through
     * JSON.from.
     */
    protected T parse(@NonNull String s) throws Exception {
        return mType != String.class ?
                JSON.from(s, mType) :
                (T) s;
    }

    public Task<Void, T> asTask() {
        return new Task<Void, T>() {
            @Override public T exec(Void unused) throws Exception {
                return proceed();
            }
        };
    }

    public MergeAction<T> asCacheableAction() {
        return asCacheableAction(new ResultCallback<T, Boolean>() {
            @Override public Boolean onCall(T arg) {
                return arg != null;
            }
        });
    }

    /**
     * Wraps this action as the single cacheable chain of a new MergeAction. prepareResult fetches
     * the result keyed by this action's class, which is the key MergeAction stores it under. The
     * cache lives in the returned MergeAction, so each call here starts with an empty one.
     */
    public MergeAction<T> asCacheableAction(@NonNull ResultCallback<T, Boolean> cacheIf) {
        final Class clz = getClass();

        return new MergeAction<T>(mTag) {
            @Override protected T prepareResult(MergedResult result) throws Exception {
                return (T) result.get(clz);
            }
        }
                .merge(this, cacheIf);
    }
}
