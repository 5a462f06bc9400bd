/*
 * Computes an event's start and end in local time once, at construction.
 */
package app.core;

import java.util.TimeZone;

/**
 * The span a calendar event covers in local time: all-day events are stored in UTC and are moved
 * to the same wall-clock days in the default time zone.
 */
public final class EventWindow {
    public final CalendarEvent event;
    public final long startMillis;
    public final long endMillis;

    public EventWindow(CalendarEvent event) {
        this.event = event;
        this.startMillis = toLocal(event, event.start);
        this.endMillis = toLocal(event, event.end);
    }

    private static long toLocal(CalendarEvent event, long millis) {
        // Example: an all-day event starting at 00:00 UTC, in a zone two hours ahead (offset
        // 7,200,000 ms), gets a start 7,200,000 ms earlier, which is 00:00 local on the same date.
        return event.allDay ? millis - TimeZone.getDefault().getOffset(millis) : millis;
    }
}
