/*
 * Keeps one forecast day in Celsius and converts it to Fahrenheit only when temperaturesFahrenheit
 * is first read. The conversion sends each field through toFahrenheit into a new
 * DailyTemperatures, and the Lazy returns that same object on every later read.
 */
package dralalio.launcher.backend.weather.model;

import java.util.List;

/**
 * One day of a weather forecast: the day's start time, its temperatures in Celsius (the Fahrenheit
 * ones are computed on first use), the precipitation probability (0 to 1) and the conditions.
 */
public final class DailyWeatherDataPoint {
    /** Companion of the serializable type. */
    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    public final long timeMillis;
    public final DailyTemperatures temperatures;
    /**
     * Read through getValue(); the Fahrenheit set is built on first access, not at construction.
     */
    public final kotlin.Lazy<DailyTemperatures> temperaturesFahrenheit;
    public final float precipitation;
    public final List<WeatherCondition> conditions;

    public DailyWeatherDataPoint(long timeMillis, DailyTemperatures temperatures, float precipitation, List<WeatherCondition> conditions) {
        this.timeMillis = timeMillis;
        this.temperatures = temperatures;
        this.precipitation = precipitation;
        this.conditions = conditions;
        // The lambda captures the temperatures parameter, so the later conversion uses exactly the
        // object passed in.
        this.temperaturesFahrenheit = kotlin.LazyKt.lazy(() -> new DailyTemperatures(toFahrenheit(temperatures.day),
                toFahrenheit(temperatures.min), toFahrenheit(temperatures.max), toFahrenheit(temperatures.night),
                toFahrenheit(temperatures.evening), toFahrenheit(temperatures.morning)));
    }

    private static float toFahrenheit(float celsius) {
        // For example 20°C gives 20 × 1.8 + 32 = 68°F, and -40 stays -40.
        return celsius * 1.8F + 32.0F;
    }
}
