/*
 * Takes an event's times, status and title and, at construction, works out which days relative to
 * today it starts and ends on. It also works out how many days the event spans and when its shown
 * text next changes. All-day times are read as UTC dates and set to local midnight of that same
 * date, so the event keeps its calendar date in any zone. Equality and the hash cover only the
 * given fields.
 */
package app.core;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * One calendar event as shown on the home screen: start and end in epoch millis (all-day events
 * in UTC, as the calendar stores them), whether it lasts all day, its status, and the days it
 * starts and ends on, counted from today (0 today, 1 tomorrow).
 */
public final class CalendarEvent {
    public final long start;
    public final long end;
    public final boolean allDay;
    public final int status;
    /** The event's title. */
    public final String label;
    /** Day the event starts on, relative to today. */
    public final int sameDay;
    /** Day the event ends on, relative to today. */
    public final int nextDay;
    /** Days between the start day and the end day; 0 when the event lies within one day. */
    public final int multiDay;
    /**
     * When the event's text next changes by itself: the midnight after its start day for an
     * event over several days, otherwise never (Long.MAX_VALUE).
     */
    public final long nextChangeMillis;

    public CalendarEvent(long start, long end, boolean allDay, int status, String label) {
        this.start = start;
        this.end = end;
        this.allDay = allDay;
        this.status = status;
        this.label = label;
        Calendar calendar = Calendar.getInstance();
        // The start is set first, so sameDay is measured before the calendar is reused.
        setDay(calendar, start, allDay);
        this.sameDay = Preconditions.relativeDay(calendar);
        // Truncating to midnight and adding a day gives the start of the day after the start day,
        // even for an event that starts late in the evening.
        Preconditions.truncateToDay(calendar);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long nextMidnight = calendar.getTimeInMillis();
        setDay(calendar, end, allDay);
        this.nextDay = Preconditions.relativeDay(calendar);
        this.multiDay = this.nextDay - this.sameDay;
        // For example, an event from 22:00 today to 01:00 tomorrow has sameDay 0, nextDay 1 and
        // multiDay 1, and its text changes at tonight's midnight. An event that lies within today
        // gets Long.MAX_VALUE.
        this.nextChangeMillis = this.multiDay != 0 ? nextMidnight : Long.MAX_VALUE;
    }

    private static void setDay(Calendar calendar, long millis, boolean utcDate) {
        if (!utcDate) {
            calendar.setTimeInMillis(millis);
            return;
        }
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(millis);
        // Clearing drops the time fields, so the date set next lands at local midnight of the UTC
        // date.
        calendar.clear();
        calendar.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CalendarEvent)) return false;
        CalendarEvent that = (CalendarEvent) other;
        // The derived day fields are left out; they follow from these fields and the day the
        // object was built.
        return start == that.start && end == that.end && allDay == that.allDay && status == that.status && java.util.Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(start);
        result = 31 * result + Long.hashCode(end);
        result = 31 * result + (allDay ? 1 : 0);
        return 31 * (31 * result + status) + java.util.Objects.hashCode(label);
    }
}
