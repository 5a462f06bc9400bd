/*
 * Collects text layout settings in fields and copies them into a StaticLayoutParams through build.
 */
package app.core;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * Builder for {@link StaticLayoutParams} instances.
 */
public final class TextLayoutParamsBuilder {
    public float textSize;

    public CharSequence text;
    /**
     * outlineWidth, includePad and backgroundColor are final and set only in the constructor, so
     * every build passes the same values for them.
     */
    public final float outlineWidth;
    public final boolean includePad;
    public final int backgroundColor;
    public final Bitmap bitmap = null;
    public Layout.Alignment alignment = null;
    public Layout.Alignment alignmentDirection = null;
    /**
     * Numeric settings start at their type's most negative value and reach build unchanged unless
     * a caller assigns them first.
     */
    public float maxHeight = -Float.MAX_VALUE;
    public int lineCount = Integer.MIN_VALUE;
    public int maxLines = Integer.MIN_VALUE;
    public float lineSpacing = -Float.MAX_VALUE;
    public int gravity = Integer.MIN_VALUE;
    public int ellipsizeWidth = Integer.MIN_VALUE;
    public float spacingMultiplier = -Float.MAX_VALUE;
    public float spacingAdd = -Float.MAX_VALUE;
    public int breakStrategy;

    public TextLayoutParamsBuilder() {
        this.text = null;
        this.outlineWidth = -Float.MAX_VALUE;
        this.includePad = false;
        this.backgroundColor = -16777216;
        this.breakStrategy = Integer.MIN_VALUE;
    }

    /**
     * Reads the current field values on each call, so one builder can produce several params
     * objects; the arguments follow the StaticLayoutParams constructor order by position.
     */
    public final StaticLayoutParams build() {
        return new StaticLayoutParams(this.text, this.alignment, this.alignmentDirection, this.bitmap, this.maxHeight, this.lineCount, this.maxLines, this.lineSpacing, this.gravity, this.ellipsizeWidth, this.spacingMultiplier, this.spacingAdd, this.outlineWidth, this.includePad, this.backgroundColor, this.breakStrategy, this.textSize);
    }
}
