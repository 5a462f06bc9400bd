/*
 * Bundles the dependencies a query controller needs into public final fields, each set once by the
 * constructor and never reassigned here.
 */
package app.core;

import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/**
 * Controller over the app repository, item store and query it is built with in the container,
 * with the badge, clock and metrics settings.
 */
public final class ItemQueryController {
    public final AppRepository apps;
    public final SharedPreferences preferences;
    public final ItemStore items;
    public final CoroutineScope scope;
    public final Query query;
    public final BadgeStore badges;
    public final ClockStore clock;
    /**
     * Held as a plain Object, so users must cast it to the type they expect.
     */
    public final Object database;
    public final MetricsConfig metrics;

    /**
     * No argument is checked, so nulls are stored as given.
     */
    public ItemQueryController(AppRepository apps, SharedPreferences preferences, ItemStore items, CoroutineScope scope, Query query, BadgeStore badges, ClockStore clock, Object database, MetricsConfig metrics) {
        this.apps = apps;
        this.preferences = preferences;
        this.items = items;
        this.scope = scope;
        this.query = query;
        this.badges = badges;
        this.clock = clock;
        this.database = database;
        this.metrics = metrics;
    }
}
