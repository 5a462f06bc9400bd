/*
 * Answers two questions for weather loading, using the app context: which temperature units to use
 * and where the device last was. isMetric reads the default shared preferences, and getLocation
 * asks the passive provider. Neither one starts a location or network request.
 */
package app.core;

import android.content.Context;

/** Weather data repository, built from the context, search source, bounds and event handler. */
public final class WeatherRepository implements AppWidgets {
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

    /** Whether temperatures are shown in metric units, as stored by the units sheet. */
    public boolean isMetric() {
        // Without a stored choice the default is true, so a fresh install shows metric
        // temperatures.
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean(UnitChangeListener.KEY, true);
    }

    /** The device's last known location, or null when none is known or location access is denied. */
    public LocationInfo getLocation() {
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // The passive provider only reports fixes already obtained elsewhere, so this never
            // waits and may give an old position or null.
            android.location.Location last = manager.getLastKnownLocation(android.location.LocationManager.PASSIVE_PROVIDER);
            // Only latitude and longitude are carried over.
            return last == null ? null : new LocationInfo(last.getLatitude(), last.getLongitude(), null);
        } catch (SecurityException e) {
            return null;
        }
    }
}
