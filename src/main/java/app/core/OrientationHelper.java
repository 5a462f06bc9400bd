/*
 * Abstract base for measuring child views along one axis; subclasses supply decorated bounds,
 * padding-adjusted extents, measure modes and child offsetting. createHelper returns a
 * LayoutOrientationHelper for orientation 0 or 1.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

public abstract class OrientationHelper {
    /**
     * The layout-manager constructor starts this at Integer.MIN_VALUE, the adapter constructor at
     * 0.
     */
    public int lastCheckedValue;
    /**
     * One Rect per helper, allocated in both constructors.
     */
    public final Object tempRect;
    /**
     * Typed Object because it holds either a RecyclerView.LayoutManager or a LayoutManagerAdapter,
     * depending on the constructor.
     */
    public final Object layoutManager;

    public OrientationHelper(androidx.recyclerview.widget.RecyclerView.LayoutManager headerLayoutManager) {
        this.lastCheckedValue = Integer.MIN_VALUE;
        this.tempRect = new Rect();
        this.layoutManager = headerLayoutManager;
    }

    public OrientationHelper(LayoutManagerAdapter headerRecyclerAdapter) {
        this.lastCheckedValue = 0;
        this.tempRect = new Rect();
        this.layoutManager = headerRecyclerAdapter;
    }

    public static OrientationHelper createHelper(androidx.recyclerview.widget.RecyclerView.LayoutManager recyclerLayoutManager, int i) {
        if (i == 0) {
            return new LayoutOrientationHelper(recyclerLayoutManager, 0);
        }
        if (i == 1) {
            return new LayoutOrientationHelper(recyclerLayoutManager, 1);
        }
        // Any orientation other than 0 or 1, for example 2, is rejected here.
        throw new IllegalArgumentException("invalid orientation");
    }

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedEndWithMargin(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedStartWithMargin(View view);

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract int getModeInOther();

    public abstract int getStartAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getTotalSpaceChange();

    public abstract void offsetChildren(int i);
}
