/*
 * No-op versions of all four TaskListener callbacks, so a subclass overrides only the events it
 * needs.
 */
package flow.frame.async;

public abstract class TaskListenerImpl<Result> implements CoreTask.TaskListener<Result> {
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Result result) {

    }

    @Override
    public void onFailure(Throwable exp) {

    }

    @Override
    public void onDone() {

    }

}
