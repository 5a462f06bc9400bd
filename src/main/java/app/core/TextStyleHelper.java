/*
 * Holds mutable appearance fields that text view code reads and writes directly; no method here
 * guards or updates them.
 */
package app.core;

import android.graphics.Typeface;

/**
 * Text appearance state of a text view: its style and the typeface of a font that may still be
 * loading asynchronously.
 */
public final class TextStyleHelper {
    /** Style flags (bold, italic) applied with the typeface. */
    public int textStyle;
    /** Set while an asynchronously requested font is still wanted. */
    public boolean asyncFontPending;
    /**
     * Typeface of the requested font once it is known; null until it is set.
     */
    public Typeface fontTypeface;
}
