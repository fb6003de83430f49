package flow.frame.async;

/**
 * 可以取消所关联操作的对象，例如带取消按钮的 {@link Indicator}
 */
public interface CancelableCtrl {
    /**
     * Links the control to the operation it will cancel.
     */
    void set(Cancelable cancelable);
}
