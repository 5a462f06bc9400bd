/*
 * Wraps a list view with a refreshing flag that starts true; the flag is changed by direct writes
 * or by setRefreshing, which stores the value as given.
 */
package app.core;

/**
 * Hosts the item list view for scrolling and focus moves, and keeps whether the list may refresh
 * its shown items (off while the scrollbar is dragged).
 */
public final class RecyclerScrollHost {
    public final ItemListView recyclerView;
    public boolean refreshing = true;

    public RecyclerScrollHost(ItemListView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
