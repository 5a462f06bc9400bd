/*
 * One-shot completion: a latch with a count of one opens when a result or an error is set for the
 * first time, and both setters share the object's lock.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

// Completes once with a result or an error; readers wait for it.
public final class TaskCompletion {
    private final CountDownLatch done = new CountDownLatch(1);
    public volatile Object result;
    public volatile Exception error;

    public synchronized boolean setResult(Object value) {
        // Only the first setter wins: once the latch reads zero, later calls return false and
        // change nothing.
        if (done.getCount() == 0) return false;
        result = value;
        done.countDown();
        return true;
    }

    public synchronized boolean setError(Exception e) {
        if (done.getCount() == 0) return false;
        error = e;
        done.countDown();
        return true;
    }

    /**
     * Waits with no timeout; passing the latch lets a waking reader see the result or error
     * written before countDown.
     */
    public void await() throws InterruptedException {
        done.await();
    }
}
