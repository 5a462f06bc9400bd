/*
 * Wraps a platform WindowInsets; getInsets reads the insets for a type mask and copies the four
 * edges into a DragPosition in left, top, right, bottom order.
 */
package app.core;

import android.graphics.Insets;
import android.view.WindowInsets;

// Typed access to a platform WindowInsets value.
public final class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    public DragPosition getInsets(int typeMask) {
        Insets i = insets.getInsets(typeMask);
        return new DragPosition(i.left, i.top, i.right, i.bottom);
    }
}
