/*
 * Two-argument callback that returns a value; InstanceCache uses it as its constructor.
 */
package flow.frame.util.callback;

/**
 * 带返回值的双参数回调
 */
public interface ParamsResultCallback<First, Second, Result> {
    Result onCall(First first, Second second);
}
