/*
 * Replacement for the maker's utility library (stubs/): a small working version of only the members
 * that this project calls.
 */
package com.cs.bd.commerce.util.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CustomThreadExecutorProxy {
    private static final CustomThreadExecutorProxy INSTANCE = new CustomThreadExecutorProxy();

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static CustomThreadExecutorProxy getInstance() {
        return INSTANCE;
    }

    /** Runs the task on a background thread. */
    public void execute(Runnable task) {
        mExecutor.execute(task);
    }

    /** Posts the task to the main thread. */
    public void runOnMainThread(Runnable task) {
        mMainHandler.post(task);
    }

    public void runOnMainThread(Runnable task, long delay) {
        mMainHandler.postDelayed(task, delay);
    }
}
