/*
 * Queries the calendar provider's instances table for a time window and turns each row into a
 * CalendarEvent. Calendars listed in a comma-separated preference are left out. Instances are
 * expanded occurrences, so a recurring event appears once for each occurrence in the window.
 */
package app.core;

import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

/** Reads event instances from the calendar provider, leaving out the calendars the calendar filter excludes. */
public class CalendarSource {
    public final Context context;
    public final SharedPreferences preferences;

    public CalendarSource(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /** Events that overlap [from, to), ordered by start. */
    public List<CalendarEvent> getExpiredCalendarEvents(long from, long to) {
        // The window's start and end, in epoch milliseconds, are appended to the URI path; that is
        // how the instances table takes its range.
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(builder, from);
        ContentUris.appendId(builder, to);
        String[] projection = {CalendarContract.Instances.BEGIN, CalendarContract.Instances.END,
                CalendarContract.Instances.ALL_DAY, CalendarContract.Instances.SELF_ATTENDEE_STATUS, CalendarContract.Instances.TITLE};
        List<CalendarEvent> events = new ArrayList<>();
        String filter = preferences.getString("dralalio.launcher.key.CALENDAR_ID_FILTER", "");
        // An empty preference means no selection at all. For example, "3,7" gives two ids and the
        // clause CALENDAR_ID NOT IN (?,?), and the ids are passed as selection arguments rather
        // than spliced into the SQL.
        String[] excluded = filter.isEmpty() ? null : filter.split(",");
        String selection = excluded == null ? null
                : CalendarContract.Instances.CALENDAR_ID + " NOT IN (" + String.join(",", java.util.Collections.nCopies(excluded.length, "?")) + ")";
        try (Cursor cursor = context.getContentResolver().query(builder.build(), projection, selection, excluded,
                CalendarContract.Instances.BEGIN + " ASC")) {
            // A null cursor from the resolver yields the empty list.
            if (cursor == null) return events;
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: begin, end, the all-day flag
                // (nonzero means true), the user's attendee status, then the title.
                events.add(new CalendarEvent(cursor.getLong(0), cursor.getLong(1), cursor.getInt(2) != 0, cursor.getInt(3), cursor.getString(4)));
            }
        }
        return events;
    }
}
