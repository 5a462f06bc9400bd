/*
 * Extends WidgetHostView only to discard RemoteViews. Because updateAppWidget is overridden with
 * an empty body, no update reaches the placeholder while it is on screen.
 */
package app.core;

import android.content.Context;
import android.widget.RemoteViews;

/**
 * Placeholder shown for a widget whose real view is built later; it shows no widget content and
 * drops the updates it receives until the real view replaces it.
 */
public final class DeferredWidgetView extends WidgetHostView {
    public DeferredWidgetView(Context context) {
        super(context);
    }

    @Override
    public void updateAppWidget(RemoteViews remoteViews) {
    }
}
