/*
 * Immutable row data for an expandable list: all fields are final, so expanding or collapsing an
 * item means building a new one with the same id.
 */
package app.core;

/** An immutable item that shows its body and footer when expanded. */
public final class ExpandableItem {
    public final int id;
    public final String title;
    public final String subtitle;
    public final String body;
    public final String footer;
    public final boolean expanded;

    public ExpandableItem(int id, String title, String subtitle, String body, String footer, boolean expanded) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.footer = footer;
        this.expanded = expanded;
    }
}
