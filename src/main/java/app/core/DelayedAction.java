/*
 * Runs an abstract action once after a delay on the main looper. schedule cancels any pending post
 * first, so each instance has at most one queued. It then records the post time in scheduledAt and
 * posts; a negative delay only cancels. cancel resets scheduledAt to 0. All instances share one
 * static handler, created lazily.
 */
package app.core;

import android.os.Handler;

public abstract class DelayedAction {
    public static volatile MainHandler handler;
    public volatile long scheduledAt;

    public abstract void run();

    public final HostContext host;
    public final DelayedRunnable runnable;

    public final void cancel() {
        this.scheduledAt = 0L;
        getHandler().removeCallbacks(this.runnable);
    }

    public DelayedAction(HostContext host) {
        Preconditions.checkNotNull(host);
        this.host = host;
        this.runnable = new DelayedRunnable(16, this, host, false);
    }

    public final void schedule(long delay) {
        cancel();
        if (delay >= 0) {
            this.host.getClock();
            this.scheduledAt = System.currentTimeMillis();
            if (!getHandler().postDelayed(this.runnable, delay)) {
                this.host.getLogger().error.log("Failed to schedule delayed post. time", delay);
            }
        }
    }

    public final Handler getHandler() {
        MainHandler mainHandler = handler;
        if (mainHandler != null) {
            return mainHandler;
        }
        // Checked again under the class lock so that concurrent first calls create a single
        // handler.
        synchronized (DelayedAction.class) {
            if (handler == null) {
                handler = new MainHandler(this.host.getContext().getMainLooper(), 3);
            }
            mainHandler = handler;
        }
        return mainHandler;
    }
}
