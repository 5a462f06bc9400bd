/*
 * Base class for binders that refresh a shortcut item's feed row; subclasses implement bind and
 * can use the shared lookup.
 */
package app.core;

/** Binds shortcut items into a feed list; {@link #adapter} finds the entry shown for an item. */
public abstract class FeedBinder {
    public final FeedLookup adapter;

    protected FeedBinder(FeedLookup adapter) {
        this.adapter = adapter;
    }

    /** Shows item in its row again. */
    public abstract void bind(ShortcutItem item);
}
