/*
 * Filter step that returns a ListItem only when its label matches the target initial and its key
 * has not been seen in the shared set, and null otherwise.
 */
package app.core;

import java.util.LinkedHashSet;

public final class UniqueCharFilter implements ObjectFunction {
    public final char target;
    public final LinkedHashSet seen;

    public UniqueCharFilter(char target, LinkedHashSet seen) {
        this.target = target;
        this.seen = seen;
    }

    @Override
    public final Object apply(Object listItem) {
        ListItem item = (ListItem) listItem;
        if (InitialLetterUtil.matchesInitial(item.label, this.target)) {
            LinkedHashSet linkedHashSet = this.seen;
            String key = item.key;
            // Only the first item with a given key passes. The set is owned by the caller and
            // keeps growing across calls, in insertion order.
            if (!linkedHashSet.contains(key)) {
                linkedHashSet.add(key);
                return item;
            }
        }
        return null;
    }
}
