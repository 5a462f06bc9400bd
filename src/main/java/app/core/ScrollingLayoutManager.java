/*
 * Thin adapter that exposes a RecyclerView layout manager's padding, children and child edges
 * under the names the orientation helper calls.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Measures a layout manager's vertical extent for the orientation helper.
public final class ScrollingLayoutManager {
    public final RecyclerView.LayoutManager manager;
    public int height;

    public ScrollingLayoutManager(RecyclerView.LayoutManager manager) {
        this.manager = manager;
        // Height is read once here; later size changes only show up if a caller assigns it again.
        this.height = manager.getHeight();
    }

    public int getPaddingTop() {
        return manager.getPaddingTop();
    }

    public int getPaddingBottom() {
        return manager.getPaddingBottom();
    }

    public View getChildAt(int i) {
        return manager.getChildAt(i);
    }

    /**
     * Static, so it reads only the view's own top edge and no manager state.
     */
    public static int getDecoratedTop(View view) {
        return view.getTop();
    }

    public static int getDecoratedBottom(View view) {
        return view.getBottom();
    }
}
