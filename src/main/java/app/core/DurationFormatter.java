/*
 * Formats a day count as localized text.
 */
package app.core;

import android.content.Context;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;

/** Formats durations as localized text, such as "50 days". */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    public static String formatDays(Context context, int days) {
        // Uses the first locale of the context's configuration; WIDE spells the unit out, so 1
        // gives "1 day" in English.
        MeasureFormat format = MeasureFormat.getInstance(
                context.getResources().getConfiguration().getLocales().get(0), MeasureFormat.FormatWidth.WIDE);
        return format.format(new Measure(days, MeasureUnit.DAY));
    }
}
