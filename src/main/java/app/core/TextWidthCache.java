/*
 * Keeps label widths per key in an untyped map, next to the largest width recorded; callers fill
 * both.
 */
package app.core;

import java.util.HashMap;

/**
 * Measured widths of the scrollbar's section labels, keyed by section key, with the widest one.
 * Cleared when the text size or the sections change.
 */
public final class TextWidthCache {
    public final HashMap widths = new HashMap();
    public float maxWidth;
}
