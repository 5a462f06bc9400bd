/*
 * Immutable pair of a section and an index within it, fixed at construction.
 */
package app.core;

// Place of a row: its section and its index in that section.
public final class SortIndex {
    public final int section;
    public final int index;

    public SortIndex(int section, int index) {
        this.section = section;
        this.index = index;
    }
}
