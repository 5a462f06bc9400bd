/*
 * Immutable pair of int colour values, fixed at construction, for an icon and the background
 * behind it.
 */
package app.core;

/**
 * A pair of colours for a tinted icon: the background it sits on and the colour of the icon.
 */
public final class TintColors {
    public final int background;
    public final int foreground;

    public TintColors(int background, int foreground) {
        this.background = background;
        this.foreground = foreground;
    }
}
