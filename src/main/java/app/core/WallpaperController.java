package app.core;

import android.content.Context;

/** Controls the wallpaper for the given app configuration and wallpaper slot. */
public final class WallpaperController {
    public final Context context;
    public final AppsProvider appsProvider;
    public final AppConfig config;
    public final int slot;

    public WallpaperController(Context context, AppsProvider appsProvider, AppConfig config, int slot) {
        this.context = context;
        this.appsProvider = appsProvider;
        this.config = config;
        this.slot = slot;
    }
}
