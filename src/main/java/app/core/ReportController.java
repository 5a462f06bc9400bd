/*
 * Pairs the report coordinator with a wrapped work queue. logAppExceptionEvents runs on that
 * queue, counts the coordinator's pending events and completes an AsyncResult with the count.
 */
package app.core;

// Owns the report coordinator and the background worker that sends reports.
public final class ReportController {
    public final Object coordinator;
    public final Object backgroundWorker;

    public ReportController(ReportCoordinator coordinator, WorkQueue worker) {
        this.coordinator = coordinator;
        this.backgroundWorker = new IconPackItems(worker);
    }

    // Logs the recorded app-exception events on the worker; completes when done.
    public static AsyncResult logAppExceptionEvents(ReportController controller) {
        AsyncResult result = new AsyncResult();
        ReportCoordinator coordinator = (ReportCoordinator) controller.coordinator;
        ((WorkQueue) ((IconPackItems) controller.backgroundWorker).target).execute(() -> {
            int count;
            // This is the same lock that persistEvent and sendReports hold, so the count never
            // sees a half-done add or clear.
            synchronized (coordinator) {
                count = coordinator.pending.size();
            }
            result.complete(count);
        });
        return result;
    }
}
