/*
 * Immutable result of one palette run, stored exactly as given. The two flags are independent, so
 * a run can report a wallpaper change, a reference-colour change, both, or neither.
 */
package app.core;

import dralalio.launcher.theming.WallpaperColorPalette;

/**
 * Result of a wallpaper palette run: the palette, and whether the system's reference colors or
 * the wallpaper itself changed since the last run.
 */
public final class PaletteUpdate {
    public final WallpaperColorPalette palette;
    public final boolean colorsChanged;
    public final boolean wallpaperChanged;

    public PaletteUpdate(WallpaperColorPalette palette, boolean colorsChanged, boolean wallpaperChanged) {
        this.palette = palette;
        this.colorsChanged = colorsChanged;
        this.wallpaperChanged = wallpaperChanged;
    }
}
