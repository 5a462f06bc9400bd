/*
 * Immutable holder of the rectangles and the start scale of a crop transition. The RectF objects
 * are kept as passed, so changing one after construction changes the bounds seen here.
 */
package app.core;

import android.graphics.RectF;

/**
 * Bounds of a crop transition from a view into an image, all in the image view's coordinates: the
 * start bounds of the image, the part of it clipped at the start, its final bounds, and the scale
 * the image starts at.
 */
public final class TransitionBounds {
    public final RectF startBounds;
    public final RectF clipBounds;
    public final RectF endBounds;
    public final float scale;

    public TransitionBounds(RectF startBounds, RectF clipBounds, RectF endBounds, float scale) {
        this.startBounds = startBounds;
        this.clipBounds = clipBounds;
        this.endBounds = endBounds;
        this.scale = scale;
    }
}
