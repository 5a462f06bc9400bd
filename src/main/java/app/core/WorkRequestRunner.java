/*
 * Runnable that binds a request and its attempt number to a worker, and on run hands the request
 * to worker.process.
 */
package app.core;

// Runs one request on its worker.
public final class WorkRequestRunner implements Runnable {
    public final TaskRequest request;
    public final int attempt;
    public final BaseWorker worker;

    public WorkRequestRunner(TaskRequest request, int attempt, BaseWorker worker) {
        this.request = request;
        this.attempt = attempt;
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.process(request);
    }
}
