/*
 * Builds three lines of text from a purchase record, with the time in the device's locale format.
 */
package app.core;

import java.text.DateFormat;
import java.util.Date;

/**
 * Readable text of a stored purchase for the debug screens: product, order and purchase time. The
 * purchase token is left out, so the text can be shared.
 */
public final class EntryFormatter {
    /** The label of a list entry: its text. */
    public static final kotlin.jvm.functions.Function1<Object, CharSequence> LABEL = e -> String.valueOf(e);

    private EntryFormatter() {
    }

    public static String format(PurchaseInfo entry) {
        // Date reads getLastModified as epoch milliseconds; the pattern is the default locale's
        // default date-time style.
        String time = DateFormat.getDateTimeInstance().format(new Date(entry.getLastModified()));
        // The parts are joined by \n, so product, order and time each sit on their own line.
        return "product: " + entry.getArtifactId() + "\norder: " + entry.getGroupId() + "\ntime: " + time;
    }
}
