/*
 * Carries a DelayedAction through a Handler and decides at fire time whether to run it, using the
 * action's scheduledAt as the shared pending flag. Whoever schedules sets scheduledAt, and a
 * cancel clears it.
 */
package app.core;

/**
 * The runnable a DelayedAction posts to its handler: when it fires it runs the action, unless the
 * action was cancelled (its scheduled time cleared) in the meantime.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final DelayedAction action;
    public final Object host;
    public final boolean flag;

    public DelayedRunnable(int kind, DelayedAction action, Object host, boolean flag) {
        this.kind = kind;
        this.action = action;
        this.host = host;
        this.flag = flag;
    }

    @Override
    public final void run() {
        DelayedAction action = this.action;
        // A scheduledAt of 0 marks the action as not pending, so a cancel that zeroes it before
        // this fires turns the run into a no-op.
        boolean pending = action.scheduledAt != 0L;
        // Cleared before run(), so the action can schedule itself again from inside run(), and a
        // second firing of the same runnable does nothing.
        action.scheduledAt = 0L;
        if (pending) {
            action.run();
        }
    }
}
