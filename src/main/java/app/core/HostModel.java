/*
 * Holds the home button's target list, read without locks.
 */
package app.core;

import java.util.Collections;
import java.util.List;

/** The home button's targets; the first one is the one it shows and launches. */
public final class HostModel {
    /**
     * Volatile and replaced as a whole, so readers see a complete list; it starts as an empty
     * list.
     */
    public volatile List<AbstractIconItem> targetKey = Collections.emptyList();
}
