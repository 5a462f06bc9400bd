/*
 * Holds the scheduler, clock and runner for delayed work, together with a task map that starts
 * empty. When the class loads, the static block sets delayedTaskId to 0 and calls
 * ItemNode.tagWithPrefix with the class name.
 */
package app.core;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int delayedTaskId;
    public final TaskScheduler scheduler;
    public final WorkClock clock;
    public final DelayedRunner launcher;
    public final HashMap tasks;

    static {
        delayedTaskId = 0;
        ItemNode.tagWithPrefix("DelayedWorkTracker");
    }

    public DelayedWorkTracker(TaskScheduler scheduler, WorkClock clock, DelayedRunner launcher) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.launcher = launcher;
        this.tasks = new HashMap();
    }
}
