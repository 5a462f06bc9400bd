package app.core;

/**
 * Takes a shortcut off a feed's shown list.
 */
public interface FeedRemover {
    /**
     * Removes item from the shown list and returns whether the list changed, as a Boolean.
     */
    Object removeFromFeed(DatabaseShortcutItem item, ShownShortcutList list);
}
