/*
 * Holds everything a bound sheet needs in final fields: its activity host, root view, coroutine
 * scope, model, expanded state, listener and service collaborators. The constructor also attaches
 * the controller to the root view as its tag.
 */
package app.core;

import android.view.View;

/** Binds a sheet model into the sheet's root view and keeps what the sheet's actions need. */
public final class SheetController {
    public final ActivityHost host;
    public final View rootView;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SheetModel model;
    public final boolean expanded;
    public final Object listener;
    public final AppDataSource dataSource;
    public final NetworkGateway networkGateway;
    public final AccessibilityDelegate2 accessibilityDelegate;
    public final PreferenceStore preferenceStore;
    public final ClientConfig clientConfig;

    public SheetController(ActivityHost host, View rootView, kotlinx.coroutines.CoroutineScope scope, SheetModel model, boolean expanded,
            Object listener, AppDataSource dataSource, NetworkGateway networkGateway, AccessibilityDelegate2 accessibilityDelegate,
            PreferenceStore preferenceStore, ClientConfig clientConfig) {
        this.host = host;
        this.rootView = rootView;
        this.scope = scope;
        this.model = model;
        this.expanded = expanded;
        this.listener = listener;
        this.dataSource = dataSource;
        this.networkGateway = networkGateway;
        this.accessibilityDelegate = accessibilityDelegate;
        this.preferenceStore = preferenceStore;
        this.clientConfig = clientConfig;
        // The tag lets code that holds only the root view get back to this controller. It replaces
        // any tag set earlier.
        rootView.setTag(this);
    }
}
