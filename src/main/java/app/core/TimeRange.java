package app.core;

/**
 * A pair of start and end times.
 */
public final class TimeRange {
    /**
     * Neither bound is checked; start may be greater than end.
     */
    public final long start;
    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
