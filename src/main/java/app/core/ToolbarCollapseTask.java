package app.core;

import androidx.appcompat.widget.Toolbar;

/**
 * Deferred toolbar action; kind 0 collapses an expanded action view, other kinds call the
 * toolbar's other method.
 */
public final class ToolbarCollapseTask implements Runnable {
    public final int kind;
    public final Toolbar toolbar;

    public ToolbarCollapseTask(Toolbar view, int i) {
        this.kind = i;
        this.toolbar = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Collapses the currently expanded action view, if any.
                Toolbar owner = this.toolbar;
                CollapsibleMenuItem item = null;
                ExpandedItemPresenter menuBuilder = owner.KiH5lncDJsjy;
                // No menu presenter means nothing can be expanded, so the task does nothing.
                if (menuBuilder != null) {
                    item = menuBuilder.expandedItem;
                }
                if (item != null) {
                    item.collapseActionView();
                    break;
                }
                break;
            default:
                this.toolbar.jFzw1j0xMRujFvCf2pR9RdXiBs2();
                break;
        }
    }
}
