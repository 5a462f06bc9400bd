package app.core;

import android.content.Context;

/** Weather data repository, built from the context, search source, bounds and event handler. */
public final class WeatherRepository {
    public final Context context;
    public final Search search;
    public final LayoutBounds bounds;
    public final EventHandler eventHandler;

    public WeatherRepository(Context context, Search search, LayoutBounds bounds, EventHandler eventHandler) {
        this.context = context;
        this.search = search;
        this.bounds = bounds;
        this.eventHandler = eventHandler;
    }
}
