/*
 * Immutable holder: the constructor stores each of its seven arguments as given, with no null
 * checks, and every field is final, so a host keeps the same collaborators for its whole life.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the home widget settings sheets are built with: the context and preferences they read and
 * write, the layout and purchase state, the home controller and the settings repository, and the
 * dispatcher a sheet is shown through.
 */
public final class PrefsHost {
    public final Context context;
    public final SharedPreferences preferences;
    /** The layout repository, whose config tells whether the pro widgets are available. */
    public final BadgeStore badgeStore;
    /** The purchase state, used for the buttons that offer the pro upgrade. */
    public final ClockStore notifications;
    /**
     * These last three are typed only as Object, so any code that uses them must cast them to the
     * type it expects.
     */
    public final Object homeController;
    public final Object settings;
    public final Object dispatcher;

    public PrefsHost(Context context, SharedPreferences preferences, BadgeStore badgeStore, ClockStore notifications,
            Object homeController, Object settings, Object dispatcher) {
        this.context = context;
        this.preferences = preferences;
        this.badgeStore = badgeStore;
        this.notifications = notifications;
        this.homeController = homeController;
        this.settings = settings;
        this.dispatcher = dispatcher;
    }
}
