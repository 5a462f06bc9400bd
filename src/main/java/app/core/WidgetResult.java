/*
 * A wrapper drawable that draws another drawable scaled about its own centre. onBoundsChange
 * recomputes the inner bounds on every resize, and draw and the property setters delegate to the
 * inner drawable. The Drawable.Callback methods pass the inner drawable's redraw and scheduling
 * requests up as this wrapper's own.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws another drawable shrunk (or grown) by a factor, centred in its own bounds; a scale of
 * two thirds leaves a margin of one sixth on each side.
 */
public final class WidgetResult extends Drawable implements Drawable.Callback {
    public final Drawable widget;
    public final float scale;

    public WidgetResult(Drawable widget, float scale) {
        this.widget = widget;
        this.scale = scale;
        // Taking over the callback routes the inner drawable's invalidate and schedule requests
        // through the three callback methods at the end of this class.
        widget.setCallback(this);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int width = Math.round(bounds.width() * this.scale);
        int height = Math.round(bounds.height() * this.scale);
        // For example, bounds from 10,20 to 110,70 at scale 0.5 give a 50 by 25 box. left is 10 +
        // 25 = 35 and top is 20 + 12 = 32, because integer division rounds the halved slack down.
        int left = bounds.left + (bounds.width() - width) / 2;
        int top = bounds.top + (bounds.height() - height) / 2;
        this.widget.setBounds(left, top, left + width, top + height);
    }

    @Override
    public void draw(Canvas canvas) {
        this.widget.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        // The inner drawable's unscaled size is reported, so the scale only shows once bounds are
        // set.
        return this.widget.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.widget.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        this.widget.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.widget.setColorFilter(colorFilter);
    }

    @Override
    public void setTint(int tintColor) {
        this.widget.setTint(tintColor);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return this.widget.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Any redraw the inner drawable asks for becomes a redraw of this wrapper.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
