/*
 * Wraps the provider info that says which widget to add; the reference is fixed at construction.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;

/** A request to add a widget of the given provider. */
public final class WidgetCreationRequest {
    public final AppWidgetProviderInfo widgetInfo;

    public WidgetCreationRequest(AppWidgetProviderInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
    }
}
