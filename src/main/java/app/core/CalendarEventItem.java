/*
 * Shares one calendar links helper as Companion.
 */
package app.core;

/** A calendar event shown in a list; Companion builds links into the system calendar. */
public final class CalendarEventItem {
    public static final CalendarLinks Companion = new CalendarLinks();
}
