/*
 * One-argument callback that returns a value; InstancePool calls it with null.
 */
package flow.frame.util.callback;

/**
 * 带返回值的单参数回调
 */
public interface ResultCallback<Param, Result> {
    Result onCall(Param param);
}
