/*
 * Finishes a child's removal from its container once its animation is over, then runs the caller's
 * completion callback.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Posted once a child's removal animation ends: ends the container's view transition for the
 * child, then runs the completion callback.
 */
public final class RemovalRunnable implements Runnable {
    public final ViewGroup container;
    public final View child;
    public final Runnable callback;
    public final int kind;

    public RemovalRunnable(ViewGroup container, View child, Runnable callback, int kind) {
        this.container = container;
        this.child = child;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // This comes before the callback, so the callback runs after the container has stopped
        // keeping the child for its disappearing transition.
        this.container.endViewTransition(this.child);
        this.callback.run();
    }
}
