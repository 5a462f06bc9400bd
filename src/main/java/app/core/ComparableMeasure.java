package app.core;

/**
 * A list item that has a natural order among the other measurable items of a home section, so a
 * section can sort such items against each other.
 */
public interface ComparableMeasure extends Comparable {

    /** Orders this item against another measurable item. */
    int compareWith(ComparableMeasure other);
}
