/*
 * Immutable bundle of five packed colour ints. The fields are final, so a theme change needs a new
 * instance.
 */
package app.core;

/**
 * Theme colours of the wallpaper collection screen, read once from the context.
 */
public final class WallpaperCollectionColors {
    public final int white;
    public final int rippleColor;
    public final int scrim;
    public final int secondaryBackground;
    public final int onBackground;

    public WallpaperCollectionColors(int white, int rippleColor, int scrim, int secondaryBackground, int onBackground) {
        this.white = white;
        this.rippleColor = rippleColor;
        this.scrim = scrim;
        this.secondaryBackground = secondaryBackground;
        this.onBackground = onBackground;
    }
}
