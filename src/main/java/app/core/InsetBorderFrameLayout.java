/*
 * Frame layout that keeps three reusable Rects; updateBounds copies one set of edges into both the
 * bounds rect and the view's padding, then redraws.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// Frame layout that pads its content by the window insets plus its own extra insets.
public class InsetBorderFrameLayout extends FrameLayout {
    public final Rect insets = new Rect();
    public final Rect extraInsets = new Rect();
    public final Rect bounds = new Rect();

    public InsetBorderFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Padding takes the same four values, so content sits inside the recorded bounds; invalidate
     * forces a redraw.
     */
    public static void updateBounds(InsetBorderFrameLayout layout, int l, int t, int r, int b) {
        layout.bounds.set(l, t, r, b);
        layout.setPadding(l, t, r, b);
        layout.invalidate();
    }
}
