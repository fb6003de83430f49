/*
 * Callback that takes one value and returns nothing; InstanceCache and StateCtrl use it.
 */
package flow.frame.util.callback;

/**
 * 单参数回调
 */
public interface Callback<T> {
    void onCall(T t);
}
