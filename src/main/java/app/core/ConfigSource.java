/*
 * Bundles eleven injected services into one immutable object, so screens take a single constructor
 * argument. Every field is fixed at construction except the widget host manager. That one stays
 * behind a Kotlin Lazy until getHostManager is first called.
 */
package app.core;

import android.content.Context;

import kotlin.Lazy;

/**
 * The services the widget and app-list screens draw on, gathered once for injection. The widget
 * host manager is created on first use.
 */
public final class ConfigSource {
    public final Context context;
    public final Tagged tagged;
    public final BadgeStore badgeStore;
    public final PopupFactory popupFactory;
    public final FavoritesState favoritesState;
    public final AppRepository appRepository;
    public final ClockStore clockStore;
    /**
     * Kept as a Lazy so that building this object never creates the host manager; only
     * getHostManager triggers its creation.
     */
    public final Lazy hostManagerLazy;
    public final ErrorReporter errorReporter;
    public final Palette palette;
    public final AppIndex appIndex;

    public ConfigSource(Context context, Tagged tagged, BadgeStore badgeStore, PopupFactory popupFactory,
                        FavoritesState favoritesState, AppRepository appRepository, ClockStore clockStore,
                        Lazy hostManager, ErrorReporter errorReporter, Palette palette, AppIndex appIndex) {
        this.context = context;
        this.tagged = tagged;
        this.badgeStore = badgeStore;
        this.popupFactory = popupFactory;
        this.favoritesState = favoritesState;
        this.appRepository = appRepository;
        this.clockStore = clockStore;
        this.hostManagerLazy = hostManager;
        this.errorReporter = errorReporter;
        this.palette = palette;
        this.appIndex = appIndex;
    }

    /** The widget host manager, created on first call. */
    public final Object getHostManager() {
        // Lazy.getValue runs the initializer on the first call and returns the stored result after
        // that; the result is typed as Object here.
        return hostManagerLazy.getValue();
    }
}
