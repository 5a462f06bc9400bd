/*
 * Plain data for one outline. The start point and closed flag can be set after construction, and
 * the segment list is built up in place.
 */
package app.core;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * An animated shape's outline: a start point, then cubic segments in order, optionally closed.
 */
public final class PathShape {
    public final List segments;
    public PointF startPoint;
    public boolean closed;

    public PathShape(PointF startPoint, boolean closed, List segments) {
        this.startPoint = startPoint;
        this.closed = closed;
        // Copies the list, so later changes to the caller's list don't reach the shape.
        this.segments = new ArrayList(segments);
    }

    /**
     * Starts with no start point, open, and with an empty segment list.
     */
    public PathShape() {
        this.segments = new ArrayList();
    }
}
