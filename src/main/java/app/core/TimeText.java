/*
 * Builds a day-and-time phrase for a calendar time. format places the time in a calendar, asks
 * Preconditions.relativeDay for its day offset, then joins a day phrase from DateUtils with a time
 * phrase. equals and hashCode use the time and the two flags but not the context, so the same time
 * formatted under different contexts compares equal.
 */
package app.core;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;

/**
 * Describes a point in time of a calendar entry relative to today: the time alone for today,
 * otherwise the day (today, tomorrow, a weekday within the week or the date) followed by the
 * time; all-day entries show the day only.
 */
public final class TimeText {
    public final Context context;
    public final long time;
    public final boolean allDay;
    public final boolean abbreviated;

    public TimeText(Context context, long time, boolean allDay, boolean abbreviated) {
        this.context = context;
        this.time = time;
        this.allDay = allDay;
        this.abbreviated = abbreviated;
    }

    /** Neither all-day nor abbreviated; the mask marks those two as defaulted. */
    public TimeText(Context context, long time, int defaultsMask) {
        this(context, time, false, false);
    }

    public String format() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int day = Preconditions.relativeDay(calendar);
        // All-day entries get no time part, which forces a day phrase even for today.
        String timePart = allDay ? null : DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_TIME);
        if (day == 0 && timePart != null) {
            return timePart;
        }
        String dayPart;
        // Offset 0 reaches this point only for all-day entries. Both offsets use a relative phrase
        // at day resolution, measured from now.
        if (day == 0 || day == 1) {
            dayPart = DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString();
        } else {
            // Offsets 2 to 6 show the weekday; offsets of 7 or more, and every negative offset,
            // show month and day without a year.
            int flags = day > 0 && day < 7 ? DateUtils.FORMAT_SHOW_WEEKDAY : DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR;
            if (abbreviated) {
                // Abbreviation applies only to the weekday and date phrases, not to the relative
                // ones.
                flags |= DateUtils.FORMAT_ABBREV_ALL;
            }
            dayPart = DateUtils.formatDateTime(context, time, flags);
        }
        // A timed entry three days ahead gives the weekday, a space, then the time.
        return timePart == null ? dayPart : dayPart + " " + timePart;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeText)) return false;
        TimeText that = (TimeText) other;
        return time == that.time && allDay == that.allDay && abbreviated == that.abbreviated;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, so equal objects always get equal hashes.
        int result = Long.hashCode(time);
        result = 31 * result + (allDay ? 1 : 0);
        return 31 * result + (abbreviated ? 1 : 0);
    }
}
