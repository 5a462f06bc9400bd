/*
 * Immutable pair of a long timestamp and the IntValue recorded at that time.
 */
package app.core;

// A value recorded at a time.
public final class EventBucket {
    public final long timestamp;
    public final IntValue value;

    public EventBucket(long timestamp, IntValue value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
