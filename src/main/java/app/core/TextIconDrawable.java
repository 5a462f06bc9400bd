/*
 * Drawable that renders a text string centred over the background its superclass handles. The
 * constructor sets up the paint and display text, and onBoundsChange fits the text size and
 * position to the bounds. draw then paints the text at the stored x and y, so a correct position
 * depends on a bounds change having run first.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public final class TextIconDrawable extends WidgetOffer {
    public static final TextIconCompanion Companion = new TextIconCompanion();
    public final String displayText;
    public final Paint paint;
    public final boolean condensed;
    public final float scale;
    public final String text;
    public float x;
    public float y;

    public TextIconDrawable(String text, ColorSpec colors, Typeface typeface, int flags) {
        // Flag bit 4 drops the typeface and bit 8 turns off the variation selector; scale is fixed
        // at two thirds and condensed is off.
        this(text, colors, (flags & 4) != 0 ? null : typeface, (flags & 8) == 0, 0.6666667F, false);
    }

    public TextIconDrawable(String text, ColorSpec colors, Typeface typeface, boolean appendVariationSelector, float scale,
            boolean condensed) {
        super(colors.backgroundColor);
        this.text = text;
        this.scale = scale;
        this.condensed = condensed;
        Paint paint = new Paint();
        paint.setColor(colors.color);
        paint.setAntiAlias(true);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        this.paint = paint;
        // U+FE0F is appended to the drawn string only; sizing in onBoundsChange measures the
        // original text.
        this.displayText = appendVariationSelector ? StringUtils.append(text, "\ufe0f") : text;
        // Empty text is rejected with IllegalArgumentException.
        if (text.length() <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        float x = this.x;
        float y = this.y;
        Paint paint = this.paint;
        canvas.drawText(displayText, x, y, paint);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        float size = rect.width() * scale;
        Paint paint = this.paint;
        String text = this.text;
        // Condensed text of more than one character starts at 66% of the box. A single character
        // or a single surrogate pair, such as one emoji, always gets the full size.
        paint.setTextSize(text.length() != 1 && (text.length() != 2
                || !Character.isSurrogatePair(text.charAt(0), text.charAt(1))) && condensed
                ? 0.66F * size : size);
        float measureText = paint.measureText(text);
        // Text that is too wide shrinks in proportion: with width 96 and scale 2/3 the box is 64,
        // and a measured width of 80 gives a new size of 64 / 80 times the current one. Narrower
        // text keeps its size, and its own width is used for centring.
        if (measureText <= size) {
            size = measureText;
        } else {
            paint.setTextSize(size / measureText * paint.getTextSize());
        }
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        x = centerX - size / 2.0F;
        float top = centerY;
        // Places the baseline so the text bounds sit vertically centred on centerY.
        y = textBounds.height() / 2.0F + top - textBounds.bottom;
    }

    @Override
    public final void setTint(int color) {
        // Tinting changes only the text colour, then invalidates so the drawable is redrawn.
        paint.setColor(color);
        invalidateSelf();
    }
}
