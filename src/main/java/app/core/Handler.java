/*
 * Two-callback contract: onFailure takes the failure object, and run takes the finished Play
 * services Task.
 */
package app.core;

import com.google.android.gms.tasks.Task;

// Handles the end of a task: its failure, or its completion.
public interface Handler {
    void onFailure(Object obj);

    void run(Task task);
}
