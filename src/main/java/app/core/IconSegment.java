/*
 * Immutable value for one span of a weather timeline. All six fields are set once in the
 * constructor, and the constructor checks neither that start precedes end nor any range for the
 * probability.
 */
package app.core;

/**
 * A stretch of time, from start to end in milliseconds, shown with one weather icon, temperature
 * and precipitation probability; isPrecipitation tells whether it is wet.
 */
public final class IconSegment {
    public final int iconRes;
    public final float temperature;
    public final float precipProbability;
    public final boolean isPrecipitation;
    public final long start;
    public final long end;

    public IconSegment(int iconRes, float temperature, float precipProbability, boolean isPrecipitation, long start, long end) {
        this.iconRes = iconRes;
        this.temperature = temperature;
        this.precipProbability = precipProbability;
        this.isPrecipitation = isPrecipitation;
        this.start = start;
        this.end = end;
    }
}
