/*
 * Checked exception that marks a cancelled task, with a fixed message.
 */
package flow.frame.async;

/**
 * 任务被取消
 */
public class CancelException extends Exception {
    public CancelException() {
        super("Task cancelled");
    }
}
