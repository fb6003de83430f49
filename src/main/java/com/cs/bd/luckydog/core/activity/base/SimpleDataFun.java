/*
 * Runs network actions and tasks for an activity data function and routes each outcome to
 * callbacks, a retry dialog or an error toast; it also queues callbacks until the host is resumed.
 * Every post variant ends in the Task overload of postAction. That overload binds the task to the
 * host, optionally shows a blocking indicator from the IViewFun event, and on failure asks the
 * caller's handler first. doOnResume and onResume share mResumeActions: actions added while not
 * resumed run on the next resume, and the list is then cleared.
 */
package com.cs.bd.luckydog.core.activity.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.activity.slot.toast.CustomToast;
import com.cs.bd.luckydog.core.ad.AdPool;
import com.cs.bd.luckydog.core.http.AbsAction;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.activity.Fun;
import flow.frame.activity.LifeCycleImpl;
import flow.frame.async.Task;
import flow.frame.async.TaskListenerImpl;
import flow.frame.util.DataUtil;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.ResultCallback;
import flow.frame.util.callback.SimpleCallback;
import flow.frame.util.callback.SimpleResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * <i>
 *     数据功能定义类
 * </i>
 */
public class SimpleDataFun extends Fun implements IDataFun {

    /**
     * Created lazily on the first deferred action; it stays null until something is queued while
     * the host is not resumed.
     */
    private List<Callback<Void>> mResumeActions;

    @Override
    public AdPool getAd() {
        // Plain data functions have no ad pool; subclasses that need one, such as SimpleAdDataFun,
        // override this.
        throw new UnsupportedOperationException();
    }

    /**
     * Blocking retry variant: shows the indicator and offers a retry dialog on an unhandled
     * failure.
     */
    public <Result> void postBlockRetryAction(AbsAction<Result> action, @Nullable Callback<Result> onSuccess) {
        postBlockRetryAction(action, onSuccess, null);
    }
    public <Result> void postBlockRetryAction(AbsAction<Result> action, @Nullable Callback<Result> onSuccess,
                                              @Nullable ResultCallback<Throwable, Boolean> onFailure) {
        postAction(
            action,
            true,
            true,
            onSuccess,
            onFailure
            );
    }
    public <Result> void postBlockRetryAction(Task<Void, Result> action, @Nullable Callback<Result> onSuccess,
                                              @Nullable ResultCallback<Throwable, Boolean> onFailure) {
        postAction(
                action,
                true,
                true,
                onSuccess,
                onFailure
        );
    }

    /**
     * Toast variant: no indicator and no retry dialog; an unhandled failure shows the network
     * error toast instead.
     */
    public <Result> void postToastAction(AbsAction<Result> action, @Nullable Callback<Result> onSuccess) {
        postToastAction(action, onSuccess, null);
    }
    public <Result> void postToastAction(AbsAction<Result> action, @Nullable Callback<Result> onSuccess,
                                              @Nullable ResultCallback<Throwable, Boolean> onFailure) {
        postAction(
                action,
                false,
                false,
                onSuccess,
                onFailure
        );
    }

    public <Result> void postAction(AbsAction<Result> action, boolean askRetryIfErr,
                                         boolean block,
                                         @Nullable Callback<Result> onSuccess,
                                         @Nullable ResultCallback<Throwable, Boolean> onFailure) {
        postAction(
                action.asTask(),
                askRetryIfErr,
                block,
                onSuccess,
                onFailure
        );
    }

    public <Result> void postAction(Task<Void, Result> task, boolean askRetryIfErr,
                                              boolean block,
                                              @Nullable Callback<Result> onSuccess,
                                              @Nullable ResultCallback<Throwable, Boolean> onFailure) {
        LogUtils.d(TAG, "postAction: ", getClass().getSimpleName(), "提交任务：", task.getClass().getSimpleName());
        task.async()
            .auto(getHost(), true)
                .indicator(block ? getEvent(IViewFun.class).obtainTaskIndicator() : null)
                .add(new TaskListenerImpl<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        super.onSuccess(result);

                        // An exception thrown by the success callback is passed to this listener's
                        // onFailure, so it gets the same handler, retry or toast treatment as a
                        // failed task.
                        try {
                            SimpleCallback.call(onSuccess, result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailure(e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        LogUtils.d(LifeCycleImpl.TAG, "postAction.onFailure: ", e);

                        // If the caller's handler returns Boolean.TRUE, the error counts as
                        // handled and the dialog, toast and handleActionException are skipped. Any
                        // other result, including false or null, falls through.
                        if(!Boolean.TRUE.equals(SimpleResultCallback.call(onFailure, e))) {
                            if (askRetryIfErr) {
                                getEvent(IViewFun.class).showAskRetryDialog(
                                        new Callback<Void>() {
                                            @Override
                                            public void onCall(Void aVoid) {
                                                // Retry reposts the same task with the same options,
                                                // so a second failure reaches this handler again.
                                                postAction(
                                                        task,
                                                        askRetryIfErr,
                                                        block,
                                                        onSuccess,
                                                        onFailure);
                                            }
                                        });
                            } else {
                                CustomToast.getInstance().showNetErrToast();
                            }


                            // Runs on both the dialog path and the toast path; the default
                            // implementation does nothing.
                            handleActionException(e);
                        }
                    }

                }).exec();
    }

    /**
     * 处理请求异常
     *
     * @param e 异常
     */
    protected void handleActionException(Throwable e) {
    }

    @Override
    public boolean doOnResume(@NonNull Callback<Void> action) {
        // Returns true when the action ran at once because the host is already resumed, and false
        // when it was queued.
        boolean recall = false;
        if(isResumed()) {
            SimpleCallback.call(action);
            recall = true;
        } else {
            if(mResumeActions == null) {
                mResumeActions = new ArrayList<>();
            }
            mResumeActions.add(action);
        }
        return recall;
    }

    @Override
    public void onResume() {
        super.onResume();
        int len = DataUtil.getSize(mResumeActions);
        // Queued actions run in the order they were added, and the list is then emptied so each
        // runs only once.
        if(len > 0) {
            for (int i = 0; i < len; i++) {
               SimpleCallback.call(mResumeActions.get(i));
            }
            mResumeActions.clear();
        }
    }
}
