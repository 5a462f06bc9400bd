/*
 * Mutable bounds of an item view, set at construction and open to later changes.
 */
package app.core;

// Bounds of an item view, recorded before and after a layout change.
public final class Position {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Position(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
