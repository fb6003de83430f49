/*
 * Runs a list of chains in order as one action. Each chain picks the next action from the previous
 * chain's result and runs it, and the result is stored under that action's class. Subclasses
 * implement prepareResult to build T from the collected results. They never send a request of
 * their own, so newRequest returns null.
 */
package com.cs.bd.luckydog.core.http;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import flow.frame.util.JSONBean;
import flow.frame.util.callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public abstract class MergeAction<T> extends AbsAction<T> {
    public static abstract class AbsChain<Prev> {
        public abstract AbsAction genNext(Prev preResult) throws Exception;

        public Object proceed(AbsAction action) throws Exception {
            return action.proceed();
        }
    }

    public MergeAction(String tag) {
        super(tag, null);
    }
    private final ArrayList<AbsChain> mActions = new ArrayList<>();

    @Override protected Request newRequest() throws Exception {
        return null;
    }

    @Override public T proceed() throws Exception {
        MergedResult result = new MergedResult();

        // Iterates a copy, so chains merged while a run is in progress take effect only on the
        // next run.
        List<AbsChain> callbacks = (List<AbsChain>) mActions.clone();
        Object lastResult = null;
        AbsAction nextAction;

        for (AbsChain chain : callbacks) {
            nextAction = chain.genNext(lastResult);
            lastResult = chain.proceed(nextAction);
            // Keys are action classes, so two chains running the same class leave only the later
            // result; for example, results A then B from one class keep only B.
            result.results.put(nextAction.getClass(), lastResult);
        }

        return prepareResult(result);
    }

    public MergeAction<T> merge(@NonNull AbsAction action) {
        return merge(action, false);
    }

    /**
     * A false flag wraps the action in a SimpleChain that requests every time; true wraps it in a
     * CacheableChain with no callback, which stores any non-null result.
     */
    public MergeAction<T> merge(@NonNull AbsAction action, boolean cacheable) {
        return merge(!cacheable ?
                new SimpleChain(action) :
                new CacheableChain(action));
    }

    public MergeAction<T> merge(@NonNull AbsAction action, @NonNull ResultCallback<T, Boolean> cacheIf) {
        return merge(new CacheableChain(action).setCacheIf(cacheIf));
    }

    public MergeAction<T> merge(AbsChain chain) {
        mActions.add(chain);
        return this;
    }

    protected abstract T prepareResult(MergedResult result) throws Exception;

    public static class MergedResult extends JSONBean {
        @SerializedName("Results") final Map<Class, Object> results = new HashMap<>();

        public static MergedResult from(Class clz, Object result) {
            MergedResult mergedResult = new MergedResult();
            mergedResult.results.put(clz, result);
            return mergedResult;
        }

        public <T> T get(Class<? extends AbsAction<T>> type) {
            return (T) results.get(type);
        }

        public <T> T getRaw(Class type) {
            return (T) results.get(type);
        }
    }
}
