/*
 * Stores one forecast hour and derives two values from it: the millisecond time at construction
 * and the Fahrenheit temperature lazily on first read. getCondition treats the first entry of
 * conditions as the main one.
 */
package dralalio.launcher.backend.weather.model;

import java.util.List;

/**
 * One hour of a weather forecast: its time (timestamp in seconds, timeMillis in milliseconds),
 * temperatures in Celsius (Fahrenheit computed on first use), the precipitation probability (0 to
 * 1) and the conditions.
 */
public final class HourlyWeatherDataPoint {
    /** Companion of the serializable type. */
    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    public final long timestamp;
    public final long timeMillis;
    public final float temperature;
    public final float apparentTemperature;
    public final float precipProbability;
    public final List<WeatherCondition> conditions;
    public final kotlin.Lazy<Float> temperatureFahrenheit;

    public HourlyWeatherDataPoint(long timestamp, float temperature, float apparentTemperature, float precipProbability, List<WeatherCondition> conditions) {
        this.timestamp = timestamp;
        // Seconds times 1000 in long arithmetic, so timeMillis always equals timestamp × 1000.
        this.timeMillis = timestamp * 1000L;
        this.temperature = temperature;
        this.apparentTemperature = apparentTemperature;
        this.precipProbability = precipProbability;
        this.conditions = conditions;
        // Only temperature is converted; apparentTemperature stays in Celsius. For example 25°C
        // reads back as 77°F.
        this.temperatureFahrenheit = kotlin.LazyKt.lazy(() -> temperature * 1.8F + 32.0F);
    }

    /** The main condition, the first listed; null when there is none. */
    public WeatherCondition getCondition() {
        // conditions must not be null, or this throws; an empty list gives null.
        return conditions.isEmpty() ? null : conditions.get(0);
    }
}
