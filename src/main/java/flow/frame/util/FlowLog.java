/*
 * Thin wrapper over android.util.Log whose methods join any number of arguments into one message.
 */
package flow.frame.util;

import android.util.Log;

/**
 * 框架日志，多个参数以空格拼接；Throwable 参数打印其堆栈
 */
public class FlowLog {
    public static final String TAG = "FlowLog";

    public static void v(String tag, Object... msgs) {
        Log.v(tag, join(msgs));
    }

    public static void d(String tag, Object... msgs) {
        Log.d(tag, join(msgs));
    }

    public static void w(String tag, Object... msgs) {
        Log.w(tag, join(msgs));
    }

    public static void e(String tag, Object... msgs) {
        Log.e(tag, join(msgs));
    }

    /**
     * Logs under the shared TAG, with the throwable's stack trace as the whole message.
     */
    public static void e(Throwable e) {
        Log.e(TAG, join(e));
    }

    /**
     * @return 各参数以空格拼接，Throwable 为其堆栈
     */
    public static String join(Object... msgs) {
        StringBuilder sb = new StringBuilder();
        if (msgs != null) {
            for (Object msg : msgs) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                // String.valueOf turns null into "null", so join("a", 1, null) gives "a 1 null"; a
                // null array gives an empty string.
                sb.append(msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg));
            }
        }
        return sb.toString();
    }
}
