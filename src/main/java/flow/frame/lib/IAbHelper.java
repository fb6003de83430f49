package flow.frame.lib;

import android.content.Context;

/**
 * AB 配置的请求
 */
public interface IAbHelper {

    /**
     * Nothing is sent until start() is called on the returned handler.
     */
    IAbHandler newHandler(Context context, String bid, Env env, IAbListener listener);

    /**
     * 一次 AB 请求
     */
    interface IAbHandler {
        void start();
    }

    /**
     * 在主线程回调结果；bid 为所请求的 AB 业务 id
     */
    interface IAbListener {
        /**
         * json is the raw response body, passed on unparsed.
         */
        void onFinish(String bid, String json);

        /**
         * reason is one of the REASON_ constants of the implementation.
         */
        void onException(String bid, int reason);
    }
}
