/*
 * Wraps a LifecycleRegistry and applies each event through a DispatchRunnable posted at the front
 * of the handler's queue. handleEvent first runs the previous runnable directly, and its executed
 * flag keeps the still-queued post from applying that event twice.
 */
package app.core;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Drives the lifecycle of a service. Each event is posted to the front of the main queue; a new
 * event first runs the one still waiting, so events are applied in the order they came.
 */
public final class ServiceLifecycleDispatcher {
    public final LifecycleRegistry owner;
    /**
     * new Handler() binds to the looper of the constructing thread, so the dispatcher must be
     * built on a thread that has one.
     */
    public final Handler handler = new Handler();
    public DispatchRunnable lastDispatch;

    public ServiceLifecycleDispatcher(LifecycleOwner provider) {
        this.owner = new LifecycleRegistry(provider);
    }

    public final void handleEvent(Lifecycle.Event event) {
        DispatchRunnable last = this.lastDispatch;
        if (last != null) {
            // Example: ON_START then ON_STOP arrive before the queue runs; ON_START is applied
            // here before ON_STOP is posted, so the registry never sees them reversed.
            last.run();
        }
        DispatchRunnable next = new DispatchRunnable(this.owner, event);
        this.lastDispatch = next;
        this.handler.postAtFrontOfQueue(next);
    }

    /** Applies one event to the registry, at most once. */
    public static final class DispatchRunnable implements Runnable {
        public final LifecycleRegistry registry;
        public final Lifecycle.Event event;
        public boolean executed;

        public DispatchRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
            this.registry = registry;
            this.event = event;
        }

        @Override
        public void run() {
            if (!this.executed) {
                this.registry.handleLifecycleEvent(this.event);
                this.executed = true;
            }
        }
    }
}
