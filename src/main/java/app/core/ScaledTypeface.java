/*
 * An immutable pair: both fields are final, so the typeface and its size factor always travel
 * together.
 */
package app.core;

import android.graphics.Typeface;

/**
 * A typeface together with the text size factor to apply when drawing with it.
 */
public final class ScaledTypeface {
    public final Typeface typeface;
    public final float scale;

    public ScaledTypeface(Typeface typeface, float scale) {
        this.typeface = typeface;
        this.scale = scale;
    }
}
