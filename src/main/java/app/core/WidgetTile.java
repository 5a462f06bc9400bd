/*
 * FrameLayout-backed home tile that hosts one widget view at a time, moving the view over from any
 * earlier parent so it is attached in only one place.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Home tile holding a placed widget. */
public final class WidgetTile extends ItemRecord {
    public final FrameLayout frame;

    public WidgetTile(HostContext2 host, View view, TileListener listener, int style) {
        super(host, view, false);
        // The cast throws ClassCastException unless the tile's view is a FrameLayout.
        this.frame = (FrameLayout) view;
    }

    /** Shows the widget's view in this tile, taking it out of a tile that showed it before. */
    public void show(View widgetView) {
        // The view is already shown here, so nothing is removed or re-added.
        if (widgetView.getParent() == frame) {
            return;
        }
        // Android refuses to add a view that still has a parent, so the view is detached from the
        // old tile first.
        if (widgetView.getParent() != null) {
            ((ViewGroup) widgetView.getParent()).removeView(widgetView);
        }
        // Clears whatever this tile showed before, leaving the widget as the frame's only child.
        frame.removeAllViews();
        frame.addView(widgetView);
    }
}
