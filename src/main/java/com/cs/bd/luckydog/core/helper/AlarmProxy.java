/*
 * Lazily creates a single process-wide CustomAlarm tagged luckydog_sdk and hands the same instance
 * to every caller.
 */
package com.cs.bd.luckydog.core.helper;

import android.content.Context;

import com.cs.bd.commerce.util.CustomAlarm;

/**
 * SDK 共用的闹钟
 */
public class AlarmProxy {
    private static volatile CustomAlarm sAlarm;

    public static CustomAlarm getAlarm(Context context) {
        if (sAlarm == null) {
            // Double-checked locking on the volatile field. The context given on the first call
            // builds the alarm, and later contexts are ignored.
            synchronized (AlarmProxy.class) {
                if (sAlarm == null) {
                    sAlarm = new CustomAlarm(context, "luckydog_sdk");
                }
            }
        }
        return sAlarm;
    }
}
