/*
 * Per-key counter slot with a fixed expiry time, where only the remaining count can change after
 * construction.
 */
package app.core;

/**
 * One key's slot in SlidingWindowLimiter: how many more acquisitions the key has left until
 * expiresAt (elapsed-realtime millis), when the slot is dropped.
 */
public final class WindowEntry {
    public final Integer key;
    public final long expiresAt;
    /**
     * Not final, unlike key and expiresAt, so the count can be lowered in place on the same entry.
     */
    public int remaining;

    public WindowEntry(Integer key, long expiresAt, int remaining) {
        this.key = key;
        this.expiresAt = expiresAt;
        this.remaining = remaining;
    }
}
