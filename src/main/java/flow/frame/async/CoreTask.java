/*
 * Adapts Android AsyncTask into a listener-driven task. Subclasses implement doInBack for the
 * first parameter, and the outcome travels in a ResultHolder from the background thread to the
 * main-thread callbacks. onPreExecute fires onStart, and values sent through publish reach
 * progress-aware listeners. Completion or cancellation fires onSuccess or onFailure, then onDone,
 * after which all listeners are cleared. The final ResultHolder stays in resultHolder for
 * getResult and getException. auto ties listener lifetime, and optionally cancellation, to an
 * ILifeCycle owner.
 */
package flow.frame.async;

import android.os.AsyncTask;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;

import flow.frame.activity.ILifeCycle;
import flow.frame.activity.LifeCycleImpl;
import flow.frame.util.FlowLog;
import flow.frame.util.callback.Callback;

import java.util.concurrent.Executor;

/**
 * 一个懒人任务框架
 */
public abstract class CoreTask<Param, Progress, Result> extends AsyncTask<Param, Progress, CoreTask.ResultHolder<Result>>
        implements ProgressTask.ICtrl<Progress>, Cancelable {
    /**
     * TAG
     */
    public static final String TAG = CoreTask.class.getSimpleName();

    /**
     * Fan-out point for every registered listener. All the AsyncTask callbacks below route through
     * it.
     */
    private final MultiTaskListener<Progress, Result> multiListener = new MultiTaskListener<Progress, Result>();

    /**
     * When this is null, exec falls back to AsyncTask.execute and its default executor.
     */
    private Executor executor;

    /**
     * Volatile, so a thread other than the main one reading getResult sees the holder set in
     * onPostExecute or onCancelled. It stays null until the task finishes or is cancelled.
     */
    protected volatile ResultHolder<Result> resultHolder;

    protected abstract Result doInBack(Param param) throws Throwable;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        onStart();
    }

    @Override
    protected ResultHolder<Result> doInBackground(Param... params) {
        // Only params[0] is used. A null or empty array gives doInBack a null param.
        Param param = null;
        if (params != null && params.length >= 1) {
            param = params[0];
        }
        ResultHolder<Result> holder;
        // Any Throwable, including Errors, is logged and captured instead of escaping. This way
        // onPostExecute always receives a holder.
        try {
            Result result = doInBack(param);
            holder = new ResultHolder<Result>(result, null);
        } catch (Throwable e) {
            FlowLog.e(e);
            holder = new ResultHolder<Result>(null, e);
        }
        return holder;
    }


    @Override
    protected void onProgressUpdate(Progress... values) {
        super.onProgressUpdate(values);
        // Only the first value is forwarded; publish passes exactly one.
        Progress progress = null;
        if (values != null && values.length > 0) {
            progress = values[0];
        }
        multiListener.onUpdateProgress(progress);
    }

    @Override
    protected void onCancelled() {
        // AsyncTask calls this instead of onPostExecute once cancellation has taken effect. The
        // cancel is reported as a failure carrying CancelException and still ends with onDone.
        super.onCancelled();
        resultHolder = new ResultHolder<Result>(null, new CancelException());
        onFailure(resultHolder.e);
        onDone();
    }

    @Override
    protected void onPostExecute(ResultHolder<Result> holder) {
        super.onPostExecute(holder);
        resultHolder = holder;
        // A null result with no exception still counts as success.
        if (resultHolder.e == null) {
            onSuccess(resultHolder.result);
        } else {
            onFailure(resultHolder.e);
        }
        onDone();
    }


    protected void onStart() {
        multiListener.onStart();
    }

    protected void onSuccess(Result result) {
        multiListener.onSuccess(result);
    }

    protected void onFailure(Throwable e) {
        multiListener.onFailure(e);
    }

    /**
     * Listeners are dropped only after onDone has been delivered. Every listener therefore sees
     * the whole sequence, and none is referenced after the task ends.
     */
    protected void onDone() {
        multiListener.onDone();
        clear();
    }

    @Override
    public void cancel() {
        // Requests cancellation without interrupting the worker thread. doInBack has to poll
        // isCancelled to stop early.
        cancel(false);
    }

    @Override
    public void publish(Progress progress) {
        publishProgress(progress);
    }

    /**
     * 添加对task各种状态通知
     */
    public CoreTask<Param, Progress, Result> add(TaskListener<Result> listener) {
        multiListener.add(listener);
        return this;
    }

    public boolean contains(TaskListener<Result> listener) {
        return multiListener.contains(listener);
    }

    public boolean remove(TaskListener<Result> listener) {
        return multiListener.remove(listener);
    }

    /**
     * 关联 Indicator
     */
    public CoreTask<Param, Progress, Result> indicator(@Nullable Indicator indicator) {
        // A null indicator is ignored. A CancelableCtrl indicator is given this task so it can
        // cancel it. The IndicatorListener then shows the indicator on start and hides it on
        // success or failure, including the failure reported for a cancel.
        if (indicator != null) {
            if (indicator instanceof CancelableCtrl) {
                CancelableCtrl ctrl = (CancelableCtrl) indicator;
                ctrl.set(this);
            }
            add(new IndicatorListener<Result>(indicator));
        }
        return this;
    }

    public CoreTask<Param, Progress, Result> doOnStart(Callback<Void> callback) {
        multiListener.doOnStart(callback);
        return this;
    }

    public CoreTask<Param, Progress, Result> doOnProgress(Callback<Progress> callback) {
        multiListener.doOnProgress(callback);
        return this;
    }

    public CoreTask<Param, Progress, Result> doOnFailure(Callback<Throwable> callback) {
        multiListener.doOnFailure(callback);
        return this;
    }

    public CoreTask<Param, Progress, Result> doOnSuccess(Callback<Result> callback) {
        multiListener.doOnSuccess(callback);
        return this;
    }

    public CoreTask<Param, Progress, Result> doOnDone(Callback<Void> callback) {
        multiListener.doOnDone(callback);
        return this;
    }

    /**
     * 清除所有TaskListener
     */
    public void clear() {
        multiListener.clear();
    }

    /**
     * 添加对task各种状态通知,但是在 owner destroy 时会自动移除
     *
     * @param owner life cycle
     */
    public AutoTaskListener<Param, Progress, Result> auto(ILifeCycle owner, boolean autoCancel) {
        // With autoCancel, a separate observer cancels the task when the owner is destroyed. The
        // returned AutoTaskListener registers its own observer to clear and detach itself.
        if (autoCancel) {
            owner.register(new LifeCycleImpl() {
                @Override
                public void onDestroy() {
                    super.onDestroy();
                    CoreTask.this.cancel();
                }
            });
        }
        AutoTaskListener<Param, Progress, Result> result = new AutoTaskListener<Param, Progress, Result>(owner, this);
        add(result);
        return result;
    }


    public Result getResult() {
        // Returns null while the task is running, after a cancel, on failure, or when doInBack
        // returned null. Use getException to tell these cases apart.
        return resultHolder != null ? resultHolder.result : null;
    }

    public Throwable getException() {
        return resultHolder != null ? resultHolder.e : null;
    }


    /**
     * 异步任务状态通知接口
     *
     * @param <Result> 最终结果
     */
    @MainThread
    public interface TaskListener<Result> {
        /**
         * 开始
         */
        void onStart();

        /**
         * 成功
         *
         * @param result 执行后返回的结果
         */
        void onSuccess(Result result);

        /**
         * 失败
         */
        void onFailure(@Nullable Throwable e);

        /**
         * 结束,任何情况下都会调用
         */
        void onDone();
    }

    /**
     * Immutable outcome carried from doInBackground to the main thread. On failure, result is null
     * and e is set. On success, e is null and result may be null.
     */
    public static class ResultHolder<Result> {
        public final Result result;
        public final Throwable e;

        private ResultHolder(Result result, Throwable e) {
            this.result = result;
            this.e = e;
        }
    }

    public interface OnTaskProgressListener<Progress, Result> extends TaskListener<Result> {
        /**
         * 这里可以更新进度
         *
         * @param progress 进度
         */
        void onUpdateProgress(Progress progress);
    }

    public CoreTask<Param, Progress, Result> setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    /**
     * The params go straight to doInBackground, which uses only the first one.
     */
    public void exec(Param... params) {
        if (executor != null) {
            executeOnExecutor(executor, params);
        } else {
            execute(params);
        }
    }
}
