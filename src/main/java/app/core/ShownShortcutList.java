/*
 * Wraps a shortcut list. Iteration walks items, and visitor is the very same list object, so a
 * change made through either field shows in both.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

/**
 * The shortcuts an item or feature shows, in display order.
 */
public final class ShownShortcutList implements Iterable {
    public final List items;
    /** Same as items. */
    public final List visitor;
    public int state;
    public int mode;

    public ShownShortcutList(List items) {
        this.items = items;
        this.visitor = items;
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
