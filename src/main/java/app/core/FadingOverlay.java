/*
 * The drawable is fixed at construction. fadeFraction can change and starts at 0 until something
 * sets it.
 */
package app.core;

import android.graphics.drawable.Drawable;

/**
 * An overlay drawable faded in and out; fadeFraction keeps the last alpha as a 0 to 1 fraction.
 */
public final class FadingOverlay {
    public final Drawable overlay;
    public float fadeFraction;

    public FadingOverlay(Drawable overlay) {
        this.overlay = overlay;
    }
}
