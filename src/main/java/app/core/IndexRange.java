/*
 * Immutable pair of positions; a one-position range has first equal to last.
 */
package app.core;

/** An inclusive range of text positions, first to last. */
public final class IndexRange {
    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
