package app.core;

import androidx.appcompat.widget.Toolbar;

/**
 * Deferred toolbar action; kind 0 collapses an expanded action view, other kinds call the
 * toolbar's showOverflowMenu.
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
                this.toolbar.collapseActionView();
                break;
            default:
                this.toolbar.showOverflowMenu();
                break;
        }
    }
}
