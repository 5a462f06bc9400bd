/*
 * Coroutine dispatcher base with a lazily created FIFO task queue and a packed reference count.
 * Flagged increments add 2^32 to pendingCount, plain increments add 1, and releaseRef subtracts
 * the same amounts. Any plain increment sets shutdownRequested. After that, shutdown runs whenever
 * a release leaves the count at zero or below. Delayed tasks go to the default executor.
 */
package app.core;

public abstract class TaskScheduler extends kotlinx.coroutines.CoroutineDispatcher {

    public static final int STATE_IDLE = 0;

    public long pendingCount;
    public boolean shutdownRequested;
    public kotlin.collections.ArrayDeque taskQueue;

    public abstract long getTimeMillis();

    public abstract Thread getWorkerThread();

    public void scheduleAt(long j, kotlinx.coroutines.EventLoopImplBase.DelayedTask action) {
        kotlinx.coroutines.DefaultExecutor.INSTANCE.schedule(j, action);
    }

    public abstract void shutdown();

    public final void releaseRef(boolean z) {
        // Example: one flagged and one plain increment give 4294967297. Releasing both brings the
        // count back to 0 and triggers shutdown, because the plain increment set the flag.
        this.pendingCount -= z ? 4294967296L : 1L;
        if (this.pendingCount <= 0 && this.shutdownRequested) {
            shutdown();
        }
    }

    @Override
    public final kotlinx.coroutines.CoroutineDispatcher limitedParallelism(int i, String name) {
        CoroutineLauncher.validate(i);
        return this;
    }

    public final void enqueueTask(Runnable task) {
        kotlin.collections.ArrayDeque taskDeque = this.taskQueue;
        if (taskDeque == null) {
            taskDeque = new kotlin.collections.ArrayDeque();
            this.taskQueue = taskDeque;
        }
        taskDeque.addLast(task);
    }

    public final boolean runNextTask() {
        kotlin.collections.ArrayDeque taskDeque = this.taskQueue;
        if (taskDeque != null) {
            // Returns false for a missing or empty queue, so callers can loop until draining
            // stops.
            Runnable task = taskDeque.isEmpty() ? null : (Runnable) taskDeque.removeFirst();
            if (task != null) {
                task.run();
                return true;
            }
        }
        return false;
    }

    public final void incrementCount(boolean z) {
        this.pendingCount += z ? 4294967296L : 1L;
        if (!z) {
            this.shutdownRequested = true;
        }
    }
}
