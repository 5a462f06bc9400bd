package app.core;

public abstract class TaskScheduler extends RenderComponent {

    public static final int STATE_IDLE = 0;

    /**
     * Two counters in one long: true-increments count in units of 2^32, false-increments in units
     * of 1.
     */
    public long pendingCount;
    public boolean shutdownRequested;
    public TaskDeque taskQueue;

    public abstract long getTimeMillis();

    public abstract Thread getWorkerThread();

    public void scheduleAt(long j, Action action) {
        Timers.scheduler.schedule(j, action);
    }

    public abstract void shutdown();

    /**
     * Shuts down once the combined count falls to zero or below and a false-increment has
     * happened.
     */
    public final void releaseRef(boolean z) {
        this.pendingCount -= z ? 4294967296L : 1L;
        if (this.pendingCount <= 0 && this.shutdownRequested) {
            shutdown();
        }
    }

    @Override
    public final RenderComponent setPriority(int i) {
        CoroutineLauncher.validate(i);
        return this;
    }

    /**
     * The queue is created on first use.
     */
    public final void enqueueTask(QueuedTask task) {
        TaskDeque taskDeque = this.taskQueue;
        if (taskDeque == null) {
            taskDeque = new TaskDeque();
            this.taskQueue = taskDeque;
        }
        taskDeque.addLast(task);
    }

    /**
     * Returns false when there is no queue or it is empty.
     */
    public final boolean runNextTask() {
        TaskDeque taskDeque = this.taskQueue;
        if (taskDeque != null) {
            QueuedTask task = taskDeque.isEmpty() ? null : (QueuedTask) taskDeque.removeFirst();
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
