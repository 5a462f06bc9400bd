/*
 * Each factory counts its own threads, starting at 1, and AtomicInteger keeps the count correct
 * across calling threads.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of a background work pool: "WM.task-n" for the task pool, "androidx.work-n"
 * for the worker pool, counting from 1.
 */
public final class PoolThreadFactory implements ThreadFactory {
    public final boolean isTaskExecutor;
    public final AtomicInteger threadCount = new AtomicInteger(0);

    public PoolThreadFactory(boolean isTaskExecutor) {
        this.isTaskExecutor = isTaskExecutor;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String prefix = isTaskExecutor ? "WM.task-" : "androidx.work-";
        // Example: a task-pool factory names its first two threads WM.task-1 and WM.task-2. Daemon
        // state and priority are inherited from the thread calling newThread.
        return new Thread(runnable, prefix + threadCount.incrementAndGet());
    }
}
