/*
 * Holds the six collaborators of an all-apps view model factory, including the listener that
 * receives progress notices; the constructor only stores them.
 */
package app.core;

/** Sync state repository: sends local changes and reports progress to its listener. */
public final class SyncRepository implements AllAppsViewModelFactory {
    public final Context2 scope;
    public final Search search;
    public final Sender0 sender;
    public final Picker picker;
    public final LayoutBounds bounds;
    /**
     * Stored as given; a null listener is not rejected here.
     */
    public final SyncListener listener;

    public SyncRepository(Context2 scope, Search search, Sender0 sender, Picker picker, LayoutBounds bounds, SyncListener listener) {
        this.scope = scope;
        this.search = search;
        this.sender = sender;
        this.picker = picker;
        this.bounds = bounds;
        this.listener = listener;
    }
}
