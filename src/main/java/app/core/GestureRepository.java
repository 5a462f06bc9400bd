/*
 * Writes gesture choices to shared preferences, one string per gesture key, and reads one boolean
 * flag from the same preferences. The context, wallpaper source and badge store are only held
 * here.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Repository of the configured home-screen gestures. */
public final class GestureRepository implements FavoritesActivity {
    public final Context context;
    public final SharedPreferences preferences;
    public final WallpaperSource wallpaperSource;
    public final BadgeStore badgeStore;

    public GestureRepository(Context context, SharedPreferences preferences, WallpaperSource wallpaperSource, BadgeStore badgeStore) {
        this.context = context;
        this.preferences = preferences;
        this.wallpaperSource = wallpaperSource;
        this.badgeStore = badgeStore;
    }

    /** Stores the action chosen for a gesture; sync writes it before returning. */
    public void update(GestureAction gestureAction, boolean sync) {
        SharedPreferences.Editor editor = preferences.edit().putString(gestureAction.gesture, gestureAction.action);
        // commit writes to storage before returning, while apply updates memory at once and writes
        // in the background, so the caller is not blocked.
        if (sync) editor.commit(); else editor.apply();
    }

    /** Whether weather units are metric (the default), as the units sheet stores them. */
    public boolean isEnabled() {
        // getBoolean returns the true default only when the key is absent; a stored false stays
        // false.
        return preferences.getBoolean(UnitChangeListener.KEY, true);
    }
}
