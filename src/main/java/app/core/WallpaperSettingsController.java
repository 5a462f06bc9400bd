/*
 * Holds the wallpaper settings collaborators: the config and app stores, the preferences, the
 * wallpaper store and a coroutine scope. All of them are final.
 */
package app.core;

import android.content.SharedPreferences;

/** Controller of the wallpaper settings; its work runs in scope. */
public final class WallpaperSettingsController {
    public final ConfigStore2 configStore;
    public final SharedPreferences preferences;
    public final AppStore appStore;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final WallpaperStore2 wallpapers;

    public WallpaperSettingsController(ConfigStore2 configStore, SharedPreferences preferences, AppStore appStore, kotlinx.coroutines.CoroutineScope scope, WallpaperStore2 wallpapers) {
        this.configStore = configStore;
        this.preferences = preferences;
        this.appStore = appStore;
        this.scope = scope;
        this.wallpapers = wallpapers;
    }
}
