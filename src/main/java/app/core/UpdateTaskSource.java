/*
 * The completing side of an UpdateTask: the first trySet call settles the task, and later calls
 * return false.
 */
package app.core;

// The side that completes an update task.
public final class UpdateTaskSource<T> {
    public final UpdateTask<T> task = new UpdateTask<>();

    public boolean trySetResult(T result) {
        return task.complete(result, null);
    }

    public boolean trySetException(Exception error) {
        return task.complete(null, error);
    }
}
