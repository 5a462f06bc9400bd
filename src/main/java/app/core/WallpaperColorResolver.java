/*
 * Gives the base colour for the theme from either the system accent or the palette.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.theming.WallpaperColorPalette;

/**
 * The color the theme is built from when the user has not picked one: the system's own accent
 * where the platform derives one from the wallpaper, else the wallpaper's primary color.
 */
public final class WallpaperColorResolver {

    private WallpaperColorResolver() {
    }

    public static int resolve(Context context, WallpaperColorPalette palette) {
        // When the flag is set, the palette is not read at all, so a palette change alone does not
        // change the result.
        if (SdkChecks.hasSystemAccent) {
            return ColorResolver.resolve(context, android.R.color.system_accent1_500);
        }
        return palette.primary;
    }
}
