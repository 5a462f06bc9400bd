package app.core;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

/** Reads event instances from the calendar provider. */
public class CalendarSource {
    public final Context context;

    public CalendarSource(Context context) {
        this.context = context;
    }

    /** Events that overlap [from, to), ordered by start. */
    public List<CalendarEvent> getExpiredCalendarEvents(long from, long to) {
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(builder, from);
        ContentUris.appendId(builder, to);
        String[] projection = {CalendarContract.Instances.BEGIN, CalendarContract.Instances.END,
                CalendarContract.Instances.ALL_DAY, CalendarContract.Instances.SELF_ATTENDEE_STATUS, CalendarContract.Instances.TITLE};
        List<CalendarEvent> events = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(builder.build(), projection, null, null,
                CalendarContract.Instances.BEGIN + " ASC")) {
            if (cursor == null) return events;
            while (cursor.moveToNext()) {
                events.add(new CalendarEvent(cursor.getLong(0), cursor.getLong(1), cursor.getInt(2) != 0, cursor.getInt(3), cursor.getString(4)));
            }
        }
        return events;
    }
}
