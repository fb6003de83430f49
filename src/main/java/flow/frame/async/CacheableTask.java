/*
 * Wraps another Task and memoizes its result in an AtomicReference, so repeated exec calls return
 * the cached value without rerunning the wrapped task. The cache ignores params: once a value is
 * held, a call with different params gets that same value. A fresh result is kept only when it is
 * non-null and cacheIf accepts it. clear empties the cache.
 */
package flow.frame.async;

import android.support.annotation.Nullable;

import flow.frame.util.callback.ResultCallback;

import java.util.concurrent.atomic.AtomicReference;

/**
 * cacheable task
 */
public class CacheableTask<Params, Result> extends Task<Params, Result> {
    private final AtomicReference<Result> holder = new AtomicReference<>();
    private final Task<Params, Result> task;
    private final ResultCallback<Result, Boolean> cacheIf;

    /**
     * 构建相关的 Task
     *
     * @param cacheIf 结果是否需要缓存
     */
    public CacheableTask(Task<Params, Result> task, @Nullable ResultCallback<Result, Boolean> cacheIf) {
        this.task = task;
        this.cacheIf = cacheIf;
    }

    /**
     * 清除缓存
     */
    public void clear() {
        holder.set(null);
    }

    /**
     * 获取缓存
     */
    @Nullable
    public Result get() {
        return holder.get();
    }

    @Override
    public Result exec(Params params) throws Exception {
        Result tmp = holder.get();
        if (tmp == null) {
            // Double-checked locking. Concurrent callers that find the cache empty queue on the
            // lock. The second read lets a waiter reuse a value stored by the thread that held the
            // lock. If that value was not cached, each waiter runs the wrapped task itself.
            synchronized (this) {
                tmp = holder.get();
                if (tmp == null) {
                    tmp = task.exec(params);
                    holder.set(tmp != null && cacheIf(tmp) ? tmp : null);
                    notifyAll();
                }
            }
        }
        return tmp;
    }

    /**
     * 判断 result 是否需要缓存
     */
    protected boolean cacheIf(Result obj) {
        // If a callback is given and it returns null or FALSE, the result is not cached.
        return cacheIf != null ? Boolean.TRUE.equals(cacheIf.onCall(obj)) : obj != null;
    }


}
