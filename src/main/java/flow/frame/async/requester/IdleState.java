/*
 * Requester state with nothing loaded and no task running; a load request starts one.
 */
package flow.frame.async.requester;

import android.support.annotation.NonNull;

import flow.frame.async.Task;

public class IdleState extends TaskState{
    public static final String TAG = IdleState.class.getSimpleName() ;

    @NonNull
    @Override
    Task load() {
        // Moving to LoadingState launches the task in its onStart, and the wait task returned
        // belongs to that new state.
        LoadingState loadingState = moveTo(LoadingState.class) ;
        return loadingState.load();
    }



}
