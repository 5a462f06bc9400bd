/*
 * matchIndex finds the query in the item's label; compareTo orders by that index, then by label
 * ignoring case.
 */
package app.core;

/**
 * Sort key of a list item against a query: items whose label contains the query earlier (from
 * the offset's start on, ignoring case) come first, then items are ordered by label.
 */
public final class MessageEntry implements Comparable<MessageEntry> {
    public final ListItem item;
    public final Offset offset;
    public final String query;

    public MessageEntry(ListItem item, Offset offset, String query) {
        this.item = item;
        this.offset = offset;
        this.query = query;
    }

    private String label() {
        // A null label counts as empty, so it can only match an empty query.
        return this.item.label == null ? "" : this.item.label.toString();
    }

    /** Index of the query in the label, or Integer.MAX_VALUE when it does not occur. */
    public int matchIndex() {
        // Both sides are lowercased with the default locale; example: label "Maps", query "AP" and
        // start 0 give index 1.
        int index = label().toLowerCase().indexOf(this.query.toLowerCase(), this.offset.start);
        return index < 0 ? Integer.MAX_VALUE : index;
    }

    @Override
    public int compareTo(MessageEntry other) {
        // matchIndex is recomputed on every comparison, so the cost of sorting grows with label
        // length.
        int byMatch = Integer.compare(matchIndex(), other.matchIndex());
        return byMatch != 0 ? byMatch : label().compareToIgnoreCase(other.label());
    }
}
