/*
 * An abstract base for the home screen's widget host. It fetches the platform AppWidgetManager
 * once from the context and keeps the coroutine scope and a per-id provider cache. Subclasses
 * supply the current host and the provider lookup. They also decide how restored items are
 * removed, rebound or marked as missing a provider.
 */
package app.core;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.SparseArray;

/** The home screen's widget host as widget views use it: host, provider lookup and restored-item upkeep. */
public abstract class WidgetRepository implements FavoritesState {
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final kotlinx.coroutines.CoroutineScope scope;
    /** Provider details cached per widget id. */
    public final SparseArray providerInfos = new SparseArray();

    protected WidgetRepository(Context context, kotlinx.coroutines.CoroutineScope scope) {
        this.context = context;
        // getInstance is called once here, so every method shares one manager for this context.
        this.appWidgetManager = AppWidgetManager.getInstance(context);
        this.scope = scope;
    }

    public abstract LauncherWidgetHost getCurrentHost();

    public abstract AppWidgetProviderInfo findProvider(PackageInfo2 component);

    /** Drops a restored widget item whose provider is gone. */
    public abstract void removeRestored(ClickEvent item);

    /** Binds a widget item again after it was restored (no configuration needed). */
    public abstract void rebind(ClickEvent item);

    /** Records in the store that the item's provider is missing. */
    public abstract void markProviderMissing(ClickEvent item);
}
