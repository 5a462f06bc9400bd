/*
 * Wraps a report year and prints it as a bare number.
 */
package app.core;

import java.util.Calendar;

/**
 * The calendar year a year-end usage report covers: the current year in December, the year just
 * ended otherwise.
 */
public final class ReportYear {
    public final int year;

    public ReportYear(int year) {
        this.year = year;
    }

    public static ReportYear current() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is why it is compared with the DECEMBER constant. In
        // any month from January to November, the previous year is chosen.
        return new ReportYear(calendar.get(Calendar.MONTH) == Calendar.DECEMBER ? year : year - 1);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.year);
    }
}
