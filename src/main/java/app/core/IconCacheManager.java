/*
 * One-method contract: callers hand in a parent item and receive the list of items held under it.
 */
package app.core;

import java.util.List;

/** Gives the items held under a parent item, such as the shortcuts of a search item. */
public interface IconCacheManager {
    List<AbstractIconItem> getChildren(AbstractIconItem parent);
}
