/*
 * A future that is resolved at most once, through set.
 */
package app.core;

/**
 * The future a completer resolves when its work is cancelled or dropped.
 */
public final class CancellationFuture extends ResolvableFutureBase {

    /** Resolves this future with value; returns false if it was already done. */
    public final boolean set(Object value) {
        // Only the first set wins, because the compare-and-set needs the slot to be null. A null
        // value is therefore stored as NULL, so that null keeps meaning unset, and complete runs
        // only after the winning set.
        if (ATOMIC.casValue(this, null, value == null ? NULL : value)) {
            complete(this);
            return true;
        }
        return false;
    }
}
