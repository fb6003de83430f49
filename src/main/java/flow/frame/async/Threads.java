/*
 * Holds one Handler on the main looper and one cached thread pool, shared by the whole process,
 * with helpers that post work to either.
 */
package flow.frame.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Threads {
    private static final Handler MAIN_HANDLER;
    private static final ExecutorService EXECUTOR ;
    static{
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
        // The cached pool creates threads as needed and reuses idle ones, with no fixed bound on
        // their number.
        EXECUTOR = Executors.newCachedThreadPool();
    }

    public static boolean isMainThread(){
        return  Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * On the main thread the runnable runs at once, before this returns; from any other thread it
     * is queued and runs later.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    /**
     * Always posted, even from the main thread, so a delay of 0 still defers the runnable to a
     * later pass of the main loop.
     */
    public static void runOnUiThread(Runnable runnable, long delay) {
        MAIN_HANDLER.postDelayed(runnable, delay);
    }
    public static Handler getMainHandler(){
        return MAIN_HANDLER;
    }
    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
