/*
 * Bundles four collaborators in public final fields set by the constructor, which does no other
 * work and accepts nulls unchecked.
 */
package app.core;

/** Stores the sort order, following the recents controller and the scrollbar. */
public final class SortStore {
    public final RecentsController recents;
    public final StackNavigator navigator;
    public final Marker2 marker;
    public final ScrollbarController scrollbar;

    public SortStore(RecentsController recents, StackNavigator navigator, Marker2 marker, ScrollbarController scrollbar) {
        this.recents = recents;
        this.navigator = navigator;
        this.marker = marker;
        this.scrollbar = scrollbar;
    }
}
