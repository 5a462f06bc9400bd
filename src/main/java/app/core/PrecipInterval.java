/*
 * Immutable record of one forecast period; the wet flag is derived once in the constructor from
 * the peak.
 */
package app.core;

/**
 * A period, from start to end in milliseconds, that is wholly wet or dry by the minutely forecast;
 * peakIntensity is the highest intensity of a wet period and 0 for a dry one.
 */
public final class PrecipInterval {
    public final long start;
    public final long end;
    public final float peakIntensity;
    /** Whether the period is wet, i.e. peaks above the 0.1 dry threshold. */
    public final Boolean isPrecipitation;

    public PrecipInterval(long start, long end, float peakIntensity) {
        this.start = start;
        this.end = end;
        this.peakIntensity = peakIntensity;
        // The comparison is strictly greater: a peak of exactly 0.1 counts as dry, while 0.11
        // counts as wet.
        this.isPrecipitation = peakIntensity > 0.1f;
    }
}
