/*
 * Gives calendars fixed to UTC for date arithmetic. Each is either copied from another calendar's
 * instant or cleared to the epoch.
 */
package app.core;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Calendars in UTC, so day arithmetic never shifts with the device's time zone.
 */
public abstract class CalendarHelper {

    /**
     * A UTC calendar holding the instant of {@code source}, or cleared (the epoch) when source is
     * null.
     */
    public static Calendar newCalendar(Calendar source) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (source == null) {
            calendar.clear();
        } else {
            // Only the instant is copied; the source's own time zone stays behind, so the copy
            // always reads its fields in UTC.
            calendar.setTimeInMillis(source.getTimeInMillis());
        }
        return calendar;
    }
}
