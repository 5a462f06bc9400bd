/*
 * Replaces a text range with one drawable inside a text layout. getSize reports the drawable's
 * width so the line reserves room for it, and draw paints it at the span's x. Both derive the same
 * height and width from the paint, so the reserved space and the painted image agree.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Span that draws a drawable in place of its text, sized from the text size times scale and
 * centred on the text; a tinted span paints the drawable in the text colour.
 */
public final class DrawableSpan extends ReplacementSpan {
    /** Companion instance; it has no members of its own, the factory is {@link #drawable}. */
    public static final Object Companion = new Object();

    public final Drawable drawable;
    public final float scale;
    public final boolean tinted;

    public DrawableSpan(Drawable drawable, float scale, boolean tinted) {
        // Mutated so tinting this span does not change other users of the same drawable.
        this.drawable = tinted ? drawable.mutate() : drawable;
        this.scale = scale;
        this.tinted = tinted;
    }

    /** A tinted span of the drawable resource, at the 1.8 scale the icon rows use. */
    public static DrawableSpan drawable(Context context, int resId) {
        return new DrawableSpan(context.getDrawable(resId), 1.8f, true);
    }

    private int height(Paint paint) {
        // A 40 px text size at scale 1.8 gives a height of 72.
        return Math.round(paint.getTextSize() * this.scale);
    }

    private int width(int height) {
        int intrinsicWidth = this.drawable.getIntrinsicWidth();
        int intrinsicHeight = this.drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size are drawn square.
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            return height;
        }
        // Keeps the aspect ratio: a 24 x 12 drawable at height 72 is 144 wide.
        return Math.round(height * (float) intrinsicWidth / intrinsicHeight);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is null when the layout only needs the width.
        if (fm != null) {
            // The line keeps the metrics of the text, so the icon does not change the line height.
            Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
            fm.ascent = textMetrics.ascent;
            fm.descent = textMetrics.descent;
            fm.top = textMetrics.top;
            fm.bottom = textMetrics.bottom;
            fm.leading = textMetrics.leading;
        }
        return width(height(paint));
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int height = height(paint);
        int width = width(height);
        Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
        // Centred on the middle of the text's ascent and descent around the baseline y.
        float centerY = y + (textMetrics.ascent + textMetrics.descent) / 2f;
        Drawable drawable = this.drawable;
        if (this.tinted) {
            // The tint is set on every draw, so a change of text colour carries over to the icon.
            drawable.setTint(paint.getColor());
        }
        // The bounds sit at the origin and the canvas is moved instead; restoring to the saved
        // count undoes the move for whatever draws next.
        drawable.setBounds(0, 0, width, height);
        int saved = canvas.save();
        canvas.translate(x, centerY - height / 2f);
        drawable.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
