/*
 * Bundles a background and a foreground drawable with an adaptive flag and a scale.
 */
package app.core;

import android.graphics.drawable.Drawable;

// A background and a foreground drawable shown together; mask bit 8 leaves the default scale.
public final class DrawablePair {
    public final Drawable background;
    public final Drawable foreground;
    public final boolean adaptive;
    public final float scale;

    public DrawablePair(Drawable background, Drawable foreground, boolean adaptive, int mask) {
        // Delegates with a scale of 1.
        this(background, foreground, adaptive, 1f);
    }

    public DrawablePair(Drawable background, Drawable foreground, boolean adaptive, float scale) {
        this.background = background;
        this.foreground = foreground;
        this.adaptive = adaptive;
        this.scale = scale;
    }
}
