/*
 * Predicate that casts each item to AbstractIconItem and returns true when its itemKey value
 * equals the stored id; items of other types throw ClassCastException.
 */
package app.core;

// Matches the item whose id is the given one (kind 6 shortcuts, kind 7 pinned items).
public final class IndexPredicate implements ObjectFunction {
    private final int itemId;
    private final int kind;

    public IndexPredicate(int itemId, int kind) {
        this.itemId = itemId;
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        return ((AbstractIconItem) item).itemKey.value == itemId;
    }
}
