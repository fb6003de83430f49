/*
 * Replacement for the maker's utility library (stubs/): a small working version of only the members
 * that this project calls.
 */
package com.cs.bd.commerce.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.util.SparseArray;

/**
 * Repeating alarms through AlarmManager, told apart by id; each fires its listener on the main
 * thread through a receiver that this alarm registers.
 */
public class CustomAlarm {
    private static final String EXTRA_ID = "alarm_id";

    public interface OnAlarmListener {
        void onAlarm(int alarmId);
    }

    private final Context mContext;
    private final String mAction;
    private final SparseArray<OnAlarmListener> mListeners = new SparseArray<>();

    public CustomAlarm(Context context, String name) {
        mContext = context.getApplicationContext();
        mAction = mContext.getPackageName() + ".alarm." + name;
        IntentFilter filter = new IntentFilter(mAction);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int id = intent.getIntExtra(EXTRA_ID, -1);
                OnAlarmListener listener;
                synchronized (mListeners) {
                    listener = mListeners.get(id);
                }
                if (listener != null) {
                    listener.onAlarm(id);
                }
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, filter);
        }
    }

    /**
     * @param wakeUp whether the alarm wakes the device
     */
    public void alarmRepeat(int alarmId, long firstDelay, long interval, boolean wakeUp, OnAlarmListener listener) {
        synchronized (mListeners) {
            mListeners.put(alarmId, listener);
        }
        Intent intent = new Intent(mAction).setPackage(mContext.getPackageName()).putExtra(EXTRA_ID, alarmId);
        PendingIntent operation = PendingIntent.getBroadcast(mContext, alarmId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(wakeUp ? AlarmManager.ELAPSED_REALTIME_WAKEUP : AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + firstDelay, interval, operation);
    }
}
