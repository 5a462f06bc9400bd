/*
 * Binds a home-screen tile to its app widget's view, reusing one view per widget id.
 */
package app.core;

import android.view.View;

import org.koin.core.context.GlobalContext;

// A widget placed on the home screen: its tile shows the widget's view from the home widget host.
public final class HomeWidgetItem extends ActionView {
    public final ClickEvent widget;

    public HomeWidgetItem(ClickEvent widget) {
        super(54);
        this.widget = widget;
    }

    @Override
    public void bind(ItemRecord record) {
        // The host manager is looked up under the FavoritesState key and cast. When there is no
        // current host, the tile is left unbound.
        WidgetHostManager manager = (WidgetHostManager) GlobalContext.INSTANCE.get().get(TypeKeys.of(FavoritesState.class), null, null);
        LauncherWidgetHost host = manager.currentHost();
        if (host == null) {
            return;
        }
        int id = widget.widgetId;
        // Views are cached in the host by widget id. A widget's view is created once, with the
        // tile's context and the provider info, and reused on later binds.
        View view = (View) host.views.get(id);
        if (view == null) {
            view = host.createView(record.itemView.getContext(), id, manager.getWidgetManager().getAppWidgetInfo(id));
            host.views.put(id, view);
        }
        ((WidgetTile) record).show(view);
    }
}
