/*
 * Task wraps one checked operation, exec(Param), and turns it into the other forms the framework
 * runs work in. These forms are a no-argument task bound to a fixed parameter, a caching wrapper,
 * a background CoreTask on the shared Threads pool, a Runnable, a Callable, a FutureTask, and a
 * TaskRequester that tracks loading state. Each adapter is an anonymous wrapper that calls back
 * into exec of the enclosing task. No adapter runs anything until its own entry point is invoked.
 */
package flow.frame.async;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import flow.frame.async.requester.TaskRequester;
import flow.frame.util.FlowLog;
import flow.frame.util.callback.ResultCallback;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;

public abstract class Task<Param, Result>{
    public static final String TAG = Task.class.getSimpleName() ;
    /**
     * Wraps a value that is already computed; exec ignores its Void argument and returns that same
     * instance on every call.
     */
    public static <Result> Task<Void, Result> from(final Result result){
        return new Task<Void, Result>() {
            @Override
            public Result exec(Void aVoid) throws Exception {
                return result;
            }
        };
    }
    /**
     * The callable is invoked again on each exec, so runs may yield different results; its
     * exceptions pass through unchanged.
     */
    public static <Result> Task<Void, Result> from(final Callable<Result> callable){
        return new Task<Void, Result>() {
            @Override
            public Result exec(Void aVoid) throws Exception {
                return callable.call();
            }
        };
    }
    public abstract Result exec(Param p) throws Exception;
    /**
     * Binds p now, so each later exec(null) on the returned task reruns this task with that same
     * p.
     */
    public Task<Void, Result> simple(final Param p){
        return new Task<Void, Result>() {
            @Override
            public Result exec(Void aVoid) throws Exception {
                return Task.this.exec(p);
            }
        };
    }
    public CacheableTask<Param, Result> cache(@Nullable ResultCallback<Result, Boolean> cacheIf){
        return new CacheableTask<>(this, cacheIf);
    }
    /**
     * Each call builds a new CoreTask bound to the shared executor from Threads, and doInBack
     * forwards its parameter to exec.
     */
    @SuppressLint("StaticFieldLeak")
    public CoreTask<Param, Void, Result> async(){
        return new CoreTask<Param, Void, Result>() {
            @Override
            protected Result doInBack(Param s) throws Throwable {
                return Task.this.exec(s);
            }
        }.setExecutor(Threads.getExecutor());
    }
    /**
     * Exceptions from exec are logged at debug level and dropped, so run() never reports a
     * failure, and the result is discarded.
     */
    public Runnable runnable(final Param s) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    Task.this.exec(s);
                } catch (Exception e) {
                    FlowLog.d(TAG, "runnable-> ",e);
                }
            }
        };
    }
    public Callable<Result> callable(final Param s){
        return new Callable<Result>() {
            @Override
            public Result call() throws Exception {
                return Task.this.exec(s);
            }
        };
    }
    /**
     * The FutureTask runs nothing until its run() is called; get() then returns exec's result or
     * throws ExecutionException wrapping its failure.
     */
    public RunnableFuture<Result> future(final Param s){
        return new FutureTask<>(callable(s));
    }

    /**
     * With a null tag, TaskRequester builds its own tag from its hash code.
     */
    public TaskRequester<Result> requester() {
        return requester(null);
    }

    /**
     * Each call creates a new requester with its own state, so two requesters for the same task
     * load independently.
     */
    public TaskRequester<Result> requester(@Nullable String tag) {
        return new TaskRequester<>(tag, this);
    }

}
