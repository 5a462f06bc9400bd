/*
 * A Runnable whose run only shuts down the executor it was constructed with, so that pool accepts
 * no further tasks from then on.
 */
package app.core;

import java.util.concurrent.ThreadPoolExecutor;

// Background step of a metadata load; no metadata ships with the app, so the pool is released at once.
public final class LoaderTask implements Runnable {
    public final Object owner;
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public LoaderTask(Object owner, LoadCallback callback, ThreadPoolExecutor executor, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        // shutdown() returns at once without waiting: tasks already submitted still run, and any
        // later submission is rejected.
        executor.shutdown();
    }
}
