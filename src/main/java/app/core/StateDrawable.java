/*
 * Draws a cached bitmap scaled into the drawable's bounds, using either an explicit colour filter
 * or a tint built from the state's tint list and mode for the current drawable state. The paint,
 * tint and tint mode live in the shared CachedDrawableState, so alpha or tint set on one drawable
 * reaches every drawable sharing that state, while the colour filter stays with each instance.
 * Nothing is drawn until the state holds a bitmap and the bounds are non-empty.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable over a shared {@link CachedDrawableState}: it draws the state's cached bitmap into
 * its bounds with the state's tint, and hands the same state out as its constant state.
 */
public final class StateDrawable extends Drawable {
    public final CachedDrawableState state;
    private ColorFilter colorFilter;

    public StateDrawable(CachedDrawableState state) {
        this.state = state;
        if (state.paint == null) {
            // Made only when absent, so drawables sharing a state share one paint; bitmap
            // filtering smooths the scaling.
            state.paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        CachedDrawableState state = this.state;
        Rect bounds = getBounds();
        if (state.bitmap == null || bounds.isEmpty()) {
            return;
        }
        ColorFilter filter = this.colorFilter;
        // An explicit colour filter wins over the tint.
        if (filter == null && state.tint != null && state.tintMode != null) {
            // Uses the tint list's colour for the current state set, or 0 when none matches; a new
            // filter is made on every tinted draw.
            filter = new PorterDuffColorFilter(state.tint.getColorForState(getState(), 0), state.tintMode);
        }
        // Set on every draw, even to null, so a filter left by another drawable sharing the paint
        // doesn't carry over.
        state.paint.setColorFilter(filter);
        // A null source rectangle draws the whole bitmap, stretched to the bounds.
        canvas.drawBitmap(state.bitmap, null, bounds, state.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.state.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.state.tint = tint;
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        this.state.tintMode = tintMode;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells layouts there is no intrinsic size while no bitmap is cached.
        return this.state.bitmap != null ? this.state.bitmap.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.state.bitmap != null ? this.state.bitmap.getHeight() : -1;
    }

    @Override
    public int getOpacity() {
        // Always translucent, since the bitmap, the tint and the alpha can all leave transparent
        // pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        // The shared state itself is returned, so drawables made from it share the bitmap and
        // paint.
        return this.state;
    }
}
