/*
 * Maps the sign of compareTo onto CollationOrder constants, so any negative or positive value
 * counts, and reports zero sections.
 */
package app.core;

public final class CollationComparator extends CollationOrder {

    @Override
    public final CollationOrder compare(Comparable first, Comparable second) {
        int cmp = first.compareTo(second);
        if (cmp < 0) {
            return CollationOrder.LESS;
        }
        if (cmp > 0) {
            return CollationOrder.GREATER;
        }
        return CollationOrder.EQUAL;
    }

    @Override
    public final int getSectionCount() {
        return 0;
    }
}
