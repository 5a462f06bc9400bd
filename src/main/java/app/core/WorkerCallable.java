package app.core;

import java.util.concurrent.Callable;

/**
 * The background work of a BackgroundTask; its call gives the task's result.
 */
public interface WorkerCallable extends Callable {
}
