/*
 * A callback that receives three item sets for each package change.
 */
package app.core;

import java.util.Set;

/** Told about package changes: the items before, the items after, and the items removed. */
public interface PackageChangeListener {
    /**
     * The parameter order matters: current items first, then earlier items, then removed ones.
     */
    void onPackagesUpdated(Set items, Set previousItems, Set removedItems);
}
