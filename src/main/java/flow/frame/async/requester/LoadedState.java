/*
 * Requester state after a non-null result has arrived. It keeps that result and the wait task from
 * the finished load, so later load calls reuse them without relaunching.
 */
package flow.frame.async.requester;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import flow.frame.async.Task;

public class LoadedState extends TaskState {
    public static final String TAG = LoadedState.class.getSimpleName() ;

    /**
     * Passed from LoadingState on the transition; waitTask still reads the finished CoreTask's
     * result.
     */
    static class Params{
        final Object result ;
        final Task waitTask ;
        Params(Object result, Task waitTask) {
            this.result = result;
            this.waitTask = waitTask;
        }
    }
    private Params result ;
    @Override
    public void onStart(@Nullable Object args) {
        super.onStart(args);
        // Entering this state requires Params; a moveTo without arguments throws here.
        if(args == null){
            throw new IllegalStateException() ;
        }
        this.result = (Params) args ;
    }

    @Override
    Object get() {
        return result.result;
    }

    @NonNull
    @Override
    Task load() {
        return result.waitTask;
    }

    @Override
    public boolean consume(@Nullable Object result) {
        // Null, or a value equal to the stored result, clears it and returns to idle. Any other
        // value leaves the result in place and returns false.
        if(result == null || result.equals(this.result.result)){
            moveTo(IdleState.class) ;
            return true ;
        }
        return false;
    }
}
