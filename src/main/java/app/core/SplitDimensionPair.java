/*
 * Combines two float keyframe values into one PointF; each getValue reads x and y again and writes
 * both into the single shared point.
 */
package app.core;

import android.graphics.PointF;

/**
 * A point animated from two separate float values, one for x and one for y.
 */
public final class SplitDimensionPair implements KeyframeValue {
    public final KeyframeValue xValue;
    public final KeyframeValue yValue;
    /** Reused for every read, so callers must copy it to keep a value. */
    public final PointF point = new PointF();

    public SplitDimensionPair(KeyframeValue xValue, KeyframeValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public final PointF getValue() {
        // Both values are cast to Float and unboxed, so each source must give a non-null Float, or
        // this throws.
        this.point.set((Float) this.xValue.getValue(), (Float) this.yValue.getValue());
        return this.point;
    }
}
