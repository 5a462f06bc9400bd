/*
 * Maps OrientationHelper's axis-neutral queries onto a RecyclerView layout manager. Each method
 * tests orientation and then reads either the horizontal or the vertical edge, size, padding or
 * measure mode. The InOther methods read the cross axis instead. Any orientation other than 0
 * counts as vertical.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures a RecyclerView layout manager's children along one axis: orientation 0 is horizontal,
 * 1 vertical.
 */
public final class LayoutOrientationHelper extends OrientationHelper {
    public final int orientation;

    public LayoutOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    /**
     * The cast throws ClassCastException if the stored manager is not a
     * RecyclerView.LayoutManager.
     */
    private RecyclerView.LayoutManager manager() {
        return (RecyclerView.LayoutManager) this.layoutManager;
    }

    /**
     * Assumes the child's params are RecyclerView.LayoutParams, which holds for children laid out
     * by a RecyclerView.
     */
    private static RecyclerView.LayoutParams params(View view) {
        return (RecyclerView.LayoutParams) view.getLayoutParams();
    }

    private boolean horizontal() {
        return this.orientation == 0;
    }

    /** The end of the child's bounding box after its transform, decorations included. */
    @Override
    public int getDecoratedEnd(View view) {
        Rect rect = (Rect) this.tempRect;
        // The box is written into the helper's scratch rect, and the edge is read from it at once,
        // before any later call overwrites it.
        manager().getTransformedBoundingBox(view, true, rect);
        return horizontal() ? rect.right : rect.bottom;
    }

    @Override
    public int getDecoratedEndWithMargin(View view) {
        RecyclerView.LayoutParams lp = params(view);
        // Decorated right plus the right margin: a decorated right of 300 with a 16px margin ends
        // at 316.
        return horizontal() ? manager().getDecoratedRight(view) + lp.rightMargin
                : manager().getDecoratedBottom(view) + lp.bottomMargin;
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        RecyclerView.LayoutParams lp = params(view);
        // The child's whole footprint along the axis: a decorated width of 200 with margins of 8
        // and 12 gives 220.
        return horizontal() ? manager().getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
                : manager().getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        RecyclerView.LayoutParams lp = params(view);
        // The same sum taken on the cross axis, so a horizontal helper returns height plus top and
        // bottom margins.
        return horizontal() ? manager().getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
                : manager().getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    /** The start of the child's bounding box after its transform, decorations included. */
    @Override
    public int getDecoratedStart(View view) {
        Rect rect = (Rect) this.tempRect;
        manager().getTransformedBoundingBox(view, true, rect);
        return horizontal() ? rect.left : rect.top;
    }

    @Override
    public int getDecoratedStartWithMargin(View view) {
        RecyclerView.LayoutParams lp = params(view);
        // Margins push the start outwards, so they are subtracted: a decorated left of 40 with a
        // 10px margin starts at 30.
        return horizontal() ? manager().getDecoratedLeft(view) - lp.leftMargin
                : manager().getDecoratedTop(view) - lp.topMargin;
    }

    @Override
    public int getEndAfterPadding() {
        RecyclerView.LayoutManager lm = manager();
        // The last usable coordinate: a width of 1080 with right padding 24 gives 1056.
        return horizontal() ? lm.getWidth() - lm.getPaddingRight() : lm.getHeight() - lm.getPaddingBottom();
    }

    @Override
    public int getEndPadding() {
        return horizontal() ? manager().getPaddingRight() : manager().getPaddingBottom();
    }

    @Override
    public int getMode() {
        return horizontal() ? manager().getWidthMode() : manager().getHeightMode();
    }

    @Override
    public int getModeInOther() {
        return horizontal() ? manager().getHeightMode() : manager().getWidthMode();
    }

    @Override
    public int getStartAfterPadding() {
        return horizontal() ? manager().getPaddingLeft() : manager().getPaddingTop();
    }

    @Override
    public int getTotalSpace() {
        RecyclerView.LayoutManager lm = manager();
        // The space between the paddings: a height of 2000 with top 100 and bottom 50 leaves 1850.
        return horizontal() ? lm.getWidth() - lm.getPaddingLeft() - lm.getPaddingRight()
                : lm.getHeight() - lm.getPaddingTop() - lm.getPaddingBottom();
    }

    /** 0 until a layout size has been recorded in lastCheckedValue. */
    @Override
    public int getTotalSpaceChange() {
        // Once a size is recorded, this is the difference from it: 1850 now against 1800 recorded
        // gives 50, and the result is negative when the space shrank.
        return this.lastCheckedValue == Integer.MIN_VALUE ? 0 : getTotalSpace() - this.lastCheckedValue;
    }

    @Override
    public void offsetChildren(int amount) {
        // Positive amounts move the children right or down, negative ones left or up.
        if (horizontal()) {
            manager().offsetChildrenHorizontal(amount);
        } else {
            manager().offsetChildrenVertical(amount);
        }
    }
}
