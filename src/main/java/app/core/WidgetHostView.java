/*
 * Extends the platform widget host view with the item it shows and the holder it sits in, plus a
 * few helpers. bind records both at once, while setWidgetContainer moves the view to another
 * holder without changing its item. bindTo turns the holder frame's pixel size into dp and reports
 * it to the widget.
 */
package app.core;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/**
 * A home-screen widget view: the app widget host view together with the widget item it shows and
 * the holder whose frame contains it.
 */
public class WidgetHostView extends AppWidgetHostView {
    public ClickEvent item;
    public WidgetViewHolder container;

    public WidgetHostView(Context context) {
        super(context);
    }

    /** The widget item this view was last bound to, or null before the first bind. */
    public final ClickEvent getWidgetItemInfo() {
        return this.item;
    }

    public final void setWidgetContainer(WidgetViewHolder container) {
        this.container = container;
    }

    public final void bind(ClickEvent item, WidgetViewHolder container) {
        this.item = item;
        this.container = container;
    }

    /** Shows the provider's initial layout until the widget's first update arrives. */
    public final void load() {
        updateAppWidget(null);
    }

    /** Lays the view out again, for example after it moved to another frame. */
    public final void refresh() {
        requestLayout();
    }

    /** Reports the frame's size (in dp) to the widget as its new size. */
    public final void bindTo(android.widget.FrameLayout frame) {
        float density = getResources().getDisplayMetrics().density;
        // Dividing by density converts pixels to dp, truncating the result. For example, a 1050 px
        // frame at density 2.625 gives 400 dp, and a frame not yet laid out gives 0.
        int width = (int) (frame.getWidth() / density), height = (int) (frame.getHeight() / density);
        // The same width and height are passed as both minimum and maximum, so the widget is told
        // one exact size.
        updateAppWidgetSize(new android.os.Bundle(), width, height, width, height);
    }
}
