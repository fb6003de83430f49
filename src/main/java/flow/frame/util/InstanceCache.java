/*
 * Keeps one instance per pair of class and parameter. The instance is created on first request,
 * either through the constructor callback or through the class's no-argument constructor, and then
 * passed to the init callback. Lookup and creation share the object's lock, and forEach walks a
 * snapshot of the values.
 */
package flow.frame.util;

import android.support.annotation.Nullable;
import android.util.Pair;

import flow.frame.util.callback.Callback;
import flow.frame.util.callback.ParamsResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按 类型 + 参数 缓存实例；没有设置构造器时以无参构造函数创建
 */
public class InstanceCache<T, P> {
    /**
     * Pair compares both parts with equals, so P needs matching equals and hashCode; (clz, null)
     * is a different key from (clz, x).
     */
    private final Map<Pair<Class<? extends T>, P>, T> cache = new HashMap<>();
    private ParamsResultCallback<Class<? extends T>, P, T> constructor;
    private Callback<T> initCallback;

    /**
     * Set this before the first get. The fallback path ignores params, so this callback is the
     * only way params reach a new instance.
     */
    public InstanceCache<T, P> setConstructor(ParamsResultCallback<Class<? extends T>, P, T> constructor) {
        this.constructor = constructor;
        return this;
    }

    public InstanceCache<T, P> setInitCallback(Callback<T> initCallback) {
        this.initCallback = initCallback;
        return this;
    }

    public T get(Class<? extends T> clz) {
        return get(clz, null);
    }

    public synchronized T get(@Nullable Class<? extends T> clz, @Nullable P params) {
        Pair<Class<? extends T>, P> key = Pair.<Class<? extends T>, P>create(clz, params);
        T instance = cache.get(key);
        // Creation and the init callback run while the lock is held, so a concurrent get waits for
        // them and the init callback sees the instance before any other caller does.
        if (instance == null) {
            instance = newInstance(clz, params);
            cache.put(key, instance);
            if (initCallback != null) {
                initCallback.onCall(instance);
            }
        }
        return instance;
    }

    public void forEach(Callback<T> callback) {
        List<T> values;
        synchronized (this) {
            // Values are copied under the lock and the callbacks run outside it, so a callback may
            // call get; entries created during the walk are not visited.
            values = new ArrayList<>(cache.values());
        }
        for (T value : values) {
            callback.onCall(value);
        }
    }

    private T newInstance(Class<? extends T> clz, P params) {
        if (constructor != null) {
            return constructor.onCall(clz, params);
        }
        try {
            // The class needs an accessible no-argument constructor, and any failure is rethrown
            // unchecked with the class named.
            return clz.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Unable to create " + clz, e);
        }
    }
}
