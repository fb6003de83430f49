/*
 * Callback that takes two values and returns nothing.
 */
package flow.frame.util.callback;

/**
 * 双参数回调
 */
public interface ParamsCallback<First, Second> {
    void onCall(First first, Second second);
}
