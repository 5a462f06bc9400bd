/*
 * Runnable that copies the collection returned by a finished task into the repository's app list.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import java.util.Collection;

// Stores the apps a finished task returned in the hidden-apps repository.
public final class ResultTask implements Runnable {
    public final HiddenAppsRepository repository;
    public final Task task;

    public ResultTask(HiddenAppsRepository repository, Task task, Object unused) {
        this.repository = repository;
        this.task = task;
    }

    @Override
    public void run() {
        // getResult is called without checking for success, so the task must have completed
        // successfully before run. A result that is not a Collection, including null, adds
        // nothing.
        Object result = task.getResult();
        if (result instanceof Collection) {
            repository.apps.addAll((Collection<AbstractIconItem>) result);
        }
    }
}
