/*
 * Holds eleven int values fixed once by the constructor: four edges plus flags, mask, count,
 * index, depth, rows and columns. There is no logic. The constructor takes its arguments in a
 * different order from the field declarations, so callers must follow the parameter list, which
 * starts left, top, right, bottom.
 */
package app.core;

public final class ShapeBounds {
    public final int bottom;
    public final int columns;
    public final int count;
    public final int depth;
    public final int flags;
    public final int index;
    public final int left;
    public final int mask;
    public final int right;
    public final int rows;
    public final int top;

    /**
     * The order runs edges, then flags, mask, count, index, depth, rows, columns; swapping two of
     * them compiles silently because all are int.
     */
    public ShapeBounds(int left, int top, int right, int bottom, int flags, int mask,
            int count, int index, int depth, int rows, int columns) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.flags = flags;
        this.mask = mask;
        this.count = count;
        this.index = index;
        this.depth = depth;
        this.rows = rows;
        this.columns = columns;
    }
}
