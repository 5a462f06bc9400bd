/*
 * Sets a view's padding to the base plus the insets on each side.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

// Pads a view by the window insets plus its own base padding.
public final class PaddingSetter {
    public final View view;

    public PaddingSetter(View view) {
        this.view = view;
    }

    public static void applyPadding(PaddingSetter setter, Rect insets, Rect base, int mask) {
        // Adds each side separately; for example base left 8 with inset left 24 gives a left
        // padding of 32. The view's current padding is replaced, not added to.
        setter.view.setPadding(base.left + insets.left, base.top + insets.top, base.right + insets.right,
                base.bottom + insets.bottom);
    }
}
