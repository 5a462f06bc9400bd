/*
 * Public mutable fields, filled in place by getPeriodByUid and returned as its result.
 */
package app.core;

// Scratch holder for one period of a timeline.
public final class PeriodInfo {
    public Object uid;
    public long durationUs;
    public long positionInWindowUs;
}
