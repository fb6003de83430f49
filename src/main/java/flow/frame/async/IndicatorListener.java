/*
 * Shows an Indicator when a task starts and hides it when the task succeeds or fails. Each call
 * checks isShowing first and is skipped when the indicator is already in the wanted state. onDone
 * leaves the indicator untouched.
 */
package flow.frame.async;

/**
 * 指示器关联
 */
public class IndicatorListener<Result> extends TaskListenerImpl<Result> {
    private Indicator indicator;

    public IndicatorListener(Indicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!indicator.isShowing()) {
            indicator.show();
        }
    }

    @Override
    public void onSuccess(Result result) {
        super.onSuccess(result);
        if (indicator.isShowing()) {
            indicator.hide();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        if (indicator.isShowing()) {
            indicator.hide();
        }
    }

}
