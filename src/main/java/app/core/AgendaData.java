/*
 * An immutable value of three parts, any of which may be null. equals and hashCode cover all three
 * through the null-tolerant Objects helpers, so a rebuilt value equal to the old one compares
 * equal.
 */
package app.core;

import java.util.Objects;

/** What the clock row's agenda shows: the current events' line, the next weather change and a highlighted event. */
public final class AgendaData {
    public final DateRangeText dateRange;
    public final TransitionPoint transition;
    public final EventInfo event;

    public AgendaData(DateRangeText dateRange, TransitionPoint transition, EventInfo event) {
        this.dateRange = dateRange;
        this.transition = transition;
        this.event = event;
    }

    @Override
    public boolean equals(Object other) {
        // This also rejects null. There is no identity shortcut, but equal field values still
        // match.
        if (!(other instanceof AgendaData)) return false;
        AgendaData that = (AgendaData) other;
        return Objects.equals(dateRange, that.dateRange) && Objects.equals(transition, that.transition) && Objects.equals(event, that.event);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dateRange, transition, event);
    }
}
