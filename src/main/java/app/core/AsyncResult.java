/*
 * A result holds a value, an exception or a cancelled flag, and runs its queued listeners once
 * complete, fail or cancel marks it done. The done flag and the listener list are guarded by the
 * object's lock.
 */
package app.core;

// Result of background work: a value, a failure, or cancellation, once done.
public class AsyncResult {
    public boolean complete;
    public boolean canceled;
    private Object result;
    private Exception exception;
    private final java.util.List<Runnable> listeners = new java.util.ArrayList<>();

    // Runs the listener once this result is done (at once if it already is).
    public void addOnComplete(Runnable listener) {
        synchronized (this) {
            // Checking and queueing under the lock keeps a listener from being missed when
            // completion happens at the same moment. An already done result runs the listener on
            // the caller's thread.
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    private void finish() {
        java.util.List<Runnable> done;
        synchronized (this) {
            // Listeners are copied and cleared under the lock but run after it is released, so a
            // listener can call back into this object.
            done = new java.util.ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : done) r.run();
    }

    public void complete(Object value) {
        synchronized (this) {
            this.result = value;
            this.complete = true;
        }
        finish();
    }

    public void fail(Exception e) {
        synchronized (this) {
            this.exception = e;
            this.complete = true;
        }
        finish();
    }

    public void cancel() {
        synchronized (this) {
            this.canceled = true;
            this.complete = true;
        }
        finish();
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
