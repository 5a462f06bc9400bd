/*
 * Holds six temperature values of one day as immutable floats; DailyWeatherDataPoint builds a
 * second instance with each value converted to Fahrenheit.
 */
package dralalio.launcher.backend.weather.model;

/**
 * The temperatures of one forecast day: the day value, the minimum and maximum, and the night,
 * evening and morning values, all in the same unit.
 */
public final class DailyTemperatures {
    public final float day;
    public final float min;
    public final float max;
    public final float night;
    public final float evening;
    public final float morning;

    /**
     * Values are stored as passed; nothing checks that min is at most max.
     */
    public DailyTemperatures(float day, float min, float max, float night, float evening, float morning) {
        this.day = day;
        this.min = min;
        this.max = max;
        this.night = night;
        this.evening = evening;
        this.morning = morning;
    }
}
