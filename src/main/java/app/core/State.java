/*
 * Pairs a lifecycle with an atomic slot that starts empty, so threads can compare-and-set the
 * bound scope instance without a lock.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import java.util.concurrent.atomic.AtomicReference;

/** A lifecycle and the slot of the scope bound to it. */
public final class State {
    public final Lifecycle lifecycle;
    public final AtomicReference<SharedInstance> instanceRef = new AtomicReference<>();

    public State(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
