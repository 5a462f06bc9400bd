package app.core;

/** Simple container housing two values. */
public final class LongPair {

    /**
     * Both values are public and final, so a pair never changes after construction.
     */
    public final long high;
    public final long low;

    public LongPair(long high, long low) {
        this.high = high;
        this.low = low;
    }
}
