/*
 * Hands out whatever the creator returns, calling it with null on every obtain; nothing is kept or
 * reused in this class.
 */
package flow.frame.util;

import flow.frame.util.callback.ResultCallback;

/**
 * 实例池：每次取用由 creator 提供实例
 */
public class InstancePool<T> {
    private final ResultCallback<Void, T> creator;

    public InstancePool(ResultCallback<Void, T> creator) {
        this.creator = creator;
    }

    public T obtain() {
        return creator.onCall(null);
    }
}
