/*
 * Returns the hint bits of wallpaper colours, calling the public method on API 31 and later and
 * the same-named method by reflection before that.
 */
package app.core;

import android.app.WallpaperColors;
import android.os.Build;

/**
 * Reads the colour hints (dark text, dark theme) of wallpaper colours. They are public from
 * Android 12; before that the hidden method is looked up, and a failure is thrown to the caller.
 */
public final class ColorHintsCompat {
    private ColorHintsCompat() {
    }

    public static int getColorHints(WallpaperColors colors) throws ReflectiveOperationException {
        if (Build.VERSION.SDK_INT >= 31) {
            return colors.getColorHints();
        }
        // Reflection returns the int boxed, so it is unboxed here.
        return (Integer) WallpaperColors.class.getMethod("getColorHints").invoke(colors);
    }
}
