/*
 * Immutable record of one event: a long timestamp plus two int codes, all fixed at construction.
 */
package app.core;

// One recorded event: when it happened and its two codes.
public final class Event {
    public final long timestamp;
    public final int first;
    public final int second;

    public Event(long timestamp, int first, int second) {
        this.timestamp = timestamp;
        this.first = first;
        this.second = second;
    }
}
