/*
 * Holds four immutable edge offsets, in the left, top, right, bottom order the constructor takes
 * them.
 */
package app.core;

// Four edge offsets in pixels.
public final class DragPosition {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public DragPosition(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
