/*
 * Holds two ranges over arrays plus a set of collapsed drag items. collapseItem toggles whether an
 * item is in the set. isEligible reports whether an item may be dragged. onSelfDrop reports
 * whether a drop landed somewhere new.
 */
package app.core;

import android.content.Context;

import java.util.HashSet;

/**
 * Rows of a sectioned list: primary entries kind[0, context), optional secondary entries
 * children[key, secondaryEnd), size rows in all; collapsed rows can't be dragged.
 */
public abstract class BaseSectionLayout {
    public final Context appContext;
    public Object[] kind = new Object[0];
    public int context;
    public Object[] children;
    public int key;
    public int secondaryEnd;
    public int size;
    private final HashSet<DragItem> collapsed = new HashSet<>();

    public BaseSectionLayout(Context context) {
        this.appContext = context;
    }

    public boolean isEligible(DragItem dragItem) {
        return !collapsed.contains(dragItem);
    }

    /** Drop of dragItem on target at (targetX, targetY) from (x, y); true when it moved. */
    public boolean onSelfDrop(DragItem dragItem, DragItem target, int x, int y, int targetX, int targetY) {
        // Only the coordinates count. A drop back at its starting point is no move, whatever the
        // target is.
        return x != targetX || y != targetY;
    }

    public void collapseItem(DragItem dragItem) {
        // remove returns false when the item was not in the set, so a single call both collapses
        // and expands. Two calls leave the set as it was.
        if (!collapsed.remove(dragItem)) collapsed.add(dragItem);
    }

    /** Index of item in array[from, to) compared by equals, or -1; flags is unused. */
    public int indexOf(Object item, Object[] array, int from, int to, int flags) {
        // Bounding i by array.length as well lets to run past the end of the array without an
        // exception.
        for (int i = from; i < to && i < array.length; i++) {
            if (ObjectUtils.equals(array[i], item)) return i;
        }
        return -1;
    }
}
