/*
 * Chooses an accent colour from a wallpaper palette by HSV saturation. Primary always competes;
 * secondary and tertiary join only when non-null.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;

import dralalio.launcher.theming.WallpaperColorPalette;

/** Picks the wallpaper color best suited as an accent: the most saturated of the palette's colors. */
public final class WallpaperColorPicker {
    private WallpaperColorPicker() {
    }

    public static int pickBestColor(Context context, WallpaperColorPalette palette) {
        int best = palette.primary;
        float bestSaturation = saturation(best);
        // The comparison is strict, so ties keep the earlier colour. For example, saturations 0.2,
        // 0.5 and 0.5 give secondary.
        for (Integer candidate : new Integer[]{palette.secondary, palette.tertiary}) {
            if (candidate != null && saturation(candidate) > bestSaturation) {
                best = candidate;
                bestSaturation = saturation(candidate);
            }
        }
        return best;
    }

    private static float saturation(int color) {
        float[] hsv = new float[3];
        // Saturation lies between 0 and 1, with greys at 0.
        Color.colorToHSV(color, hsv);
        return hsv[1];
    }
}
