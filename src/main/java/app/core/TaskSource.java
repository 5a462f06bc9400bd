/*
 * Completion source whose task field is read once at construction, after the parent constructor
 * has run, so it is the same task that getTask returns.
 */
package app.core;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

// A task whose outcome is set by its owner; with a token, cancelling the token cancels the task.
public class TaskSource extends com.google.android.gms.tasks.TaskCompletionSource<Object> {
    public final Task<Object> task = getTask();

    public TaskSource() {
    }

    public TaskSource(CancellationToken token) {
        super(token);
    }
}
