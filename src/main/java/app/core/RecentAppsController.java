/*
 * Groups the five collaborators that recent-app handling works with, the shared preferences among
 * them. The constructor stores each reference unchanged and starts no work; every field is final,
 * so a controller never switches to other stores once built.
 */
package app.core;

import android.content.SharedPreferences;

/** Controls the list of recently used apps, kept in the history store. */
public final class RecentAppsController {
    public final SharedPreferences preferences;
    public final HistoryStore history;
    public final ExtraMarker marker;
    public final AppStore appStore;
    public final Telemetry telemetry;

    public RecentAppsController(SharedPreferences preferences, HistoryStore history, ExtraMarker marker, AppStore appStore, Telemetry telemetry) {
        this.preferences = preferences;
        this.history = history;
        this.marker = marker;
        this.appStore = appStore;
        this.telemetry = telemetry;
    }
}
