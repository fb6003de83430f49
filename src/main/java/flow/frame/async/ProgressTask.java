/*
 * Lets a background job written as exec(param, ctrl) run either synchronously as a Task or
 * asynchronously as a CoreTask. The Task form takes a Params bundle holding the real param and an
 * optional ICtrl. The CoreTask built by progressTask passes itself as the ICtrl. Its publish then
 * reaches the task's progress listeners, and isCancelled reflects AsyncTask cancellation.
 */
package flow.frame.async;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

/**
 * 一个懒人任务框架(Task)入口
 */
public abstract class ProgressTask<Param, Progress, Result>
        extends Task<ProgressTask.Params<Param, Progress>, Result> {

    /**
     * Implemented by CoreTask, where publish forwards to publishProgress.
     */
    public interface ICtrl<Progress> {
        /**
         * 中转进度
         */
        void publish(Progress progress);

        boolean isCancelled();
    }

    public static class Params<Param, Progress> {
        final Param param;
        final ICtrl<Progress> publisher;

        public Params(Param param, ICtrl<Progress> publisher) {
            this.param = param;
            this.publisher = publisher;
        }
    }

    /**
     * 你必须实现的数据后台处理实现
     *
     * @param param    参数
     * @param pCtrl 进度发布者
     * @return 处理结果
     */
    public abstract Result exec(Param param, @NonNull ICtrl<Progress> pCtrl) throws Exception;

    @Override
    public final Result exec(Params<Param, Progress> params) throws Exception {
        // Without a publisher, a no-op control is used, so implementations can call pCtrl
        // unconditionally. It drops progress and always reports not cancelled.
        ICtrl<Progress> ctrl = params.publisher != null ? params.publisher : new ICtrl<Progress>() {
            @Override
            public void publish(Progress progress) {

            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        };
        return exec(params.param, ctrl);
    }

    /**
     * 构建相关的 AsyncTask
     */
    @SuppressLint("StaticFieldLeak")
    public CoreTask<Param, Progress, Result> progressTask() {
        return new CoreTask<Param, Progress, Result>() {
            @Override
            protected Result doInBack(Param param) throws Throwable {
                // Calls the two-argument exec directly with the CoreTask as control, skipping the
                // Params overload.
                return ProgressTask.this.exec(param, this);
            }


        };
    }


}
