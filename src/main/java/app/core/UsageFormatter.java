/*
 * Turns a millisecond count into an elapsed-time string and pairs it with the original count in a
 * FormattedDuration.
 */
package app.core;

import android.content.Context;
import android.text.format.DateUtils;

// Formats usage time for display.
public final class UsageFormatter {
    public final Context context;

    public UsageFormatter(Context context) {
        this.context = context;
    }

    public static FormattedDuration format(UsageFormatter formatter, long millis, int flags, int mask) {
        // formatElapsedTime takes whole seconds, so millis is divided by 1000 and truncated; for
        // example, 125999 ms becomes 125 s and is shown as 02:05.
        return new FormattedDuration(millis, DateUtils.formatElapsedTime(millis / 1000));
    }
}
