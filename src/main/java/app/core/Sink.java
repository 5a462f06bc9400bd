/*
 * Both methods return untyped Object, so callers cast results themselves.
 */
package app.core;

import com.google.android.gms.tasks.Task;

// Takes a finished task's outcome, or produces a value on request.
public interface Sink {
    Object apply(Task task);

    Object get();
}
