/*
 * Captures, at construction, everything a palette run compares: the current system wallpaper id
 * against the stored one, and the current system accent against the stored reference colour. It
 * also carries the force flag and any colours a caller already has. All values are final, so a new
 * instance is needed to see later changes.
 */
package app.core;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The inputs of one wallpaper palette run ({@link WallpaperPaletteContinuation}): the wallpaper
 * id and the system's reference color now, the ones stored by the last run, and colors a caller
 * already has.
 */
public final class WallpaperPaletteSource {
    public final WallpaperManager wallpaperManager;
    public final boolean forceUpdate;
    public final WallpaperColors wallpaperColors;
    public final SharedPreferences preferences;
    public final Context context;
    public final int wallpaperId;
    public final int savedWallpaperId;
    public final int referenceColor;
    public final int savedReferenceColor;

    public WallpaperPaletteSource(WallpaperManager wallpaperManager, boolean forceUpdate, WallpaperColors wallpaperColors,
            SharedPreferences preferences, Context context) {
        this.wallpaperManager = wallpaperManager;
        this.forceUpdate = forceUpdate;
        this.wallpaperColors = wallpaperColors;
        this.preferences = preferences;
        this.context = context;
        int id;
        try {
            // The system wallpaper's id is read, not the lock screen's.
            id = wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        } catch (SecurityException e) {
            // -1 means unknown, which the run treats as changed.
            id = -1;
        }
        this.wallpaperId = id;
        // The stored id defaults to -1 when no run has saved one.
        this.savedWallpaperId = preferences.getInt("dralalio.launcher.key.WALLPAPER_ID", -1);
        // The system accent follows the wallpaper where there is one, so a change of it is a
        // change of the palette too.
        this.referenceColor = SdkChecks.hasSystemAccent
                ? ColorResolver.resolve(context, android.R.color.system_accent1_500) : 0;
        // The default of 0 matches the 0 used when there is no system accent. On such devices the
        // two therefore agree, unless another value was stored.
        this.savedReferenceColor = preferences.getInt("dralalio.launcher.key.MATERIAL_YOU_PALETTE_REFERENCE_COLOR", 0);
    }
}
