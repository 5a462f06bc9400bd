/*
 * Static helpers: one closes a resource after a failure, and two add the day-of-month and month
 * fields to a date-time format through the writer.
 */
package app.core;

import java.io.Closeable;

/** Closing helpers. */
public abstract class Closer {
    /** Closes after a failure, keeping a close error as suppressed. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            // Any close error, runtime ones included, is caught, so the first failure stays the
            // one thrown.
            closeable.close();
        } catch (Throwable t) {
            // With no cause, the close error is dropped.
            if (cause != null) cause.addSuppressed(t);
        }
    }

    /** Adds the two-digit day of month to a date-time format; mask marks defaulted arguments. */
    public static void close(LabelWriter writer, int mask) {
        writer.field(java.time.temporal.ChronoField.DAY_OF_MONTH, 2);
    }

    /** Adds the two-digit month number; mask marks defaulted arguments. */
    public static void closeWith(LabelWriter writer, int mask) {
        // Same call as close, with MONTH_OF_YEAR in place of DAY_OF_MONTH.
        writer.field(java.time.temporal.ChronoField.MONTH_OF_YEAR, 2);
    }
}
