/*
 * Immutable pair of a section id and its heading item, both kept as given.
 */
package app.core;

/** A section of a list: its id and the item that heads it. */
public final class SectionEntry {
    public final Object id;
    public final SectionItem item;

    public SectionEntry(Object id, SectionItem item) {
        this.id = id;
        this.item = item;
    }
}
