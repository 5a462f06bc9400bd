/*
 * Animation evaluator that either morphs between two path node arrays (kind 0) or interpolates
 * floats (any other kind), keeping per-instance state in cache. In path mode cache holds a
 * reusable node array that each call overwrites and returns; in float mode it must already hold a
 * FloatEvaluator.
 */
package app.core;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class MultiTypeEvaluator implements TypeEvaluator {
    public final int kind;
    public Object cache;

    public MultiTypeEvaluator(int type) {
        kind = type;
    }

    // Linear interpolation between v1 and v2
    private float product(float progress, float v1, float v2) {
        // For example progress 0.25 from 0 to 8 gives 2.
        return (1.0F - progress) * v1 + progress * v2;
    }

    private PathNode[] pathdata(float progress, Object s, Object e) {
        PathNode[] start = (PathNode[]) s;
        PathNode[] end = (PathNode[]) e;
        if (!PathNode.canInterpolate(start, end)) {
            throw new IllegalArgumentException(
                    "Can't interpolate between two incompatible pathData"
            );
        } else {
            boolean b = PathNode.canInterpolate((PathNode[]) cache, start);
            if (!b) {
                // A cache that can't take start's shape is replaced by a deep copy, so later
                // frames write into the same array instead of allocating.
                cache = PathNode.deepCopy(start);
            }

            int i = 0;

            for (int nodeCount = start.length; i < nodeCount; ++i) {
                PathNode point = ((PathNode[]) cache)[i];
                PathNode startSeg = start[i];
                PathNode endSeg = end[i];
                point.type = startSeg.type;
                int num = 0;

                for (int paramCount = startSeg.params.length; num < paramCount; ++num) {
                    point.params[num] = product(progress, startSeg.params[num], endSeg.params[num]);
                }
            }

            return (PathNode[]) cache;
        }
    }

    @Override
    public final Object evaluate(float fraction, Object s, Object e) {
        switch (kind) {
            case 0:
                return pathdata(fraction, s, e);
            default:
                return progress(fraction, s, e);
        }
    }

    private Float progress(float p, Object s, Object e) {
        Float start = (Float) s;
        Float end = (Float) e;
        float res = ((FloatEvaluator) cache).evaluate(p, start, end);
        // Results under 0.1, such as 0.05 at the start of a 0-to-1 run, snap to 0.
        if (res < 0.1f) {
            res = 0f;
        }
        return res;
    }


}
