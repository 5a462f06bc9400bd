/*
 * Relays platform wallpaper colour changes to the theme manager.
 */
package app.core;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

import dralalio.launcher.theming.ThemeManager;

/**
 * Listens for the platform's wallpaper color changes and has the theme manager take the new
 * colors, forcing a refresh.
 */
public final class WallpaperObserver implements WallpaperManager.OnColorsChangedListener {
    public final ThemeManager themeManager;

    public WallpaperObserver(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    @Override
    public void onColorsChanged(WallpaperColors colors, int which) {
        // Every change triggers a refresh whatever its which flags, and the new colours are passed
        // along.
        this.themeManager.refreshWallpaperPalette(true, false, colors);
    }
}
