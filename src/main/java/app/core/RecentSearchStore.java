/*
 * Stores six final references, a CoroutineScope and the RecentsStore among them, and has no logic
 * of its own. The scope is held rather than created, so its lifetime belongs to whoever passes it
 * in.
 */
package app.core;

import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/**
 * Search-side holder of the recents: the stores and scope it is built from in the container.
 */
public final class RecentSearchStore {
    public final SharedPreferences preferences;
    public final CoroutineScope scope;
    public final ConfigStore2 config;
    public final AppRepository apps;
    public final EventHandler events;
    public final RecentsStore recents;

    public RecentSearchStore(SharedPreferences preferences, CoroutineScope scope, ConfigStore2 config, AppRepository apps, EventHandler events, RecentsStore recents) {
        this.preferences = preferences;
        this.scope = scope;
        this.config = config;
        this.apps = apps;
        this.events = events;
        this.recents = recents;
    }
}
