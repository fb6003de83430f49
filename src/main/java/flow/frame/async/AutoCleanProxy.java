/*
 * Wraps a MultiProxy built for one interface and registers itself with an ILifeCycle owner, so
 * that when the owner is destroyed the proxy's clear is called. Callers hand implementations to
 * add and get back the shared proxy object, typed as they need it. newCallback is a shortcut that
 * builds the proxy for the Callback interface.
 */
package flow.frame.async;

import android.support.annotation.NonNull;

import flow.frame.activity.ILifeCycle;
import flow.frame.activity.LifeCycleImpl;
import flow.frame.util.MultiProxy;
import flow.frame.util.callback.Callback;

/**
 * Auto clean proxy
 */
public class AutoCleanProxy extends LifeCycleImpl {
    public static final String TAG = AutoCleanProxy.class.getSimpleName();

    public static AutoCleanProxy newCallback(@NonNull ILifeCycle owner) {
        return newInstance(Callback.class, owner);
    }

    public static AutoCleanProxy newInstance(Class face, @NonNull ILifeCycle owner) {
        MultiProxy proxy = MultiProxy.newInstance(face);
        return new AutoCleanProxy(proxy, owner);
    }

    private final MultiProxy proxy;

    public MultiProxy getProxy() {
        return proxy;
    }

    private AutoCleanProxy(MultiProxy proxy, @NonNull ILifeCycle owner) {
        this.proxy = proxy;
        owner.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    public <T> T add(T impl) {
        proxy.add(impl);
        // This is an unchecked cast. The returned object only really is a T when T is the
        // interface the MultiProxy was created for.
        return (T) proxy.getProxy();
    }

    public void clear() {
        proxy.clear();
    }

}
