/*
 * One instance serves as WallpaperStore, WallpaperSource and Wallpaper, so every consumer of those
 * types shares the same preferences, repository, analytics and delayer.
 */
package app.core;

import android.content.SharedPreferences;

/** Store of the wallpaper choice, kept in the preferences. */
public final class WallpaperStore2 implements WallpaperStore, WallpaperSource, Wallpaper {
    public final AppRepository appRepository;
    public final SharedPreferences preferences;
    public final AnalyticsTracker analytics;
    public final Delayer delayer;

    public WallpaperStore2(AppRepository appRepository, SharedPreferences preferences, AnalyticsTracker analytics, Delayer delayer) {
        this.appRepository = appRepository;
        this.preferences = preferences;
        this.analytics = analytics;
        this.delayer = delayer;
    }
}
