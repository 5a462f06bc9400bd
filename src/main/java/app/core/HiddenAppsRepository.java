/*
 * Holds the collaborators it is built with, all final, plus a set of hidden apps backed by a
 * concurrent map, so threads may add and remove entries without locking.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the hidden-apps state and the collaborators it needs to load and store it. */
public final class HiddenAppsRepository implements QuickSettingsViewModel {
    public final InsetsMarker marker;
    public final Context context;
    public final SharedPreferences preferences;
    public final AppStore appStore;
    public final AppConfig config;
    public final Marker7 gate;
    public final Context2 scope;
    /** The apps the user hid. */
    public final java.util.Set<AbstractIconItem> apps = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /**
     * Stores each argument as given; the apps set starts empty on every construction.
     */
    public HiddenAppsRepository(InsetsMarker marker, Context context, SharedPreferences preferences, AppStore appStore, AppConfig config, Marker7 gate, Context2 scope) {
        this.marker = marker;
        this.context = context;
        this.preferences = preferences;
        this.appStore = appStore;
        this.config = config;
        this.gate = gate;
        this.scope = scope;
    }
}
