/*
 * Adds a no-op progress callback on top of TaskListenerImpl's no-op listener methods.
 */
package flow.frame.async;

public abstract class TaskProgressListenerImpl<Progress,Result> extends TaskListenerImpl<Result> implements CoreTask.OnTaskProgressListener<Progress, Result> {

    @Override
    public void onUpdateProgress(Progress progress) {

    }

}
