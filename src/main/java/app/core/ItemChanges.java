/*
 * Value object over three sets: equality compares each set by content, so the order in which
 * elements were added does not matter.
 */
package app.core;

import java.util.Objects;
import java.util.Set;

/**
 * One batch of item changes reported for a task: the items added, updated and removed. Equal
 * batches have equal hashes, so a repeated batch can be recognised.
 */
public final class ItemChanges {
    public final Set added;
    public final Set updated;
    public final Set removed;

    public ItemChanges(Set added, Set updated, Set removed) {
        this.added = added;
        this.updated = updated;
        this.removed = removed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemChanges)) return false;
        ItemChanges that = (ItemChanges) other;
        return added.equals(that.added) && updated.equals(that.updated) && removed.equals(that.removed);
    }

    @Override
    public int hashCode() {
        // Objects.hash combines the sets' content hashes, which keeps hashCode consistent with
        // equals.
        return Objects.hash(added, updated, removed);
    }
}
