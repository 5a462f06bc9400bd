/*
 * Builds the time label for the first of several calendar entries and adds how many more there
 * are. The constructor keeps the first range, a TimeText for its start and the count of the
 * others. formatAt picks a clock range, a day-dependent start or end time, or the TimeText
 * wording, according to the time it is given. Equality and hashing use the stored reference time,
 * range, TimeText and count, not the context or formatter.
 */
package app.core;

import android.content.Context;

import java.util.Calendar;
import java.util.List;

import np.NPFog;

/**
 * Describes the time part of an entry for a list of date ranges. The first range is described,
 * followed by the number of remaining ranges, for example ' • 10:00 +2'.
 */
public final class DateRangeText {
    public final Context context;
    public final TimeFormatter formatter;
    public final CalendarEvent range;
    public final TimeText timeText;
    public final int extraCount;

    /**
     * Used only for equality and hashing; formatAt uses the time passed to it instead.
     */
    public final long referenceTime;

    public DateRangeText(Context context, TimeFormatter formatter, List<CalendarEvent> ranges,
                         long now)
    {
        this.context = context;
        this.formatter = formatter;
        this.referenceTime = now;

        range = (CalendarEvent) CollectionUtils4.first(ranges);
        timeText = new TimeText(context, range.start, range.allDay, true);
        // With three ranges this is 2 and the label ends in " +2"; with one it is 0 and nothing is
        // appended.
        extraCount = ranges.size() - 1;

        if (ranges.isEmpty()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    public final String formatAt(long referenceTime) {
        var result = new StringBuilder(" \u2022 ");

        // All-day entries, and entries whose start is at or after referenceTime, fall through to
        // the TimeText wording.
        if (!range.allDay && referenceTime > range.start) {
            if (range.multiDay != 0) {
                var calendar = Calendar.getInstance();
                calendar.setTimeInMillis(referenceTime);
                // The reference day is compared with the range's sameDay and nextDay values to
                // choose between the start time and the end time.
                var daysAhead = Preconditions.relativeDay(calendar);

                if (daysAhead == range.sameDay) {
                    result.append(((ClockFormatter) formatter).formatTime(range.start));
                } else if (daysAhead == range.nextDay) {
                    // The formatted end time is placed into a localized string resource.
                    var space = context.getString(NPFog.d(2141458078),
                            ((ClockFormatter) formatter).formatTime(range.end));
                    result.append(space);
                } else {
                    result.append(timeText.format());
                }
            } else {
                // For a single-day entry already under way, this shows start and end joined by an
                // en dash, such as " • 10:00–11:30".
                var clock = (ClockFormatter) formatter;
                result.append(clock.formatTime(range.start));
                result.append("\u2013");
                result.append(clock.formatTime(range.end));
            }
        } else {
            result.append(timeText.format());
        }

        if (extraCount > 0) {
            result.append(" +").append(extraCount);
        }

        return result.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DateRangeText)) return false;

        if (referenceTime != ((DateRangeText) other).referenceTime) return false;
        if (!ObjectUtils.equal(range, ((DateRangeText) other).range)) return false;
        if (!ObjectUtils.equal(timeText, ((DateRangeText) other).timeText)) return false;

        return extraCount == ((DateRangeText) other).extraCount;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit time into 32 bits the way Long.hashCode does, then mixes in each other
        // field that equals compares.
        var result = (int) (referenceTime ^ (referenceTime >>> 32));
        result = (31 * result) + range.hashCode();
        result = (31 * result) + timeText.hashCode();
        result = (31 * result) + extraCount;
        return result;
    }
}
