/*
 * Abstract holder of a pending-flush flag, false at first, and a Flusher that is null until
 * assigned; a Flusher's refresh takes an int reason code.
 */
package app.core;

/**
 * Owner of a pending refresh: while {@link #needsFlush} is set, its flusher is asked to refresh.
 */
public abstract class RefreshOwner {
    /** Set while changes are waiting to be flushed. */
    public boolean needsFlush;
    public Flusher flusher;

    /** Refreshes the owner's content for the given reason code. */
    public interface Flusher {
        void refresh(int reason);
    }
}
