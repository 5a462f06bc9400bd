/*
 * Renders a source drawable once into a bitmap held by a shared state, then draws that bitmap
 * stretched to its bounds. The constructor either builds the state, measuring the source and
 * painting it in, or adopts a given state. Copies made through getConstantState therefore reuse
 * the same bitmap. Alpha and colour filter live in each copy's own paint and are not shared.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Drawable that draws a bitmap rendered once from another drawable, scaled and padded by insets.
 * Its {@link DrawableState2} is shared by every copy made from it, so the bitmap is rendered once.
 */
public final class CachedDrawable extends Drawable {
    public static final CachedDrawableCompanion Companion = new CachedDrawableCompanion();
    public final DrawableState2 state;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * With a null state a new one is made from the source, rendered at scale inside the insets;
     * keepSourceState also keeps the source's own constant state. A given state is shared as is.
     */
    public CachedDrawable(Drawable source, int insetLeft, int insetTop, int insetRight, int insetBottom,
            float scale, boolean keepSourceState, DrawableState2 state) {
        // Rendering happens only when no state is given; a given state is used without reading the
        // other arguments.
        if (state == null) {
            state = new DrawableState2();
            state.insetLeft = insetLeft;
            state.insetTop = insetTop;
            state.insetRight = insetRight;
            state.insetBottom = insetBottom;
            state.scale = scale;
            if (source != null) {
                state.configChanges = source.getChangingConfigurations();
                if (keepSourceState) {
                    state.delegateState = source.getConstantState();
                }
                // The size is the scaled intrinsic size plus the insets: a 24-pixel source at
                // scale 2 with 3-pixel insets gives 48 + 6 = 54. A source without an intrinsic
                // size reports -1, so the sum can stay at 0 or below.
                state.width = Math.round(source.getIntrinsicWidth() * scale) + insetLeft + insetRight;
                state.height = Math.round(source.getIntrinsicHeight() * scale) + insetTop + insetBottom;
                // When either side is not positive, no bitmap is made and draw paints nothing,
                // though the intrinsic size still reports the computed value.
                if (state.width > 0 && state.height > 0) {
                    Bitmap bitmap = Bitmap.createBitmap(state.width, state.height, Bitmap.Config.ARGB_8888);
                    // Sets the source's own bounds to the area inside the insets before drawing it
                    // into the bitmap.
                    source.setBounds(insetLeft, insetTop, state.width - insetRight, state.height - insetBottom);
                    source.draw(new Canvas(bitmap));
                    state.bitmap = bitmap;
                }
            }
        }
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = state.bitmap;
        if (bitmap != null) {
            // A null source rectangle draws the whole bitmap, scaled to the current bounds.
            canvas.drawBitmap(bitmap, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return state.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return state.height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
