/*
 * Subclasses decide for each query whether to show, then build the item.
 */
package app.core;

/** A source of one search result item, shown when the query fits. */
public abstract class SearchProvider {
    public abstract boolean isVisibleFor(String query);

    public abstract ActionView createLockItem(String query);
}
