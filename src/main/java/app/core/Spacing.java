/*
 * Immutable group of six edge values, stored exactly as passed with no checks or conversion.
 */
package app.core;

public final class Spacing {
    public final int bottom;
    public final int endPadding;
    public final int left;
    public final int right;
    public final int startPadding;
    public final int top;

    /**
     * Parameters come in the order left, top, right, bottom, start, end, which differs from the
     * field declaration order.
     */
    public Spacing(
            int left,
            int top,
            int right,
            int bottom,
            int startPadding,
            int endPadding) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }
}
