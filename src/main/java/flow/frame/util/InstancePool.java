package flow.frame.util;

import flow.frame.util.callback.ResultCallback;

import java.util.LinkedList;

/**
 * 可回收实例池：没有空闲实例时由 creator 创建
 */
public class InstancePool<T> {
    private final LinkedList<T> idle = new LinkedList<>();
    private final ResultCallback<Void, T> creator;

    public InstancePool(ResultCallback<Void, T> creator) {
        this.creator = creator;
    }

    public synchronized T obtain() {
        T t = idle.poll();
        return t != null ? t : creator.onCall(null);
    }

    public synchronized void recycle(T t) {
        if (t != null && !idle.contains(t)) {
            idle.add(t);
        }
    }
}
