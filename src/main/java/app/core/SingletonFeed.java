/*
 * Feed that holds at most one icon item. add, addAll and insert all route through addItem, which
 * compares the new item with the current one. When they differ, addItem reports the swap to
 * Visitor.dispatchChange as single-item lists, with a null side becoming an empty list.
 * onListsChanged rejects any list of more than one item and, after the base handling, passes the
 * old and new single items to the updater.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class SingletonFeed extends Visitor {

    public final FeedUpdater updater;

    public SingletonFeed(FeedUpdater parent, FeedUpdater updater, int type) {
        super(parent, type, 0, ContextHolder.EMPTY_LIST, null);
        this.updater = updater;
    }

    public final boolean addItem(final AbstractIconItem newInfo) {
        final AbstractIconItem oldInfo = (AbstractIconItem) Lookup.getOnlyElement(owner);
        // An item equal to the current one changes nothing and returns false.
        if (Objects2.equal(oldInfo, newInfo)) {
            return false;
        }
        // A null on either side becomes an empty list, so passing null reports only the removal of
        // the current item.
        final List removed = oldInfo != null ? Collections.singletonList(oldInfo) : ContextHolder.EMPTY_LIST;
        final List added = newInfo != null ? Collections.singletonList(newInfo) : ContextHolder.EMPTY_LIST;
        Visitor.dispatchChange(this, removed, added, added, removed);
        return true;
    }

    @Override
    public final boolean add(Object o) {
        return addItem((AbstractIconItem) o);
    }

    @Override
    public final boolean addAll(Collection c) {
        // More than one element is rejected; otherwise the first element, or null for an empty
        // collection, goes to addItem.
        if (c.size() > 1) {
            throw new IllegalArgumentException("Singleton feed can only have one item info at most, but new list is " + c);
        }
        return addItem((AbstractIconItem) Lookup.firstOrNull(c));
    }

    @Override
    public final boolean insert(AbstractIconItem item) {
        return addItem(item);
    }

    @Override
    public final void onListsChanged(
            List oldItems,
            List newItems,
            List added,
            List removed,
            boolean isSystemUpdate,
            boolean permanentChange
    ) {
        // The size check runs before the base handling, so an oversized list is rejected before
        // any base state changes.
        if (newItems.size() > 1) {
            throw new IllegalArgumentException("Singleton feed " + this + " can only have one item info at most, but new list is " + newItems);
        }
        super.onListsChanged(
                oldItems,
                newItems,
                added,
                removed,
                isSystemUpdate,
                permanentChange
        );
        updater.onSingleItemChanged(
                this,
                (AbstractIconItem) Lookup.getOnlyElement(oldItems),
                (AbstractIconItem) Lookup.getOnlyElement(newItems)
        );
    }
}
