package app.core;

import android.content.SharedPreferences;

/**
 * The floating action button's settings: the item it launches, where that item is resolved, the
 * theme that colours it and the preferences that hold its icon type.
 */
public final class FabSettings {
    public final ItemSource source;
    public final Object holder;
    public final Object theme;
    public final SharedPreferences prefs;

    public FabSettings(ItemSource source, Object holder, Object theme, SharedPreferences prefs) {
        this.source = source;
        this.holder = holder;
        this.theme = theme;
        this.prefs = prefs;
    }
}
