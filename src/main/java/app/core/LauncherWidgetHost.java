/*
 * Overrides view creation so that every host view the framework requests is a WidgetHostView,
 * recorded in views under its widget id. deferLoading is a public flag that this class only
 * stores.
 */
package app.core;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.SparseArray;

/**
 * The launcher's app widget host: it keeps the view made for each widget id, so a widget moved to
 * another frame keeps its view, and says whether loading widget views is deferred.
 */
public class LauncherWidgetHost extends AppWidgetHost {
    public final SparseArray views = new SparseArray();
    public boolean deferLoading;

    public LauncherWidgetHost(Context context, int hostId) {
        super(context, hostId);
    }

    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        WidgetHostView view = new WidgetHostView(context);
        // A second view created for the same id replaces the first entry in views.
        this.views.put(appWidgetId, view);
        return view;
    }
}
