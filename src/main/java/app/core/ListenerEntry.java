package app.core;

import com.google.android.gms.tasks.Task;

// Waits for a task and is told its outcome.
public interface ListenerEntry {
    void onTaskDone(Task task);
}
