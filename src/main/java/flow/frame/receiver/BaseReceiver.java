/*
 * Broadcast receiver for a fixed list of actions that registers itself on the application context,
 * at most once, and logs each broadcast; subclasses extend onReceive.
 */
package flow.frame.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import flow.frame.util.FlowLog;

/**
 * 监听给定 action 的广播接收者，自行注册
 */
public class BaseReceiver extends BroadcastReceiver {
    protected final String mTag;
    private final String[] mActions;
    /**
     * Non-null once registered, which blocks a second registration.
     */
    private Context mRegistered;

    public BaseReceiver(String tag, String... actions) {
        mTag = tag;
        mActions = actions;
    }

    public synchronized void register(Context context) {
        if (mRegistered != null) {
            return;
        }
        // Registering on the application context ties the receiver to the process rather than to
        // the caller's lifetime.
        Context app = context.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        for (String action : mActions) {
            filter.addAction(action);
        }
        // On API 33 and later the receiver is registered as not exported, so only system
        // broadcasts and this app's own broadcasts reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(this, filter);
        }
        mRegistered = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        FlowLog.v(mTag, "onReceive: ", intent.getAction());
    }
}
