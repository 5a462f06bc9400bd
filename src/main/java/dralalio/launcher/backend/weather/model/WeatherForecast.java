/*
 * Groups the four parts of one forecast: current is a single point, and each list holds the points
 * of its resolution, stored by reference as passed. Nothing here sorts or checks the lists.
 */
package dralalio.launcher.backend.weather.model;

import java.util.List;

/**
 * A weather forecast for one place: current conditions and the minutely, hourly and daily
 * forecasts.
 */
public final class WeatherForecast {
    public final CurrentWeatherDataPoint current;
    public final List<MinutelyWeatherDataPoint> minutely;
    public final List<HourlyWeatherDataPoint> hourly;
    public final List<DailyWeatherDataPoint> daily;

    public WeatherForecast(CurrentWeatherDataPoint current, List<MinutelyWeatherDataPoint> minutely, List<HourlyWeatherDataPoint> hourly, List<DailyWeatherDataPoint> daily) {
        this.current = current;
        this.minutely = minutely;
        this.hourly = hourly;
        this.daily = daily;
    }
}
