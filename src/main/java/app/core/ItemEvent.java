/*
 * Carries one clicked View, fixed at construction, as an immutable event.
 */
package app.core;

import android.view.View;

/**
 * A click on a settings item: the row view that was clicked.
 */
public final class ItemEvent {
    public final View target;

    public ItemEvent(View target) {
        this.target = target;
    }
}
