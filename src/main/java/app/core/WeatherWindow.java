/*
 * Carries one moment's slice of the forecast for the weather view to draw: the time span it covers
 * and three lists cut for that span. The fields are final, but the lists are stored as passed. A
 * caller that later changes one of them therefore changes what the window holds.
 */
package app.core;

import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;

import java.util.List;

/**
 * What the weather view shows from now until end: the icon segments of the next half hour, the
 * upcoming hours and the days from today on.
 */
public final class WeatherWindow {
    public final long now;
    public final long end;
    public final List<IconSegment> segments;
    public final List<HourlyWeatherDataPoint> hours;
    public final List<DailyWeatherDataPoint> days;

    public WeatherWindow(long now, long end, List<IconSegment> segments, List<HourlyWeatherDataPoint> hours, List<DailyWeatherDataPoint> days) {
        this.now = now;
        this.end = end;
        this.segments = segments;
        this.hours = hours;
        this.days = days;
    }
}
