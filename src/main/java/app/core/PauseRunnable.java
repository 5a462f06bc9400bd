/*
 * Reads the tracker's counters in a fixed order. The pause step runs first, so when no activity is
 * resumed or started, one run sends ON_PAUSE and then ON_STOP.
 */
package app.core;

/**
 * The tracker's delayed pause: run a while after the last activity paused, it sends ON_PAUSE when
 * no activity has resumed since, then ON_STOP when none is started either.
 */
public final class PauseRunnable implements Runnable {
    /** Id the tracker posts this runnable under. */
    public final int kind;
    public final ActivityResumeTracker tracker;

    public PauseRunnable(int kind, ActivityResumeTracker tracker) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        ActivityResumeTracker tracker = this.tracker;
        if (tracker.resumedCount == 0) {
            // firstResume set again means the next resume is sent as an event, not just a
            // cancelled pause.
            tracker.firstResume = true;
            tracker.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
        }
        // The stop depends on firstResume: with resumedCount 1 and firstResume false, nothing is
        // sent, even when startedCount is 0. firstStop then records that ON_STOP went out.
        if (tracker.startedCount == 0 && tracker.firstResume) {
            tracker.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
            tracker.firstStop = true;
        }
    }
}
