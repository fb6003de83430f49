/*
 * Collects listeners for one CoreTask and ties their lifetime to an ILifeCycle owner. When the
 * owner is destroyed, clear empties the collected listeners and then detaches this object from the
 * task. The add and doOn* overrides only narrow the return type, so a fluent chain keeps access to
 * exec and indicator. CoreTask.auto creates one of these, adds it to the task and returns it.
 */
package flow.frame.async;

import android.support.annotation.Nullable;

import flow.frame.activity.ILifeCycle;
import flow.frame.activity.LifeCycleImpl;
import flow.frame.util.callback.Callback;

/**
 * Auto remove listener from task when owner destroy
 */
public class AutoTaskListener<Param, Progress, Result> extends MultiTaskListener<Progress, Result> {
    private final CoreTask<Param, Progress, Result> task;


    public AutoTaskListener(ILifeCycle owner, CoreTask<Param, Progress, Result> task) {
        this.task = task;
        // At destroy, clear runs rather than just detach. This drops the callbacks registered
        // through this object as well as its link to the task.
        owner.register(new LifeCycleImpl() {
            @Override
            public void onDestroy() {
                super.onDestroy();
                AutoTaskListener.this.clear();
            }
        });
    }

    /**
     * remove listener from task
     */
    public void detach() {
        task.remove(this);
    }

    @Override
    public void clear() {
        // Listeners are emptied before detaching. Even while this object is still in the task's
        // list, later events reach no callbacks.
        super.clear();
        detach();
    }


    /**
     * Starts the wrapped task. Because CoreTask is an AsyncTask, a given task instance can be
     * executed only once.
     */
    public void exec(@Nullable Param... params) {
        task.exec(params);
    }


    @Override
    public AutoTaskListener<Param, Progress, Result> add(@Nullable CoreTask.TaskListener<Result> listener) {
        super.add(listener);
        return this;
    }

    @Override
    public AutoTaskListener<Param, Progress, Result> doOnStart(Callback<Void> callback) {
        super.doOnStart(callback);
        return this;
    }

    @Override
    public AutoTaskListener<Param, Progress, Result> doOnProgress(Callback<Progress> callback) {
        super.doOnProgress(callback);
        return this;
    }

    @Override
    public AutoTaskListener<Param, Progress, Result> doOnFailure(Callback<Throwable> callback) {
        super.doOnFailure(callback);
        return this;
    }

    @Override
    public AutoTaskListener<Param, Progress, Result> doOnSuccess(Callback<Result> callback) {
        super.doOnSuccess(callback);
        return this;
    }

    @Override
    public AutoTaskListener<Param, Progress, Result> doOnDone(Callback<Void> callback) {
        super.doOnDone(callback);
        return this;
    }

    /**
     * @see CoreTask#indicator(Indicator)
     */
    public AutoTaskListener<Param, Progress, Result> indicator(@Nullable Indicator indicator) {
        // A null indicator is ignored. An indicator that is also a CancelableCtrl is given the
        // task. The IndicatorListener is added to this object rather than to the task, so it goes
        // away with this object on owner destroy.
        if (indicator != null) {
            if (indicator instanceof CancelableCtrl) {
                CancelableCtrl ctrl = (CancelableCtrl) indicator;
                ctrl.set(task);
            }
            add(new IndicatorListener<Result>(indicator));
        }
        return this;
    }


}
