/*
 * Abstract table observer: the array of table names is kept by reference in key, and subclasses
 * implement onChanged.
 */
package app.core;

import java.util.Set;

/**
 * Observer of database tables: told with the set of table names that changed.
 */
public abstract class ObserverBase {
    /** Names of the observed tables. */
    public final String[] key;

    protected ObserverBase(String[] tables) {
        this.key = tables;
    }

    /** Called with the names of the observed tables that were invalidated. */
    public abstract void onChanged(Set tables);
}
