/*
 * Holds two control points and a vertex as mutable PointF objects kept by reference, and prints
 * all three to two decimals.
 */
package app.core;

import android.graphics.PointF;

import java.util.Arrays;

public final class BezierSegment {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    @Override
    public final String toString() {
        PointF point = this.vertex;
        Object[] args = new Object[]{
                point.x, point.y, this.controlPoint1.x, this.controlPoint1.y, this.controlPoint2.x, this.controlPoint2.y
        };
        // Prints the vertex first, then cp1 and cp2, using the default locale, so the decimal
        // separator can differ between devices.
        String text = String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", Arrays.copyOf(args, args.length));
        return text;
    }

    /**
     * Each point gets its own new PointF at 0,0.
     */
    public BezierSegment() {
        this(new PointF(), new PointF(), new PointF());
    }

    public BezierSegment(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }
}
