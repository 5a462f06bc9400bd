/*
 * Callers start at EQUAL and call compare once per key, reading getSectionCount at the end; the
 * two Decided singletons answer every compare with themselves, so keys after the first difference
 * are never compared.
 */
package app.core;

/**
 * A chain of comparisons: each compare returns the chain to continue with. Once a comparison
 * differs the chain is decided (LESS or GREATER) and ignores further compares; EQUAL keeps
 * comparing. getSectionCount gives the result: negative, zero or positive.
 */
public abstract class CollationOrder {
    public static final CollationOrder EQUAL = new CollationComparator();
    public static final CollationOrder LESS = new Decided(-1);
    public static final CollationOrder GREATER = new Decided(1);

    public abstract CollationOrder compare(Comparable first, Comparable second);

    public abstract int getSectionCount();

    /** A chain whose outcome is already fixed. */
    private static final class Decided extends CollationOrder {
        private final int result;

        Decided(int result) {
            this.result = result;
        }

        @Override
        public CollationOrder compare(Comparable first, Comparable second) {
            // Ignoring the arguments keeps the first difference final: after LESS, a later key
            // that would compare greater changes nothing.
            return this;
        }

        @Override
        public int getSectionCount() {
            return this.result;
        }
    }
}
