/*
 * Comparable key from an item entry and an order value; compareTo ranks by the isStartGravity
 * result, then the pinned bit, false before true, via Guava's ComparisonChain.
 */
package app.core;

public final class SortKey implements Comparable {
    public final boolean pinned;
    public final boolean ascending;

    public SortKey(ItemEntry entry, int order) {
        // Bit 0 of the entry flags marks a pinned item.
        this.pinned = (entry.flags & 1) != 0;
        this.ascending = Strings.isStartGravity(order, false);
    }

    @Override
    public final int compareTo(Object o) {
        SortKey other = (SortKey) o;
        com.google.common.collect.ComparisonChain chain = com.google.common.collect.ComparisonChain.start();
        return chain.compare(this.ascending, other.ascending)
                .compare(this.pinned, other.pinned)
                .result();
    }
}
