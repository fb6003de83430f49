/*
 * Runs one blocking HTTP call. A subclass builds the OkHttp Request from the params, and proceed
 * executes it on a client that is created lazily for each instance. proceed throws HttpException
 * when the status is not successful or the body is missing or empty, and otherwise hands the body
 * text to parse. parse returns the text unchanged when mType is String, and otherwise converts it
 * with JSON. task() wraps proceed so the call can run as a Task.
 */
package flow.frame.http;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import flow.frame.async.Task;
import flow.frame.util.FlowLog;
import flow.frame.util.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 一次请求
 */
public abstract class AbsAction<Params, Result> {

    /**
     * This is the simple name of the runtime subclass, not of AbsAction, and it is used as the log
     * tag.
     */
    protected final String mTag = getClass().getSimpleName();
    /**
     * Sets how parse handles the body: String.class returns the raw text, and any other Type goes
     * through JSON.from.
     */
    protected final Type mType;

    public AbsAction(Type type) {
        mType = type;
    }

    private volatile OkHttpClient client;

    /**
     * Double-checked locking on a volatile field creates at most one client per action instance.
     * Subclasses can override this method to supply a configured client.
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

    protected abstract Request newRequest(Params params) throws Exception;

    public Result proceed(Params params) throws Exception {

        // Stamps every log line of this call with the current time in milliseconds so they can be
        // matched up. Two calls started in the same millisecond get the same mark.
        String mark = "[HttpLog" + System.currentTimeMillis() + "] ";
        FlowLog.v(mTag, mark, "start===================================================================");

        Request request = newRequest(params);
        FlowLog.v(mTag, mark, "Request URL:" + request.url());

        FlowLog.v(mTag, mark, "Passed in params:" + params);

        // execute blocks the calling thread until the response arrives.
        Response resp = getClient().newCall(request).execute();

        // 请求返回的报文
        ResponseBody body = resp.body();
        // The success check comes before the null-body check. A failed response is therefore
        // reported as not successful, and the body text is appended only when there is a body.
        if (!resp.isSuccessful()) {
            // 处理错误
            String errInfo = "Resp is not successful";
            if (body != null) {
                errInfo += (": " + collectFailBody(body));
            }
            throw new HttpException(errInfo);
        }

        if (body == null) {
            String errInfo = "get null body from request:" + request + ", code:" + resp.code();
            FlowLog.e(mTag, "proceed: ", errInfo);
            throw new HttpException(errInfo);
        }

        // string() reads the whole body into memory.
        String strBody = body.string();
        // TextUtils.isEmpty is true for both null and "", so an empty 200 response is an error
        // rather than an input to parse.
        if (TextUtils.isEmpty(strBody)) {
            String errInfo = "get empty content from body, request:" + request;
            FlowLog.e(mTag, "proceed: ", errInfo);
            throw new HttpException(errInfo);
        }
        Result result = parse(strBody);
        FlowLog.v(mTag, mark, "Response Body:" + result);
        FlowLog.v(mTag, mark, "end===================================================================");
        return result;
    }

    protected String collectFailBody(ResponseBody body) throws IOException {
        return body.string();
    }

    protected Result parse(@NonNull String strBody) throws Exception {
        // The Type is compared by identity. Only String.class itself skips JSON parsing, so any
        // other Type, even one for a generic type, goes to JSON.from.
        if (mType != String.class) {
            return JSON.from(strBody, mType);
        } else {
            //noinspection unchecked
            return (Result) strBody;
        }
    }

    /**
     * Each call returns a new Task whose exec runs proceed on this same action, so all of these
     * tasks share one lazily created client.
     */
    public Task<Params, Result> task() {
        return new Task<Params, Result>() {
            @Override
            public Result exec(Params arg) throws Exception {
                return AbsAction.this.proceed(arg);
            }
        };
    }

}
