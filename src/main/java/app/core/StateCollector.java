/*
 * Starts one fetch from each of the store worker's two sources, waits for both, and continues on
 * the worker's executor, then listens on that chained task with a new StateCollector. When the
 * chained task succeeds with true, a DialogActionHandler2(21) is sent to the store's event sink.
 */
package app.core;

public final class StateCollector implements ResultListener, Action2 {
    public final AppStore store;

    @Override // app.core.ResultListener
    public void onResult(TaskHandle task) {
        // A failed task or a false result sends nothing.
        if (task.isSuccessful() && ((Boolean) task.getResult()).booleanValue()) {
            this.store.eventSink.send(new DialogActionHandler2(21));
        }
    }

    public StateCollector(AppStore appStore) {
        this.store = appStore;
    }

    @Override // app.core.Action2
    public TaskHandle invoke(Object input) {
        AppStore appStore = this.store;
        TaskWorker worker = appStore.worker;
        TaskHandle first = worker.firstSource.fetch();
        TaskHandle second = worker.secondSource.fetch();
        TaskHandle combined = ArgChecks.whenAll(first, second);
        WorkerContinuation continuation = new WorkerContinuation(worker, first, second, 4);
        TaskHandle chained = combined.continueWith(worker.executor, continuation);
        chained.addListener(new StateCollector(appStore));
        return chained;
    }
}
