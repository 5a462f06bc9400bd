/*
 * A plain holder. The constructor stores each argument as given, with no checks, and readers take
 * the public fields directly.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * The floating action button's settings: the item it launches, where that item is resolved, the
 * theme that colours it, the preferences that hold its icon type, and the stores the launcher
 * icon option's purchase check reads.
 */
public final class FabSettings {
    public final ItemSource source;
    /**
     * holder and theme are typed as Object, so each reader casts them to the type it expects.
     */
    public final Object holder;
    public final Object theme;
    public final SharedPreferences prefs;
    public final BadgeStore badgeStore;
    /** The purchase-offer store. */
    public final ClockStore label;

    public FabSettings(ItemSource source, Object holder, Object theme, SharedPreferences prefs, BadgeStore badgeStore, ClockStore label) {
        this.source = source;
        this.holder = holder;
        this.theme = theme;
        this.prefs = prefs;
        this.badgeStore = badgeStore;
        this.label = label;
    }
}
