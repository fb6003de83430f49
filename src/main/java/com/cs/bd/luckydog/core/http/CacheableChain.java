/*
 * A chain that runs a fixed action and keeps its result for later runs until clear is called, so a
 * MergeAction using it skips the request once a value is held.
 */
package com.cs.bd.luckydog.core.http;

import flow.frame.util.callback.ResultCallback;

public class CacheableChain<Result> extends MergeAction.AbsChain<Object> {
    private final AbsAction<Result> action;
    private volatile Object result;
    private ResultCallback<Result, Boolean> mCacheIf;

    public CacheableChain(AbsAction<Result> action) {
        this.action = action;
    }

    @Override public AbsAction genNext(Object prev) throws Exception {
        return action;
    }

    public void clear() {
        result = null;
    }

    @Override public Object proceed(AbsAction action) throws Exception {
        Object tmp = result;
        if (tmp == null) {
            synchronized (this) {
                tmp = result;
                if (tmp == null) {
                    tmp = super.proceed(action);
                    // A null result, or one rejected by cacheIf, is returned but not stored, so
                    // the next call requests again; with no callback set, every non-null result is
                    // stored.
                    result = tmp != null && cacheIf((Result) tmp) ? tmp : null;
                }
            }
        }
        return tmp;
    }

    public CacheableChain<Result> setCacheIf(ResultCallback<Result, Boolean> cacheIf) {
        mCacheIf = cacheIf;
        return this;
    }

    protected boolean cacheIf(Result obj) {
        return mCacheIf != null ? Boolean.TRUE.equals(mCacheIf.onCall(obj)) : true;
    }
}
