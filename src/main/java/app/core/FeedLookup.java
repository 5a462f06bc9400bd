/*
 * Lookup from an item key to the feed row holding it.
 */
package app.core;

/** Finds the feed entry shown for an item. */
public interface FeedLookup {
    FeedItemHolder find(Object key);
}
