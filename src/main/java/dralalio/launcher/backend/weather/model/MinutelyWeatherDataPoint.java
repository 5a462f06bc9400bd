/*
 * Stores one minute's precipitation intensity and derives the millisecond time from the second
 * timestamp at construction, so both times always match; for example 60 s gives 60000 ms.
 */
package dralalio.launcher.backend.weather.model;

/**
 * One minute of a precipitation forecast: its time (timestamp in seconds, timeMillis in
 * milliseconds) and the precipitation intensity in mm/h.
 */
public final class MinutelyWeatherDataPoint {
    public final long timestamp;
    public final long timeMillis;
    public final float precipIntensity;

    public MinutelyWeatherDataPoint(long timestamp, float precipIntensity) {
        this.timestamp = timestamp;
        this.timeMillis = timestamp * 1000L;
        this.precipIntensity = precipIntensity;
    }
}
