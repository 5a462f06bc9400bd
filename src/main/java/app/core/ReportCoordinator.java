/*
 * Buffers crash events in memory and hands them off in batches on a work queue.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

// Keeps non-fatal events of the crash reporter until they are sent.
public class ReportCoordinator {
    public final List<Object[]> pending = new ArrayList<>();

    public synchronized void persistEvent(Throwable error, Thread thread, String type, EventMetadata metadata, boolean fatal) {
        pending.add(new Object[]{error, thread, type, metadata, fatal});
    }

    public AsyncResult sendReports(WorkQueue queue, Object options) {
        List<Object[]> batch;
        // The copy and the clear happen under one lock, so each event lands in exactly one batch.
        // An event persisted afterwards waits for the next call.
        synchronized (this) {
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        AsyncResult result = new AsyncResult();
        queue.execute(() -> result.complete(batch));
        return result;
    }
}
