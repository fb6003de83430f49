/*
 * Tracks which activities are currently resumed by passing lifecycle events through a broadcast.
 * inject registers lifecycle callbacks on the application; for resume, pause, stop and destroy,
 * each callback calls send with the activity's path and flags. An instance of the receiver decodes
 * that intent in onReceive and hands it to onLifeCycle, which keeps a set of resumed paths that
 * hasAnyResumed reads. getPath gives each activity instance its own key, so a resume and a pause
 * from the same instance match up in the set.
 */
package com.cs.bd.luckydog.core.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cs.bd.luckydog.core.util.ActivityListenerImpl;

import flow.frame.receiver.BaseReceiver;
import flow.frame.receiver.BroadcastUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ActivityLifeReceiver extends BaseReceiver {

    public static final String TAG = "ActivityLifeReceiver";

    private static final String KEY_LIFE = "life";
    private static final String KEY_PATH = "path";
    private static final String KEY_FROM_CLIENT = "from_client";
    private static final String KEY_IS_FINISHING = "is_finishing";

    /**
     * Built from the class's canonical name, so send and the receiver's constructor use the same
     * action string.
     */
    private static final String ACTION = ActivityLifeReceiver.class.getCanonicalName() + ".ACTION";

    /**
     * Set by the first valid broadcast; until then hasAnyResumed reports true.
     */
    private volatile boolean mOnceReceived;

    /**
     * Paths of activities that have been resumed and not yet paused; a synchronized set, so add,
     * remove and isEmpty calls from different threads are serialized.
     */
    private final Set<String> mResumedMap = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Returns the registered callbacks so the caller can keep them. Created and started events are
     * not forwarded, and fromClient is copied into every broadcast.
     */
    public static ActivityListenerImpl inject(final Application app, final boolean fromClient) {
        ActivityListenerImpl impl = new ActivityListenerImpl() {
            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                final String path = getPath(activity);
                send(app, Life.RESUME, path, fromClient, activity.isFinishing());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                super.onActivityPaused(activity);
                final String path = getPath(activity);
                send(app, Life.PAUSE, path, fromClient, activity.isFinishing());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                super.onActivityStopped(activity);
                final String path = getPath(activity);
                send(app, Life.STOPPED, path, fromClient, activity.isFinishing());
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                final String path = getPath(activity);
                send(app, Life.DESTROY, path, fromClient, activity.isFinishing());
            }
        };
        app.registerActivityLifecycleCallbacks(impl);
        return impl;
    }

    public ActivityLifeReceiver() {
        super(TAG, ACTION);
    }

    /**
     * 检查当前是否有Activity Resume过
     */
    public boolean hasAnyResumed() {
        // True if any path is still resumed, or if no valid broadcast has arrived yet. For
        // example, after RESUME and then PAUSE for the same path, the set is empty and
        // mOnceReceived is true, so this returns false.
        return !mResumedMap.isEmpty() || !mOnceReceived;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A missing life extra defaults to -1, which fails the check below.
        int life = intent.getIntExtra(KEY_LIFE, -1);
        String path = intent.getStringExtra(KEY_PATH);
        boolean fromClient = intent.getBooleanExtra(KEY_FROM_CLIENT, false);
        boolean isFinishing = intent.getBooleanExtra(KEY_IS_FINISHING, false);

        // Drops intents with no valid life value (anything below RESUME, which is 1) or no path,
        // before they can mark the receiver as having received.
        if (life < Life.RESUME || TextUtils.isEmpty(path))
            return;

        mOnceReceived = true;

        onLifeCycle(life, path, fromClient, isFinishing);
    }

    /**
     * Only RESUME and PAUSE change the set; STOPPED and DESTROY leave it as it is.
     */
    public void onLifeCycle(int life, String path, boolean fromClient, boolean isFinishing) {
        if (Life.RESUME == life) {
            mResumedMap.add(path);
        } else if (Life.PAUSE == life) {
            mResumedMap.remove(path);
        }
    }

    /**
     * Class name plus hashCode, so a class a.Main whose instance has hashCode 42 gives
     * "a.Main_42", and two live instances of one class normally get different keys.
     */
    public static String getPath(Activity activity) {
        return activity.getClass().getCanonicalName() + "_" + activity.hashCode();
    }

    /**
     * Packs the four values into extras under the same keys that onReceive reads back.
     */
    public static void send(Context context, @Life int life, String path, boolean fromClient, boolean isFinishing) {
        Intent intent = new Intent(ACTION);
        intent.putExtra(KEY_LIFE, life);
        intent.putExtra(KEY_PATH, path);
        intent.putExtra(KEY_FROM_CLIENT, fromClient);
        intent.putExtra(KEY_IS_FINISHING, isFinishing);
        BroadcastUtil.get(context, false).send(intent);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Life {
        int RESUME = 1, PAUSE = 2, STOPPED = 3, DESTROY = 4;
    }

}
