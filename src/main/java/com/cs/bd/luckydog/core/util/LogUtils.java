/*
 * Gates verbose, debug and info logging behind a global switch that is off by default, while error
 * logging always goes out.
 */
package com.cs.bd.luckydog.core.util;

import android.util.Log;

import flow.frame.util.FlowLog;

/**
 * SDK 日志：多个参数以空格拼接，Throwable 打印堆栈；关闭后只输出 e 级别
 */
public class LogUtils {
    /**
     * Volatile, so a switch flipped on one thread is seen by loggers running on other threads.
     */
    private static volatile boolean sEnable = false;

    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    public static boolean isShowLog() {
        return sEnable;
    }

    public static void v(String tag, Object... msgs) {
        if (sEnable) {
            // Messages are joined only when logging is enabled, so disabled calls skip the string
            // building.
            Log.v(tag, FlowLog.join(msgs));
        }
    }

    public static void d(String tag, Object... msgs) {
        if (sEnable) {
            Log.d(tag, FlowLog.join(msgs));
        }
    }

    public static void i(String tag, Object... msgs) {
        if (sEnable) {
            Log.i(tag, FlowLog.join(msgs));
        }
    }

    public static void e(String tag, Object... msgs) {
        // Not gated: errors are logged even while the switch is off.
        Log.e(tag, FlowLog.join(msgs));
    }
}
