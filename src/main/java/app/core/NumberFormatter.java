/*
 * Static wrapper with no instances that passes the context and day count on to
 * DurationFormatter.formatDays.
 */
package app.core;

// Formats a day count for display (delegates to DurationFormatter).
public final class NumberFormatter {
    private NumberFormatter() {}

    public static String format(android.content.Context context, int days) { return DurationFormatter.formatDays(context, days); }
}
