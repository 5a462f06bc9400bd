/*
 * sortIndex starts null and is public, so subclasses or callers assign it.
 */
package app.core;

// An item of a sectioned list, ordered by its section and index; the index is set once.
public abstract class SortableItem {
    public SortIndex sortIndex;
}
