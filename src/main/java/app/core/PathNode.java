/*
 * Holds path commands for morphing. canInterpolate checks that two command arrays match one to
 * one. deepCopy gives an array whose parameters can be overwritten during interpolation without
 * touching the source.
 */
package app.core;

/**
 * One command of vector path data: the command letter and its numeric parameters, as the path
 * morphing evaluator interpolates them.
 */
public final class PathNode {
    public char type;
    public final float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    /**
     * True when both arrays have the same commands with the same parameter counts, so one can be
     * morphed into the other. A null array never matches.
     */
    public static boolean canInterpolate(PathNode[] from, PathNode[] to) {
        if (from == null || to == null || from.length != to.length) {
            return false;
        }
        for (int i = 0; i < from.length; i++) {
            // Letters are compared exactly, so 'L' and 'l' differ even when both carry two
            // parameters.
            if (from[i].type != to[i].type || from[i].params.length != to[i].params.length) {
                return false;
            }
        }
        return true;
    }

    /** Copies the nodes and their parameter arrays, so the copy can be changed freely. */
    public static PathNode[] deepCopy(PathNode[] source) {
        if (source == null) {
            return null;
        }
        PathNode[] copy = new PathNode[source.length];
        for (int i = 0; i < source.length; i++) {
            // Cloning params matters because the params reference is final but its contents are
            // not.
            copy[i] = new PathNode(source[i].type, source[i].params.clone());
        }
        return copy;
    }
}
