/*
 * Stores the event's start time, fixed at construction, for subclasses and listeners to read.
 */
package app.core;

/** Something that happens at a point in time, in milliseconds since the epoch. */
public class TimeEvent {
    public final long startTime;

    public TimeEvent(long startTime) {
        this.startTime = startTime;
    }
}
