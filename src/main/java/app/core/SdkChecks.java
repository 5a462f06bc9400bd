/*
 * Holds boolean flags computed from the SDK level when the class first loads, so callers read them
 * as constants instead of checking Build.VERSION themselves. The two wallpaper colour flags share
 * threshold 27, and hasSystemAccent and useWallpaperDark share 31, so each pair is always equal.
 */
package app.core;

import android.os.Build;

/**
 * Platform features that theming code branches on, read once from the running SDK level.
 */
public final class SdkChecks {
    /** WallpaperManager can report the wallpaper's colors and notify when they change (8.1). */
    public static final boolean supportsWallpaperColors = Build.VERSION.SDK_INT >= 27;

    /** Wallpaper color changes arrive through WallpaperManager's colors listener (8.1). */
    public static final boolean hasWallpaperColorsListener = Build.VERSION.SDK_INT >= 27;

    /** The system has a dark theme of its own that apps can follow (10). */
    public static final boolean followSystemNightMode = Build.VERSION.SDK_INT >= 29;

    /** The system provides wallpaper-derived accent colors, system_accent1_* (12). */
    public static final boolean hasSystemAccent = Build.VERSION.SDK_INT >= 31;

    /**
     * The system theme itself already follows the wallpaper (12), so the launcher does not switch
     * to dark on its own when the wallpaper is dark.
     */
    public static final boolean useWallpaperDark = Build.VERSION.SDK_INT >= 31;

    /**
     * The private constructor means the class is used only through its static fields.
     */
    private SdkChecks() {
    }
}
