/*
 * Requester state while its task runs. Entering it launches the task through the requester and
 * builds one wait task that blocks on the CoreTask and unwraps its result, so every load call
 * during this run shares that task. The launched CoreTask's success and failure callbacks move the
 * requester to LoadedState or IdleState.
 */
package flow.frame.async.requester;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import flow.frame.async.CoreTask;
import flow.frame.async.Task;

public class LoadingState extends TaskState {
    public static final String TAG = LoadingState.class.getSimpleName() ;
    private CoreTask task;
    private Task waitTask;

    @Override
    public void onStart(@Nullable Object args) {
        super.onStart(args);
        // launch() registers the listener and starts the CoreTask before returning it.
        task = requester.launch();
        waitTask = new Task(){
            @Override
            public Object exec(Object o) throws Exception {
                // task.get() blocks the thread running this wait task until the launched CoreTask
                // completes; the holder's result is then returned.
                CoreTask.ResultHolder holder = (CoreTask.ResultHolder) task.get();
                return holder.result;
            }
        };
    }

    @NonNull
    @Override
    Task load() {
        return waitTask ;
    }

    @Override
    boolean consume(@Nullable Object result) {
        // Only a null argument leaves loading. The running CoreTask is not stopped, and its later
        // callbacks reach whichever state is current by then.
        if(result == null){
            moveTo(IdleState.class) ;
            return true ;
        }
        return false;
    }

    @Override
    void onSuccess(CoreTask ts, Object o) {
        super.onSuccess(ts, o);
        // The identity check ignores callbacks from an earlier launch that finish after a reset
        // and relaunch.
        if(ts == task){
            // A null result is not kept: the requester goes back to idle instead of loaded.
            if(o != null){
                LoadedState.Params params = new LoadedState.Params(o, waitTask) ;
                moveTo(LoadedState.class, params) ;
            }else{
                moveTo(IdleState.class) ;
            }
        }
    }

    @Override
    void onFailure(CoreTask t, Throwable exp) {
        super.onFailure(t, exp);
        if(t == task){
            moveTo(IdleState.class);
        }
    }
}
