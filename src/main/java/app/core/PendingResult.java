/*
 * Both methods lock this instance. Only the first complete stores a value; later calls return
 * false.
 */
package app.core;

// A result delivered later; complete stores it once and wakes waiters.
public final class PendingResult {
    private Object result;
    private boolean done;

    public synchronized boolean complete(Object value) {
        if (done) return false;
        result = value;
        done = true;
        notifyAll();
        return true;
    }

    /**
     * The loop guards against early wake-ups, and a null value still counts as done.
     */
    public synchronized Object await() throws InterruptedException {
        while (!done) wait();
        return result;
    }
}
