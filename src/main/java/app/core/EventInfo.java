/*
 * Value type for an agenda event line; equals and hashCode both use title and highlighted, and a
 * null title is allowed because both go through Objects.
 */
package app.core;

import java.util.Objects;

/** An event line of the agenda: its title, drawn with a mark when highlighted. */
public final class EventInfo {
    public final String title;
    public final boolean highlighted;

    public EventInfo(String title, boolean highlighted) {
        this.title = title;
        this.highlighted = highlighted;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventInfo && ((EventInfo) other).highlighted == highlighted && Objects.equals(((EventInfo) other).title, title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, highlighted);
    }
}
