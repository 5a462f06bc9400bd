/*
 * A section layout that also accepts fixed records for dragging and collapses a section header or
 * footer dropped onto itself.
 */
package app.core;

import android.content.Context;

public final class SectionLayout extends BaseSectionLayout {
    public static final SectionLayoutCompanion Companion = new SectionLayoutCompanion();

    public SectionLayout(Context context) {
        super(context);
    }

    @Override
    public final boolean isEligible(DragItem dragItem) {
        // Fixed records skip the base check; a non-ItemRecord throws ClassCastException.
        return ((ItemRecord) dragItem).isFixed() || super.isEligible(dragItem);
    }

    @Override
    public final boolean onSelfDrop(DragItem dragItem, DragItem dragItem2, int x, int y, int targetX, int targetY) {
        boolean collapse = dragItem2 == dragItem &&
                (dragItem instanceof SectionHeaderItem || dragItem instanceof SectionFooterItem);
        // A header or footer dropped on itself is collapsed and false is returned instead of
        // running the base drop.
        if (collapse) {
            this.collapseItem(dragItem);
            return false;
        }
        return super.onSelfDrop(dragItem, dragItem2, x, y, targetX, targetY);
    }
}
