/*
 * Single-method contract for stopping an operation in progress.
 */
package flow.frame.async;

/**
 * 可取消的操作
 */
public interface Cancelable {
    void cancel();
}
