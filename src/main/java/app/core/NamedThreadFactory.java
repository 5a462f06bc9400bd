/*
 * ThreadFactory whose threads all share one name and set the given priority on themselves before
 * running their task.
 */
package app.core;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads with a fixed name that run at the given Android thread priority.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final int priority;

    public NamedThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            // Process.setThreadPriority changes the calling thread, so it has to run inside the
            // new thread. Calling it in newThread would change the caller's priority instead.
            Process.setThreadPriority(this.priority);
            runnable.run();
        }, this.name);
    }
}
