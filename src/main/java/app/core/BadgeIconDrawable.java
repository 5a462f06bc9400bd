/*
 * A Drawable that paints a filled circle with an inset icon on top. The circle colour and the icon
 * tint are set once from TintColors in the constructor. The icon's bounds follow this drawable's
 * bounds through onBoundsChange.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An icon tinted with the foreground colour, centred on a circle of the background colour; scale is
 * the part of the circle's diameter the icon takes.
 */
public final class BadgeIconDrawable extends Drawable {
    public final Drawable icon;
    public final TintColors colors;
    public final float scale;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeIconDrawable(Drawable icon, TintColors colors, float scale) {
        this.icon = icon;
        this.colors = colors;
        this.scale = scale;
        paint.setColor(colors.background);
        icon.setTint(colors.foreground);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Each side is inset by half of the unused fraction of the shorter side. For a 100-px
        // square at scale 0.6, inset = round(100 * 0.4 / 2) = 20, so the icon fills a centred
        // 60x60 area.
        int inset = Math.round(Math.min(bounds.width(), bounds.height()) * (1.0f - scale) / 2.0f);
        icon.setBounds(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The radius is half the shorter side, so on non-square bounds the circle fits inside and
        // stays centred.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2.0f, paint);
        icon.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        int width = icon.getIntrinsicWidth();
        // The icon's size is divided by scale so the icon keeps its natural size inside the
        // circle. A 24-px icon at scale 0.6 reports 40. When the icon has no intrinsic size, -1 is
        // passed on.
        return width > 0 ? Math.round(width / scale) : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        int height = icon.getIntrinsicHeight();
        return height > 0 ? Math.round(height / scale) : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter go to both the paint and the icon, so the circle and the
        // icon fade and filter together.
        paint.setAlpha(alpha);
        icon.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        icon.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
