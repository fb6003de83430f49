/*
 * Adapts Callback so the value reaches onMainCall through Threads.runOnUiThread instead of being
 * handled on the calling thread.
 */
package flow.frame.util.callback;

import flow.frame.async.Threads;

/**
 * 无论在哪个线程被调用，都在主线程执行 {@link #onMainCall(Object)}
 */
public abstract class MainThreadCallback<T> implements Callback<T> {

    /**
     * Final, so subclasses cannot skip the thread switch; the value is captured for the posted
     * Runnable.
     */
    @Override
    public final void onCall(final T t) {
        Threads.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onMainCall(t);
            }
        });
    }

    public abstract void onMainCall(T t);
}
