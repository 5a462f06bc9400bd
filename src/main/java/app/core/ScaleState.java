/*
 * Holds the last full-scale reading; nothing in this class updates it after construction.
 */
package app.core;

import android.graphics.drawable.Drawable;

/**
 * Watches a scale source for a drawable and remembers whether it was last seen at full scale,
 * so the drawable is redrawn only when that changes.
 */
public final class ScaleState {
    public final ScaleSource scaleSource;
    public final Drawable drawable;
    public boolean atFullScale;

    public ScaleState(ScaleSource scaleSource, Drawable drawable) {
        this.scaleSource = scaleSource;
        this.drawable = drawable;
        // This is an exact float comparison, so a scale of 0.999f counts as not full scale.
        this.atFullScale = scaleSource.getScale() == 1.0f;
    }
}
