/*
 * Holds what the weather widget settings need: the context and preferences, a set of collaborators
 * kept as plain Objects, and a cached list of forecast entries. The two synchronized methods share
 * the instance's lock, so taking a copy and clearing the cache never interleave. A snapshot
 * already returned by getForecast is a separate list, so a later refresh leaves it intact.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * State behind the weather widget settings: the stored preferences, the collaborators the
 * settings rows reach (location source, gestures, fonts, clock, onboarding), and the cached
 * forecast shown in the preview.
 */
public final class WeatherSettings {
    public final Context context;
    public final SharedPreferences preferences;
    public final Object locationSource;
    public final Object launcher;
    public final Object gestures;
    public final Object repository;
    public final Object dispatcher;
    public final Object fontManager;
    public final Object clock;
    public final Object onboarding;
    public final Object events;
    /** The last loaded forecast entries; emptied by refresh so the next load fetches anew. */
    public final ArrayList forecast = new ArrayList();

    public WeatherSettings(Context context, SharedPreferences preferences, Object locationSource, Object launcher, Object gestures, Object repository, Object dispatcher, Object fontManager, Object clock, Object onboarding, Object events) {
        this.context = context;
        this.preferences = preferences;
        this.locationSource = locationSource;
        this.launcher = launcher;
        this.gestures = gestures;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.fontManager = fontManager;
        this.clock = clock;
        this.onboarding = onboarding;
        this.events = events;
    }

    /** A copy of the cached forecast entries. */
    public final synchronized ArrayList getForecast() {
        // The copy is a new list holding the same entry objects, so a caller can iterate it while
        // refresh clears the cache.
        return new ArrayList(forecast);
    }

    /** Drops the cached forecast, so it is loaded again with the current settings. */
    public final synchronized void refresh() {
        forecast.clear();
    }
}
