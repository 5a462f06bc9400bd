/*
 * Immutable pair of lists, stored by reference as passed; the class does no splitting itself.
 */
package app.core;

import java.util.List;

/** Snoozed notifications split into those still batched and those already handled. */
public final class NotificationSnapshot {
    public final List batched;
    public final List abandoned;

    public NotificationSnapshot(List batched, List abandoned) {
        this.batched = batched;
        this.abandoned = abandoned;
    }
}
