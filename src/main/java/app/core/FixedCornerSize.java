/*
 * Material corner size that ignores the bounds passed in, so the corner radius stays the same
 * whatever the shape's size.
 */
package app.core;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

/** A corner size in pixels, whatever the shape's bounds. */
public final class FixedCornerSize implements CornerSize {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }
}
