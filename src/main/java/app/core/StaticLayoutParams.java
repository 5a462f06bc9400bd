/*
 * Holds every setting for laying out one piece of text as public final fields, set once by the
 * single constructor. There are no setters or defaults, so a caller builds a new instance whenever
 * any value changes.
 */
package app.core;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * Immutable set of parameters for laying out one piece of text (or a bitmap) on screen, as built
 * by TextLayoutParamsBuilder. The minimum values (-Float.MAX_VALUE, Integer.MIN_VALUE) mean
 * "not set".
 */
public final class StaticLayoutParams {
    public final CharSequence text;
    public final Layout.Alignment alignment;
    public final Layout.Alignment alignmentDirection;
    public final Bitmap bitmap;
    public final float maxHeight;
    public final int lineCount;
    public final int maxLines;
    public final float lineSpacing;
    public final int gravity;
    /**
     * An int, unlike the float sizes around it, so its "not set" value is Integer.MIN_VALUE.
     */
    public final int ellipsizeWidth;
    public final float spacingMultiplier;
    public final float spacingAdd;
    public final float outlineWidth;
    public final boolean includePad;
    public final int backgroundColor;
    public final int breakStrategy;
    public final float textSize;

    /**
     * Arguments come positionally in field order, and neighbours often share a type (maxHeight and
     * lineSpacing are floats, lineCount and maxLines are ints), so a swapped pair still compiles
     * and lays the text out differently.
     */
    public StaticLayoutParams(CharSequence text, Layout.Alignment alignment, Layout.Alignment alignmentDirection,
            Bitmap bitmap, float maxHeight, int lineCount, int maxLines, float lineSpacing, int gravity,
            int ellipsizeWidth, float spacingMultiplier, float spacingAdd, float outlineWidth, boolean includePad,
            int backgroundColor, int breakStrategy, float textSize) {
        // References are stored as given; a text or bitmap that changes later changes this object
        // too.
        this.text = text;
        this.alignment = alignment;
        this.alignmentDirection = alignmentDirection;
        this.bitmap = bitmap;
        this.maxHeight = maxHeight;
        this.lineCount = lineCount;
        this.maxLines = maxLines;
        this.lineSpacing = lineSpacing;
        this.gravity = gravity;
        this.ellipsizeWidth = ellipsizeWidth;
        this.spacingMultiplier = spacingMultiplier;
        this.spacingAdd = spacingAdd;
        this.outlineWidth = outlineWidth;
        this.includePad = includePad;
        this.backgroundColor = backgroundColor;
        this.breakStrategy = breakStrategy;
        this.textSize = textSize;
    }
}
