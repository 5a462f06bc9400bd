/*
 * Bundles five collaborators passed together at construction, each kept in a public final field.
 * Nothing here reads or checks them, so nulls are stored as given and the fields can't be
 * reassigned.
 */
package app.core;

public final class PopupEnvironment {
    public final SavedState dispatcher;
    public final InsetsMarker scheduler;
    public final Marker7 executor;
    public final IconCache2 callback;
    public final FavoritesState config;

    public PopupEnvironment(SavedState dispatcher,
                     InsetsMarker scheduler,
                     Marker7 executor,
                     IconCache2 callback,
                     FavoritesState config) {
        this.dispatcher = dispatcher;
        this.scheduler = scheduler;
        this.executor = executor;
        this.callback = callback;
        this.config = config;
    }
}
