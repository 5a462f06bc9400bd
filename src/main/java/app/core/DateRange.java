package app.core;

import java.util.Calendar;

/**
 * The span of one calendar entry: start and end in epoch millis, whether it lasts all day, and
 * the days it starts and ends on, counted from today (0 today, 1 tomorrow).
 */
public final class DateRange {
    public final long start;
    public final long end;
    public final boolean allDay;
    /** Day the range starts on, relative to today. */
    public final int sameDay;
    /** Day the range ends on, relative to today. */
    public final int nextDay;
    /** Days between the start day and the end day; 0 when the range lies within one day. */
    public final int multiDay;

    public DateRange(long start, long end, boolean allDay) {
        this.start = start;
        this.end = end;
        this.allDay = allDay;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        this.sameDay = Preconditions.relativeDay(calendar);
        calendar.setTimeInMillis(end);
        this.nextDay = Preconditions.relativeDay(calendar);
        this.multiDay = this.nextDay - this.sameDay;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DateRange)) return false;
        DateRange that = (DateRange) other;
        return start == that.start && end == that.end && allDay == that.allDay;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(start);
        result = 31 * result + Long.hashCode(end);
        return 31 * result + (allDay ? 1 : 0);
    }
}
