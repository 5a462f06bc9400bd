/*
 * Completion listener for a Play services task: a success forwards getResult and a failure
 * forwards getException, each through a try-setter on the target.
 */
package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Passes a finished task's result or failure on to a TaskSource, unless that one already finished.
public final class ForwardingListener implements OnCompleteListener<Object> {
    public final TaskSource target;

    public ForwardingListener(TaskSource target) {
        this.target = target;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            target.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            // A task that did not succeed yet has no exception, as a cancelled one does, forwards
            // nothing, so this listener leaves the target as it is.
            target.trySetException(task.getException());
        }
    }
}
