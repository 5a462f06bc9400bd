/*
 * Runnable that drains the owner's pending event list and then calls requestRefresh(false) once.
 * If the list is already empty, it returns without requesting a refresh.
 */
package app.core;

import java.util.ArrayList;

/**
 * Posted on the main thread when the first installer event of a burst is queued: it takes every
 * event queued since, and refreshes the list once for all of them.
 */
public final class FlushRunnable implements Runnable {
    public final int kind;
    public final OnboardingState owner;

    public FlushRunnable(int kind, OnboardingState owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        ArrayList events = this.owner.pendingEvents;
        // An empty list means nothing is pending, so a repeated post costs no refresh.
        if (events.isEmpty()) {
            return;
        }
        // Clearing first lets an event queued during the refresh post a new flush.
        events.clear();
        this.owner.requestRefresh(false);
    }
}
