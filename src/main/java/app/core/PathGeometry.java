/*
 * Static geometry helpers covering point addition, clamping, Path building, floor-based modulus
 * and key-path collection. buildPath turns a PathShape's start point and Bezier segments into an
 * android.graphics.Path. It keeps the previous vertex in the shared static scratchPoint, so
 * overlapping calls would share that point.
 */
package app.core;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class PathGeometry {
    public static final PointF scratchPoint = new PointF();

    public static PointF addPoints(PointF pointF, PointF pointF2) {
        return new PointF(pointF.x + pointF2.x, pointF.y + pointF2.y);
    }

    public static int clampColor(int n) {
        return Math.max(0, Math.min(255, n));
    }

    public static float clampFloat(float f, float f2, float f3) {
        return Math.max(f2, Math.min(f3, f));
    }

    public static void buildPath(PathShape shape, Path path) {
        path.reset();
        PointF pointF = shape.startPoint;
        path.moveTo(pointF.x, pointF.y);
        PointF pointF2 = scratchPoint;
        pointF2.set(pointF.x, pointF.y);
        int n = 0;
        while (n < shape.segments.size()) {
            BezierSegment bezierSegment = (BezierSegment) shape.segments.get(n);
            PointF pointF3 = bezierSegment.controlPoint1;
            PointF pointF4 = bezierSegment.controlPoint2;
            PointF pointF5 = bezierSegment.vertex;
            // A segment whose first control equals the previous vertex and whose second control
            // equals its end is drawn as a line. For example, from (0,0) with controls (0,0) and
            // (5,5) ending at (5,5), it emits lineTo(5,5).
            if (pointF3.equals(pointF2) && pointF4.equals(pointF5)) {
                path.lineTo(pointF5.x, pointF5.y);
            } else {
                path.cubicTo(pointF3.x, pointF3.y, pointF4.x, pointF4.y, pointF5.x, pointF5.y);
            }
            pointF2.set(pointF5.x, pointF5.y);
            ++n;
        }
        if (shape.closed) {
            path.close();
        }
    }

    /**
     * Both floats are truncated to int. Integer division rounds toward zero, so when the signs
     * differ and a remainder exists, the quotient is lowered by one. For example, -7 and 3 give
     * -7/3 = -2, adjusted to -3, and -7 - 3*(-3) = 2. A zero divisor throws ArithmeticException.
     */
    public static int floorMod(float f, float f2) {
        int n = (int)f;
        int n2 = (int)f2;
        int n3 = n / n2;
        if ((n ^ n2) < 0 && n % n2 != 0) {
            n3 = n3 - 1;
        }
        return n - n2 * n3;
    }

    public static void collectPaths(KeyPath keyPath, int depth, ArrayList arrayList, KeyPath partialPath, NamedContent content) {
        // On a match, the method appends a copy of partialPath extended with the content's name
        // and bound to that content. Otherwise the list is left unchanged.
        if (keyPath.resolvesTo(content.getName(), depth)) {
            String string = content.getName();
            KeyPath extendedPath = new KeyPath(partialPath);
            extendedPath.keys.add(string);
            KeyPath resolvedPath = new KeyPath(extendedPath);
            resolvedPath.resolvedElement = content;
            arrayList.add(resolvedPath);
        }
    }

    public static float clampValue(float f, float f2, float f3) {
        return DialogMessages.interpolate(f2, f, f3, f);
    }
}
