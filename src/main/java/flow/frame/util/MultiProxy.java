/*
 * Builds a dynamic proxy for one interface and fans every interface call out to the
 * implementations added so far. Callers hand out getProxy() and can register or clear targets at
 * any time.
 */
package flow.frame.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 一个接口的动态代理，把每次调用转发给所有已添加的实现
 */
public class MultiProxy implements InvocationHandler {
    /**
     * CopyOnWriteArrayList lets invoke iterate while add or clear run on other threads.
     */
    private final List<Object> impls = new CopyOnWriteArrayList<>();
    private final Object proxy;

    public static MultiProxy newInstance(Class face) {
        return new MultiProxy(face);
    }

    private MultiProxy(Class face) {
        proxy = Proxy.newProxyInstance(face.getClassLoader(), new Class[]{face}, this);
    }

    public Object getProxy() {
        return proxy;
    }

    public void add(Object impl) {
        // Nulls and implementations already present, compared by equals, are skipped, so each
        // implementation receives each call once.
        if (impl != null && !impls.contains(impl)) {
            impls.add(impl);
        }
    }

    public void clear() {
        impls.clear();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // toString, equals and hashCode go to this handler rather than to the implementations.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        Object result = null;
        // Implementations are called in the order they were added. The value returned is that of
        // the last one, or null when none are added, and an exception from one stops the rest.
        for (Object impl : impls) {
            result = method.invoke(impl, args);
        }
        return result;
    }
}
