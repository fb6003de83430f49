/*
 * Collects callables and runs them as one batch, returning their results in the order they were
 * added. A launcher with a single task runs it inline on the calling thread unless
 * syncIfOnlyOneTask is cleared. Otherwise all tasks go through invokeAll, and every failure is
 * gathered into one MultiException. The latched flag makes add and any further launch throw
 * IllegalStateException once launch has begun.
 */
package flow.frame.async;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class TaskLauncher<T> {
    public static final String TAG = TaskLauncher.class.getSimpleName() ;

    private final List<Callable<T>> tasks;
    /**
     * Set at the start of launch; after that, add and launch both throw.
     */
    private volatile boolean latched;

    /**
     * When true, a lone task is called directly instead of through the executor.
     */
    private volatile boolean syncIfOnlyOneTask = true;

    public int size(){
        return tasks.size() ;
    }
    public TaskLauncher() {
        this.tasks = new LinkedList<>();
    }

    public TaskLauncher(int capacity) {
        this.tasks = new ArrayList<>(capacity);
    }

    public TaskLauncher<T> setSyncIfOnlyOneTask(boolean syncIfOnlyOneTask) {
        this.syncIfOnlyOneTask = syncIfOnlyOneTask;
        return this ;
    }

    public TaskLauncher add(Callable<T> task){
        if(latched){
            throw new IllegalStateException();
        }
        this.tasks.add(task);
        return this ;
    }


    public List<T> launch(ExecutorService executorService) throws Exception{
        if(latched){
            throw new IllegalStateException("A task launcher could only be launched once");
        }
        latched = true;
        List<T> results ;
        if(this.tasks.isEmpty()){
            results = Collections.emptyList();
        }else if(syncIfOnlyOneTask && this.tasks.size() == 1){
            // The single task runs on the caller's thread, the executor goes unused, and the
            // task's exception propagates as it is rather than inside a MultiException.
            results = Collections.singletonList(this.tasks.get(0).call());
        }else{
            results = new ArrayList<>();
            // invokeAll returns only after every task has finished, so get() below does not wait,
            // and the futures come back in the same order as tasks.
            List<Future<T>> futures = executorService.invokeAll(tasks);
            MultiException multiException = null;
            // A failed task adds no result, and any failure discards the collected results. For
            // tasks A, B, C where B throws, A and C still run, then a MultiException holding B's
            // cause is thrown.
            for(Future<T> future : futures){
                try{
                    results.add(future.get());
                }catch (ExecutionException e){
                    if(multiException == null){
                        multiException = new MultiException();
                    }
                    multiException.add(e.getCause());
                }
            }
            if(multiException != null){
                throw multiException ;
            }
        }
        return results ;
    }

}
