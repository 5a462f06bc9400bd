/*
 * Sets frame content velocity on a NestedScrollView and silently ignores a LinkageError if the
 * runtime lacks that method.
 */
package app.core;

import androidx.core.widget.NestedScrollView;

public abstract class ScrollVelocityHelper {
    public static void setScrollVelocity(NestedScrollView nestedScrollView, float f) {
        try {
            nestedScrollView.setFrameContentVelocity(f);
        } catch (LinkageError unused) {
            return;
        }
    }
}
