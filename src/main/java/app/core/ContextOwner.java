/*
 * Plain holder of four collaborators, fixed at construction; it calls none of them, and the
 * actions read the fields. The tracker is in the field named context.
 */
package app.core;

/**
 * State behind the default-launcher preference actions: the manager that sets the default home
 * app, the tracker its clicks are logged to, the scope its work runs in and the client that
 * opens preference screens.
 */
public class ContextOwner {
    public final Object manager;
    public final AnalyticsTracker context;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SettingsHost client;

    public ContextOwner(Object manager, AnalyticsTracker context, kotlinx.coroutines.CoroutineScope scope, SettingsHost client) {
        this.manager = manager;
        this.context = context;
        this.scope = scope;
        this.client = client;
    }
}
