/*
 * Gathers the eight collaborators a home-screen widget binding needs into one object. They are set
 * once in the constructor and read through public final fields. The class holds no logic of its
 * own and keeps each reference as passed.
 */
package app.core;

/** Binds home-screen widgets to their calendar and data sources. */
public final class WidgetBinder {
    public final Tagged tagged;
    public final AppRepository appRepository;
    public final CalendarSource calendarSource;
    public final DataSource dataSource;
    public final InsetsMarker marker;
    public final LazyProvider lazyDependency;
    public final AnalyticsTracker analytics;
    public final WidgetSettings settings;

    public WidgetBinder(Tagged tagged, AppRepository appRepository, CalendarSource calendarSource, DataSource dataSource, InsetsMarker marker, LazyProvider lazyDependency, AnalyticsTracker analytics, WidgetSettings settings) {
        this.tagged = tagged;
        this.appRepository = appRepository;
        this.calendarSource = calendarSource;
        this.dataSource = dataSource;
        this.marker = marker;
        this.lazyDependency = lazyDependency;
        this.analytics = analytics;
        this.settings = settings;
    }
}
