/*
 * Holds the context, preferences, badge store and apps provider used to keep the user's placed
 * widgets. It performs no work of its own, and all four references stay fixed after construction.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Stores the app widgets placed by the user. */
public final class AppWidgetStore {
    public final Context context;
    public final SharedPreferences preferences;
    public final BadgeStore badgeStore;
    public final AppsProvider appsProvider;

    public AppWidgetStore(Context context, SharedPreferences preferences, BadgeStore badgeStore, AppsProvider appsProvider) {
        this.context = context;
        this.preferences = preferences;
        this.badgeStore = badgeStore;
        this.appsProvider = appsProvider;
    }
}
