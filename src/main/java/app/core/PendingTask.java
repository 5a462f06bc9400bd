/*
 * get blocks until the job has run and rethrows its exception wrapped in ExecutionException.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

// A submitted job whose result can be waited for.
public final class PendingTask extends FutureTask<Object> {
    public PendingTask(Callable<Object> job) {
        super(job);
    }
}
