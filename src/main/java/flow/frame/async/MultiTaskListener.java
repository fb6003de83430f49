/*
 * Broadcasts task lifecycle events to an ordered list of TaskListeners, so CoreTask and
 * AutoTaskListener can hold many observers behind a single listener. The list is created on the
 * first non-null add and is only emptied, never dropped, by clear. Each event is delivered in
 * insertion order. Progress goes only to listeners that also implement OnTaskProgressListener.
 * Each doOn* method wraps one Callback in an adapter that overrides a single event and adds it
 * like any other listener.
 */
package flow.frame.async;

import android.support.annotation.Nullable;

import flow.frame.util.DataUtil;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.SimpleCallback;

import java.util.LinkedList;
import java.util.List;

/**
 * 多异步任务状态监听对象
 */
public class MultiTaskListener<Progress, Result> implements CoreTask.OnTaskProgressListener<Progress, Result> {
    /**
     * Null until the first add, so every reader guards against null or empty. Duplicates are
     * allowed, and each entry receives each event.
     */
    private List<CoreTask.TaskListener<Result>> listeners;

    /**
     * 添加对task各种状态通知
     */
    public MultiTaskListener<Progress, Result> add(@Nullable CoreTask.TaskListener<Result> listener) {
        // Null listeners are ignored, so the list never holds null entries.
        if (listener != null) {
            if (listeners == null) {
                listeners = new LinkedList<CoreTask.TaskListener<Result>>();
            }
            listeners.add(listener);
        }
        return this;
    }

    public boolean contains(@Nullable CoreTask.TaskListener<Result> listener) {
        return listeners != null && listener != null && listeners.contains(listener);
    }

    public boolean remove(@Nullable CoreTask.TaskListener<Result> listener) {
        // LinkedList.remove takes out only the first matching entry. A listener added twice stays
        // registered once.
        return listener != null && !DataUtil.isEmpty(listeners) ? listeners.remove(listener) : false;
    }

    @Override
    public void onStart() {
        if (!DataUtil.isEmpty(listeners)) {
            // The loop walks the live list. A listener must not add or remove entries from inside
            // this callback.
            for (CoreTask.TaskListener<Result> onTaskListener : listeners) {
                onTaskListener.onStart();
            }
        }
    }

    @Override
    public void onUpdateProgress(Progress progress) {
        if (!DataUtil.isEmpty(listeners)) {
            for (CoreTask.TaskListener<Result> onTaskListener : listeners) {
                // This unchecked cast assumes the listener's Progress type matches this one's.
                if (onTaskListener instanceof CoreTask.OnTaskProgressListener) {
                    CoreTask.OnTaskProgressListener<Progress, Result> ex = (CoreTask.OnTaskProgressListener<Progress, Result>) onTaskListener;
                    ex.onUpdateProgress(progress);
                }

            }
        }
    }

    @Override
    public void onSuccess(Result result) {
        if (!DataUtil.isEmpty(listeners)) {
            for (CoreTask.TaskListener<Result> onTaskListener : listeners) {
                onTaskListener.onSuccess(result);
            }
        }
    }

    @Override
    public void onFailure(@Nullable Throwable e) {
        if (!DataUtil.isEmpty(listeners)) {
            for (CoreTask.TaskListener<Result> onTaskListener : listeners) {
                onTaskListener.onFailure(e);
            }
        }
    }

    @Override
    public void onDone() {
        if (!DataUtil.isEmpty(listeners)) {
            for (CoreTask.TaskListener<Result> onTaskListener : listeners) {
                onTaskListener.onDone();
            }
        }
    }

    public void clear() {
        // Only empties the list; the list object itself is kept.
        if (!DataUtil.isEmpty(listeners)) {
            listeners.clear();
        }
    }

    public MultiTaskListener<Progress, Result> doOnStart(final Callback<Void> callback) {
        // The adapter overrides only onStart, so the callback runs once per start event and is not
        // invoked for the other events.
        return add(new TaskListenerImpl<Result>() {

            @Override
            public void onStart() {
                super.onStart();
                SimpleCallback.call(callback);
            }


        });
    }

    public MultiTaskListener<Progress, Result> doOnProgress(final Callback<Progress> callback) {
        // A progress-aware base class is needed here, because onUpdateProgress above only forwards
        // to OnTaskProgressListener instances.
        return add(new TaskProgressListenerImpl<Progress, Result>() {
            @Override
            public void onUpdateProgress(Progress progress) {
                super.onUpdateProgress(progress);
                SimpleCallback.call(callback, progress);
            }

        });
    }

    public MultiTaskListener<Progress, Result> doOnFailure(final Callback<Throwable> callback) {
        return add(new TaskListenerImpl<Result>() {

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // The Throwable is passed on exactly as delivered, which for some callers may be
                // null.
                SimpleCallback.call(callback, e);
            }


        });
    }

    public MultiTaskListener<Progress, Result> doOnSuccess(final Callback<Result> callback) {
        return add(new TaskListenerImpl<Result>() {

            @Override
            public void onSuccess(Result result) {
                super.onSuccess(result);
                SimpleCallback.call(callback, result);
            }


        });
    }

    public MultiTaskListener<Progress, Result> doOnDone(final Callback<Void> callback) {
        return add(new TaskListenerImpl<Result>() {

            @Override
            public void onDone() {
                super.onDone();
                SimpleCallback.call(callback);
            }


        });
    }

}
