/*
 * Main-thread state machine around one Task that loads its result and keeps it. A StateCtrl
 * switches among IdleState, LoadingState and LoadedState, and each state is given this requester
 * and a tag prefixed with the requester's tag. load asks the current state for a Void task that
 * yields the result. launch runs the task asynchronously and routes success and failure to
 * whatever state is current. consume clears a stored result.
 */
package flow.frame.async.requester;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import flow.frame.async.CoreTask;
import flow.frame.async.Task;
import flow.frame.async.TaskListenerImpl;
import flow.frame.util.StateCtrl;
import flow.frame.util.callback.Callback;

@SuppressWarnings({"unchecked", "unused"})
@MainThread
public class TaskRequester<T> {
    public static final String TAG = TaskRequester.class.getSimpleName() ;
    private final StateCtrl<TaskState> ctrl;
    private final Task<?, T> task;
    private final String tag;

    public TaskRequester(String tag, Task<?, T> task) {
        // Without a tag, the hash code tells requesters apart in logs, as in "TaskRequester_"
        // followed by that number.
        this.tag = tag == null ? (TAG + "_" + hashCode()) : tag;
        this.task = task;
        // Runs for each state the controller creates, wiring it to this requester; with tag "net",
        // LoadingState's tag becomes "net_LoadingState".
        this.ctrl = new StateCtrl<>(new Callback<TaskState>() {
            @Override
            public void onCall(TaskState taskState) {
                taskState.requester = TaskRequester.this;
                taskState.tag = TaskRequester.this.tag + "_" + taskState.tag;
            }
        }) ;
        // Starting last matters because the callback above reads this.tag, which must already be
        // set.
        this.ctrl.start(IdleState.class);
    }

    @NonNull
    public Task<Void, T> reload() {
        // Clearing first forces a fresh launch. While loading, consume(null) also drops to idle,
        // so load then starts a second run.
        this.consume(null);
        return this.load();
    }

    @NonNull
    public Task<Void, T> load() {
        // Idle starts a load and returns the new wait task; loading and loaded return their
        // existing wait task.
        return this.ctrl.getCurrent().load();
    }

    CoreTask<?, Void, T> launch() {
        // The listener must pass this CoreTask to the state, but the task exists only after
        // async(). The one-element array lets the listener read it once it is stored below, before
        // exec starts it.
        final CoreTask[] holder = new CoreTask[1];
        CoreTask<?, Void, T> task = this.task.async();
        task.add(new TaskListenerImpl<T>() {

            @Override
            public void onSuccess(T t) {
                super.onSuccess(t);
                // Dispatched to the state current when the result arrives, not to the one that
                // launched, so states compare the CoreTask to skip outdated runs.
                TaskRequester.this.ctrl.getCurrent().onSuccess(holder[0], t);
            }

            @Override
            public void onFailure(Throwable exp) {
                super.onFailure(exp);
                TaskRequester.this.ctrl.getCurrent().onFailure(holder[0], exp);
            }

        });
        holder[0] = task;
        task.exec();
        return task;
    }

    public T get() {
        // Only LoadedState returns a value; idle and loading give null.
        return (T) this.ctrl.getCurrent().get();
    }


    public boolean consume() {
        return this.consume(null);
    }

    public boolean consume(@Nullable T t) {
        // The result says whether the state accepted. Idle always accepts, loading only null, and
        // loaded accepts null or an equal value.
        return this.ctrl.getCurrent().consume(t);
    }

    public boolean isLoading() {
        return this.ctrl.getCurrent() instanceof LoadingState;
    }

    public boolean isLoaded() {
        return this.ctrl.getCurrent() instanceof LoadedState;
    }

}
