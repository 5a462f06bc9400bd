/*
 * Abstract base for the popup host. Subclasses supply group lookup, closing and the suspending
 * show, while the base holds the two shared sources and the last launch. Each track call
 * overwrites recentLaunch, so only the newest launch is kept, stamped in wall-clock milliseconds.
 */
package app.core;

/**
 * Host of the item popups of the home screen: finds the group of an item, gives the related items
 * and entries shown in its popup, shows and closes popups and keeps the last app launched from one.
 */
public abstract class PopupHost implements Tracker {
    public final RelatedItemSource itemRepository;
    public final PopupDataSource dataSource;
    /** The last launch from a popup; null when none is kept. */
    public RecentLaunch recentLaunch;

    protected PopupHost(RelatedItemSource itemRepository, PopupDataSource dataSource) {
        this.itemRepository = itemRepository;
        this.dataSource = dataSource;
    }

    /** The popup group owner belongs to, or null. */
    public abstract PopupGroup findGroup(AbstractIconItem owner);

    /** Closes the popup that is open, if any. */
    public abstract void close();

    /** Suspend call: shows the popup of item and returns when it is shown. */
    public abstract Object show(Object content, Object group, AbstractIconItem item, kotlin.coroutines.Continuation continuation);

    /** Keeps the started app as the last launch, timed now. */
    public void track(ProfileQuery key) {
        // Replaces any earlier launch; System.currentTimeMillis follows the wall clock, not
        // elapsed time.
        recentLaunch = new RecentLaunch(key, System.currentTimeMillis());
    }
}
