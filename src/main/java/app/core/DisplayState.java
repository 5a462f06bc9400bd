/*
 * Carries one fixed snapshot of a display, set once through the constructor: its width, height,
 * density in dpi, and whether the screen is round or has a cutout.
 */
package app.core;

// Display size, density and shape flags.
public final class DisplayState {
    public final int width;
    public final int height;
    public final int densityDpi;
    public final boolean isRound;
    public final boolean hasCutout;

    public DisplayState(int width, int height, int densityDpi, boolean isRound, boolean hasCutout) {
        this.width = width;
        this.height = height;
        this.densityDpi = densityDpi;
        this.isRound = isRound;
        this.hasCutout = hasCutout;
    }
}
