package app.core;

import android.view.View;

/**
 * Callbacks for nested scrolling.
 */
public interface NestedScrollHandler {

    /**
     * Checks whether this scrolling container accepts a new nested scroll operation.
     *
     * @param target the first view involved in the nested scroll
     * @param descendant the second view involved in the nested scroll
     * @param axes a bit set of flags indicating which axes are being scrolled
     * @param type the type of scrolling
     * @return true to accept this event, false otherwise.
     */
    boolean onStartNestedScroll(View target, View descendant, int axes, int type);

    /**
     * Called once a nested scroll has been accepted.
     *
     * @param child  the first view involved in the nested scroll
     * @param target the second view involved in the nested scroll
     * @param axes   a bit set of flags indicating which axes are being scrolled
     * @param type   the type of scrolling
     */
    void onNestedScrollAccepted(View child, View target, int axes, int type);

    /**
     * Called before the nested scroll deltas are consumed by the target.
     *
     * @param target   The descendant view controlling the nested scroll
     * @param deltaX   horizontal scroll distance, in pixels
     * @param deltaY   vertical scroll distance, in pixels
     * @param consumed output array receiving the consumed horizontal and vertical distances
     * @param type     nestedScroll type
     */
    void onNestedPreScroll(View target, int deltaX, int deltaY, int[] consumed, int type);

    /**
     * Reports a nested scroll step of the target.
     *
     * @param target the view which is scrolling
     * @param dxConsumed distance consumed on the X axis
     * @param dyConsumed distance consumed on the Y axis
     * @param dxUnconsumed distance left unconsumed on the X axis
     * @param dyUnconsumed distance left unconsumed on the Y axis
     * @param type nestedScroll type
     */
    void onNestedScrollProgress(View target, int dxConsumed, int dyConsumed,
                                int dxUnconsumed, int dyUnconsumed, int type);

    /**
     * Called when a nested scroll has ended.
     *
     * @param target The descendant view controlling the nested scroll
     * @param type   nestedScroll type
     */
    void onNestedScrollStop(View target, int type);
}
