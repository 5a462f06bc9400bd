/*
 * Paints a filled outline with an optional tinted inner drawable. onBoundsChange rebuilds the
 * outline path and the inner bounds for each new size, and draw only paints what that step
 * prepared. Alpha and colour filters reach both layers, a tint only the inner one.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A generated icon: a background shape filled with the spec's background colour and the given
 * drawable, tinted with the spec's foreground colour, centred on it. The shape is a path in a
 * 100 x 100 box (an icon-shape SVG path); without one the background is a circle.
 */
public final class DrawableResult extends WidgetOffer {
    /** Share of the icon's width the inner drawable takes when no scale is given. */
    private static final float DEFAULT_SCALE = 0.5f;

    public final Drawable drawable;
    public final ColorSpec colors;
    public final float scale;
    public final Path shape;
    /**
     * Anti-aliased so the curved edges of the outline come out smooth.
     */
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The outline in bounds coordinates, reused on every change; it stays empty until the first
     * bounds change, so nothing is painted before then.
     */
    private final Path scaledShape = new Path();

    public DrawableResult(Drawable drawable, ColorSpec colors) {
        this(drawable, colors, DEFAULT_SCALE, null);
    }

    /**
     * Bit 4 of defaults drops scale for the default one, bit 8 drops shape for the circle.
     */
    public DrawableResult(Drawable drawable, ColorSpec colors, float scale, Path shape, int defaults) {
        // The bits are read separately: defaults 12 takes both the 0.5 scale and the circle, while
        // 4 takes only the scale.
        this(drawable, colors, (defaults & 4) != 0 ? DEFAULT_SCALE : scale, (defaults & 8) != 0 ? null : shape);
    }

    public DrawableResult(Drawable drawable, ColorSpec colors, float scale, Path shape) {
        super(colors.backgroundColor);
        this.drawable = drawable;
        this.colors = colors;
        this.scale = scale;
        this.shape = shape;
        backgroundPaint.setColor(colors.backgroundColor);
        if (drawable != null) {
            // mutate() keeps the tint from spreading to other drawables that share this one's
            // constant state.
            drawable.mutate().setTint(colors.color);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // addCircle appends to the path, so the old outline is cleared first.
        scaledShape.reset();
        if (shape != null) {
            Matrix matrix = new Matrix();
            // Scales the 100 x 100 box to the bounds and then shifts it; for bounds (10, 20, 110,
            // 220) the box point (50, 50) lands at (60, 120).
            matrix.setScale(bounds.width() / 100f, bounds.height() / 100f);
            matrix.postTranslate(bounds.left, bounds.top);
            shape.transform(matrix, scaledShape);
        } else {
            // The radius is half the shorter side, so 200 x 100 bounds give a radius of 50.
            scaledShape.addCircle(bounds.exactCenterX(), bounds.exactCenterY(),
                    Math.min(bounds.width(), bounds.height()) / 2f, Path.Direction.CW);
        }
        if (drawable != null) {
            // With scale 0.5 and bounds 0..100, the half size is 25 and the inner drawable spans
            // 25..75 around centre 50.
            int halfWidth = Math.round(bounds.width() * scale / 2f);
            int halfHeight = Math.round(bounds.height() * scale / 2f);
            int centerX = bounds.centerX();
            int centerY = bounds.centerY();
            drawable.setBounds(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The outline is drawn first, so the inner drawable sits on top.
        canvas.drawPath(scaledShape, backgroundPaint);
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public void setTint(int color) {
        if (drawable != null) {
            drawable.setTint(color);
        }
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Areas outside the outline stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
