package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Repository of the configured home-screen gestures. */
public final class GestureRepository {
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
}
