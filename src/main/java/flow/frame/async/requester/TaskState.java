/*
 * Base for the requester states. Each holds its owning requester and tag, which the requester's
 * StateCtrl callback sets. By default get returns null, consume returns true without a transition,
 * and task callbacks are ignored.
 */
package flow.frame.async.requester;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import flow.frame.async.CoreTask;
import flow.frame.async.Task;
import flow.frame.util.FlowLog;
import flow.frame.util.StateCtrl;

public abstract class TaskState extends StateCtrl.State {

    /**
     * Starts as the class's simple name; TaskRequester later prefixes it with its own tag.
     */
    String tag;
    TaskRequester requester;
    public TaskState() {
        tag = this.getClass().getSimpleName() ;
    }

    @Override
    public void onStart(@Nullable Object args) {
        super.onStart(args);
        FlowLog.d(tag, "onStart: ");
    }

    @NonNull
    abstract Task load();

    @Nullable
    Object get() {
        return null;
    }


    /**
     * Returns true without a state change; IdleState inherits this since it has nothing to clear.
     */
    boolean consume(@Nullable Object t) {
        return true;
    }

    void onSuccess(CoreTask ts, Object o) {
    }


    void onFailure(CoreTask t, Throwable exp) {
    }
}
