/*
 * Stores the current observation as given and derives the millisecond time once at construction,
 * so the two time fields always agree.
 */
package dralalio.launcher.backend.weather.model;

import java.util.List;

/**
 * The weather observed now: its time (timestamp in seconds, timeMillis in milliseconds),
 * temperatures in Celsius and the conditions.
 */
public final class CurrentWeatherDataPoint {
    /** Companion of the serializable type. */
    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    public final long timestamp;
    public final long timeMillis;
    public final float temperature;
    public final float apparentTemperature;
    public final List<WeatherCondition> conditions;

    public CurrentWeatherDataPoint(long timestamp, float temperature, float apparentTemperature, List<WeatherCondition> conditions) {
        this.timestamp = timestamp;
        // The multiplication is done in long, so large second counts are not cut to int; for
        // example 90 seconds gives 90000 ms.
        this.timeMillis = timestamp * 1000L;
        this.temperature = temperature;
        this.apparentTemperature = apparentTemperature;
        this.conditions = conditions;
    }
}
