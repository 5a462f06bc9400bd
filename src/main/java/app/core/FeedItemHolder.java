/*
 * Anything in a feed that can hand back its shortcut item.
 */
package app.core;

/** A feed row holding a shortcut item. */
public interface FeedItemHolder {
    ShortcutItem getFeedItem();
}
